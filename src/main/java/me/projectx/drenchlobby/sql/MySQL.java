/*
 * Builds a JDBC MySQL URL from host, port and database, then opens and holds one Connection on
 * request. A failed open is printed and leaves the connection null, which checkConnection reports
 * as false.
 */
package me.projectx.drenchlobby.sql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.bukkit.plugin.Plugin;

public class MySQL {

	private String url, user, password;
	private Connection con;

	public MySQL(Plugin plugin, String host, String port, String database, String user, String password) {
		this.url = "jdbc:mysql://" + host + ":" + port + "/" + database;
		this.user = user;
		this.password = password;
	}

	public void openConnection() {
		try {
			con = DriverManager.getConnection(url, user, password);
		} catch (SQLException e) {
			System.out.println("[DrenchPVP Lobby] Could not connect to MySQL: " + e.getMessage());
		}
	}

	public boolean checkConnection() {
		return con != null;
	}

	public Connection getConnection() {
		return con;
	}
}
