/*
 * Checks from a background thread whether this plugin is allowed to run. It connects to a MySQL
 * server and reads the enabled flag for this plugin's row in PluginUsage. The plugin disables
 * itself when the connection fails, the row is missing, or the flag is false. setup fills the
 * shared static connection fields that query relies on, so it must run first.
 */
package me.projectx.drenchlobby.validate;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import me.projectx.drenchlobby.DrenchLobby;
import me.projectx.drenchlobby.sql.MySQL;

import org.bukkit.Bukkit;

public class Validate {

	private static Connection con;
	private static MySQL mysql;
	private static boolean connected;
	private static boolean validated;
	private static String name = "[DrenchPVP Lobby] ";

	private static void setup() {
		// The host can be overridden with the drenchlobby.validation.host system property.
		String host = System.getProperty("drenchlobby.validation.host", "203.0.113.10");
		String port = "3306";
		String db = "lobby_db";
		String user = "db_user";
		String pass = "PASSWORD_PLACEHOLDER";
		mysql = new MySQL(DrenchLobby.getInstance(), host, port, db, user, pass); //creating global MySQL object
		System.out.println(name + "Running validation...");
		mysql.openConnection(); //open connection using global MySQL object
		con = mysql.getConnection();
		// The result of checkConnection decides which branch validate takes after setup.
		if (mysql.checkConnection()) {
			connected = true;
		} else {
			connected = false;
		}
	}

	/**
	 * The Statement is not closed here, so the caller's ResultSet stays usable.
	 */
	private static ResultSet query(String query) throws SQLException {
		Statement statement = con.createStatement(); //get statement object from connection object
		ResultSet result = statement.executeQuery(query);
		return result;
	}

	public static boolean validate() {
		new Thread() {
			@Override
			public void run() {
				setup();
				if (connected) {
					try {
						ResultSet result = query("SELECT enabled FROM PluginUsage WHERE plugin='DrenchPVP Lobby';");
						// When there is no row or enabled is false the plugin disables itself and
						// validated is set false.
						if (!result.next() || !result.getBoolean("enabled")) {
							System.out.println(name + "You are not permitted to use this plugin. Please contact the developer.");
							Bukkit.getPluginManager().disablePlugin(DrenchLobby.getInstance());
							System.out.println(name + "Disabled.");
							validated = false;
						} else {
							System.out.println(name + "Success!");
							validated = true;
						}
					} catch (SQLException e) {
						e.printStackTrace();
					}
				} else {
					Bukkit.getPluginManager().disablePlugin(DrenchLobby.getInstance());
					System.out.println(name + "Could not connect to validation server... disabling.");
					validated = false;
				}
				interrupt();
			}


		}.start();
		return validated;
	}
}
