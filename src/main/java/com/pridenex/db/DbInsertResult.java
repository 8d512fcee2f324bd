/*
 * Binds one CompDataBean, together with the run id, script number and item id, into an INSERT on
 * the table fixed at construction. The tests read these rows back by scriptnum, runid and itemid.
 * An SQL error is printed and the row is skipped, so the caller carries on.
 */
package com.pridenex.db;

import com.pridenex.bean.CompDataBean;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Writes one replayed step's result row into the table of its mode.
 */
public class DbInsertResult {

	CompDataBean l_bean;
	/**
	 * The table name is joined into the SQL text rather than bound as a parameter, so it must be a
	 * plain table name such as result_script, result_atom or result_testobj.
	 */
	String l_table;

	public DbInsertResult(CompDataBean bean, String tablename) {
		l_bean = bean;
		l_table = tablename;
	}

	public void insertStable(Connection conn, int scriptnum, double lastid, int itemid) {
		try (PreparedStatement stmt = conn.prepareStatement("INSERT INTO " + l_table
				+ " (runid, scriptnum, itemid, sapid, uitype, value, name, status, message)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)")) {
			stmt.setDouble(1, lastid);
			stmt.setInt(2, scriptnum);
			stmt.setInt(3, itemid);
			// The bean's id is stored in the sapid column.
			stmt.setString(4, l_bean.getId());
			stmt.setString(5, l_bean.getUIType());
			stmt.setString(6, l_bean.getValue());
			stmt.setString(7, l_bean.getName());
			stmt.setString(8, l_bean.getStatus());
			stmt.setString(9, l_bean.getMessage());
			stmt.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
