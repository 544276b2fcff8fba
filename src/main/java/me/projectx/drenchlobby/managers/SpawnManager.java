/*
 * Keeps named spawn points in one static list and mirrors each add or delete into the spawns
 * table. loadSpawns fills the list from the table on a separate thread. The other methods read and
 * change the list directly.
 */
package me.projectx.drenchlobby.managers;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.projectx.drenchlobby.models.Spawn;
import me.projectx.drenchlobby.sql.Database;

import org.bukkit.Location;

public class SpawnManager {

	// Static: one list for every SpawnManager
	private static List<Spawn> spawns = new ArrayList<Spawn>();
	private Random spawnRandom = new Random();

	public Spawn getSpawn(String name) {
		for (Spawn s : spawns) if (s.getName().equals(name)) return s;
		return null;
	}

	/**
	 * An empty list makes nextInt(0) throw IllegalArgumentException. Otherwise each stored spawn
	 * is equally likely.
	 */
	public Spawn getRandomSpawn() {
		return spawns.get(spawnRandom.nextInt(spawns.size()));
	}

	public void setSpawn(Location location, String name) {
		// The list is updated before the insert, so the spawn stays in memory even if the SQL call
		// throws.
		Spawn s = new Spawn(location, name);
		spawns.add(s);
		try {
			// Columns go in table order: name, world, x, y, z, yaw, pitch. Only the name passes
			// through escape. The world name and the numbers are written as they are.
			Database.queryOut("INSERT INTO spawns VALUES('" + escape(name) + "', '" + s.getWorld().getName() + "', " + s.getX() + ", " + s.getY() + ", " + s.getZ() + ", " + s.getYaw() + ", " + s.getPitch() + ");");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public boolean deleteSpawn(String name) {
		Spawn s = getSpawn(name);
		if (s != null) {
			spawns.remove(s);
			try {
				Database.queryOut("DELETE FROM spawns WHERE name='" + escape(name) + "';");
			} catch (SQLException e) {
				e.printStackTrace();
			}
			return true;
		} else return false;
	}

	// Escapes a value for use inside a single-quoted SQL string literal
	private static String escape(String value) {
		// Backslashes are doubled first, so the backslashes added for quotes are not doubled
		// again. For example, a'b becomes a''b.
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	public void loadSpawns() {
		new Thread() {
			@Override
			public void run() {
				// Try-with-resources closes both the ResultSet and the Statement that produced it,
				// even when reading a row fails.
				try (ResultSet result = Database.queryIn("SELECT * FROM spawns;"); Statement statement = result.getStatement()) {
					while (result.next()) {
						double x = result.getDouble("x");
						double y = result.getDouble("y");
						double z = result.getDouble("z");
						float yaw = result.getFloat("yaw");
						float pitch = result.getFloat("pitch");
						String world = result.getString("world");
						String name = result.getString("name");
						spawns.add(new Spawn(x, y, z, yaw, pitch, world, name));
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
				interrupt();
			}
		}.start();
	}
}
