/*
 * Loads the database settings from a classpath resource and opens one JDBC connection into the
 * public field g_connect, which callers read directly after calling openConnection. Errors are
 * printed, not thrown. A failed open leaves g_connect as it was, which is null on a new instance,
 * and closeConnect skips a null connection.
 */
package com.pridenex.db;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Holds the connection to the database named in the settings file, guirecord.properties.
 */
public class DbConnect {

	public Connection g_connect;

	public void openConnection() {
		Properties settings = settings();
		try {
			g_connect = DriverManager.getConnection(settings.getProperty("db.url"),
					settings.getProperty("db.user"), settings.getProperty("db.password"));
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void closeConnect() {
		try {
			if (g_connect != null) {
				g_connect.close();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static Properties settings() {
		Properties settings = new Properties();
		// The file is read again on every call. A missing resource gives a null stream, and
		// Properties.load then throws NullPointerException, which the IOException catch does not
		// take.
		try (InputStream in = DbConnect.class.getResourceAsStream("/guirecord.properties")) {
			settings.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return settings;
	}
}
