/*
 * Reads and overwrites the counter in global_id; the tests expect each completed run to raise it
 * by one.
 */
package com.pridenex.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The last run id, kept in the one row of global_id.
 */
public class DbGlobalInc {

	public double getLastID(Connection conn) throws SQLException {
		try (PreparedStatement stmt = conn.prepareStatement("SELECT lastid FROM global_id")) {
			ResultSet rs = stmt.executeQuery();
			// The result of next() is not checked, so an empty table leaves no current row for
			// getDouble to read.
			rs.next();
			return rs.getDouble(1);
		}
	}

	public void globalupdate(Connection conn, double lastid) throws SQLException {
		// There is no WHERE clause, so every row of global_id gets the new value.
		try (PreparedStatement stmt = conn.prepareStatement("UPDATE global_id SET lastid = ?")) {
			stmt.setDouble(1, lastid);
			stmt.executeUpdate();
		}
	}
}
