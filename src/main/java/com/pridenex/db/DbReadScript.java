/*
 * Selects every step row whose num matches from l_table, ordered by steporder, and turns each row
 * into a CompDataBean. The six selected columns map in order onto the bean's setters. DbReadPlay
 * reuses this class and only changes l_table to atom_step.
 */
package com.pridenex.db;

import com.pridenex.bean.CompDataBean;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the recorded steps of one script, in step order.
 */
public class DbReadScript {

	int l_num;
	/**
	 * This field is package-private so the DbReadPlay constructor can replace it after super().
	 */
	String l_table = "script_step";

	public DbReadScript(int scriptnum) {
		l_num = scriptnum;
	}

	public List<CompDataBean> read(Connection conn) {
		List<CompDataBean> beanlist = new ArrayList<CompDataBean>();
		try (PreparedStatement stmt = conn.prepareStatement(
				"SELECT sapid, uitype, evttxt, value, name, tooltip FROM " + l_table
						+ " WHERE num = ? ORDER BY steporder")) {
			stmt.setInt(1, l_num);
			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				CompDataBean bean = new CompDataBean();
				bean.setId(rs.getString(1));
				bean.setUIType(rs.getString(2));
				bean.setEvtTxt(rs.getString(3));
				bean.setValue(rs.getString(4));
				bean.setName(rs.getString(5));
				bean.setTooltip(rs.getString(6));
				beanlist.add(bean);
			}
		} catch (SQLException e) {
			// On an SQL error the steps read so far are still returned, so a failure partway gives
			// a short list with no error to the caller. A num with no rows gives an empty list.
			e.printStackTrace();
		}
		return beanlist;
	}
}
