/*
 * Starts the lobby plugin. It saves the default config and opens the database connection. When
 * that connection succeeds, it prepares the tables, loads stored spawns, registers the /sa and
 * /spawn executors, and starts the timed random teleport. When it fails, the plugin disables
 * itself.
 */
package me.projectx.drenchlobby;

import java.sql.SQLException;

import me.projectx.drenchlobby.commands.SpawnAdmin;
import me.projectx.drenchlobby.commands.SpawnTeleport;
import me.projectx.drenchlobby.managers.SpawnManager;
import me.projectx.drenchlobby.managers.SpawnRuntime;
import me.projectx.drenchlobby.sql.Database;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class DrenchLobby extends JavaPlugin {

	/**
	 * Set at the start of onEnable so that getInstance returns this plugin to code that runs
	 * later, such as the timer in SpawnRuntime.
	 */
	private static DrenchLobby plugin;
	private SpawnManager sm = new SpawnManager();
	private SpawnRuntime sr = new SpawnRuntime();

	public void onEnable() {
		plugin = this;
		saveDefaultConfig();
		Database.setupConnection();
		if (Database.connected()) {
			try {
				// A failure here is only printed, and enabling continues with loading spawns and
				// registering commands.
				Database.setupMySQL();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			sm.loadSpawns();
			getCommand("sa").setExecutor(new SpawnAdmin());
			getCommand("spawn").setExecutor(new SpawnTeleport());
			// The interval is read from the config in minutes, and SpawnRuntime turns it into
			// ticks.
			sr.scheduleRandomTeleport(getConfig().getInt("Random Teleport Interval"));
		} else {
			Bukkit.getPluginManager().disablePlugin(this);
			System.out.println("[DrenchPVP Lobby] Failed to connect to database... disabling.");
		}
	}

	public static DrenchLobby getInstance() {
		return plugin;
	}
}
