/*
 * Keeps one static MySQL connection, built from the plug-in's config keys, and runs SQL text
 * through it for the spawn store. setupConnection must run before any other method, because each
 * of them reads the mysql field.
 */
package me.projectx.drenchlobby.sql;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import me.projectx.drenchlobby.DrenchLobby;

import org.bukkit.configuration.file.FileConfiguration;

public class Database {

	private static MySQL mysql;

	public static void setupConnection() {
		FileConfiguration config = DrenchLobby.getInstance().getConfig();
		mysql = new MySQL(DrenchLobby.getInstance(), config.getString("MySQL Host"), config.getString("MySQL Port"), config.getString("MySQL Database"), config.getString("MySQL User"), config.getString("MySQL Password"));
		// A failed open is only printed, so setupConnection returns normally and leaves no
		// connection behind.
		mysql.openConnection();
	}

	public static boolean connected() {
		// Reports only whether a connection was ever obtained, not whether it is still live.
		return mysql.checkConnection();
	}

	public static void setupMySQL() throws SQLException {
		// In the order of SpawnManager's INSERT
		queryOut("CREATE TABLE IF NOT EXISTS spawns (name VARCHAR(64), world VARCHAR(64), x DOUBLE, y DOUBLE, z DOUBLE, yaw FLOAT, pitch FLOAT);");
	}

	public static void queryOut(String query) throws SQLException {
		try (Statement statement = mysql.getConnection().createStatement()) {
			statement.executeUpdate(query);
		}
	}

	public static ResultSet queryIn(String query) throws SQLException {
		return mysql.getConnection().createStatement().executeQuery(query);
	}
}
