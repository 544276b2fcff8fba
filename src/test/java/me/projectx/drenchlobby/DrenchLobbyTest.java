/*
 * Exercises the plug-in end to end against a local MySQL database and the stubbed server, running
 * commands through getCommand(...).execute and then reading the spawns table directly or checking
 * where players stand. All tests share the static connection, players and table, so rows created
 * by one test remain for the next.
 */
package me.projectx.drenchlobby;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import me.projectx.drenchlobby.managers.SpawnManager;
import me.projectx.drenchlobby.managers.SpawnRuntime;
import me.projectx.drenchlobby.validate.Validate;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.BeforeClass;
import org.junit.Test;

public class DrenchLobbyTest {

	private static JavaPlugin plugin;
	private static Connection con;
	private static Player admin, bob;

	@BeforeClass
	public static void load() throws Exception {
		// Drops the table before the plug-in loads, so each run starts with no saved spawns.
		con = DriverManager.getConnection("jdbc:mysql://localhost:3306/drenchlobby", "drench", "drench");
		con.createStatement().executeUpdate("DROP TABLE IF EXISTS spawns");
		plugin = Bukkit.load();
		admin = Bukkit.getPlayer("Admin", true);
		bob = Bukkit.getPlayer("bob", false);
		// Admin stands at 10 65 -5 with yaw 90 and pitch 10, which is the row
		// createSavesTheLocation expects.
		admin.teleport(new Location(Bukkit.getWorld("world"), 10, 65, -5, 90, 10));
	}

	/**
	 * Maps each row's name to its world and five numbers joined by spaces, the same layout as the
	 * stub Location's toString, so rows and player locations compare as strings.
	 */
	private static Map<String, String> spawns() throws Exception {
		Map<String, String> rows = new HashMap<String, String>();
		ResultSet r = con.createStatement().executeQuery("SELECT * FROM spawns");
		while (r.next()) rows.put(r.getString(1), r.getString(2) + " " + r.getDouble(3) + " " + r.getDouble(4) + " " + r.getDouble(5) + " " + r.getFloat(6) + " " + r.getFloat(7));
		return rows;
	}

	private static boolean run(Player p, String label, String... args) {
		return plugin.getCommand(label).execute(p, label, args);
	}

	private static void await(BooleanSupplier done) throws Exception {
		// Polls up to 50 times at 100 ms, about five seconds, and returns without failing if the
		// condition never holds, leaving the assertion that follows to decide.
		for (int i = 0; i < 50 && !done.getAsBoolean(); i++) Thread.sleep(100);
	}

	@Test
	public void createSavesTheLocation() throws Exception {
		run(admin, "sa", "create", "hub");
		assertEquals("world 10.0 65.0 -5.0 90.0 10.0", spawns().get("hub"));
	}

	@Test
	public void savedRowIsLoadedAndTeleportedTo() throws Exception {
		PreparedStatement insert = con.prepareStatement("INSERT INTO spawns VALUES(?, ?, 1, 2, 3, 4, 5)");
		insert.setString(1, "saved");
		insert.setString(2, "world");
		insert.executeUpdate();
		new SpawnManager().loadSpawns();
		await(() -> run(bob, "spawn", "saved") && bob.getLocation().getY() == 2);
		assertEquals("world 1.0 2.0 3.0 4.0 5.0", bob.getLocation().toString());
	}

	@Test
	public void gateSavesNothing() throws Exception {
		// A non-op sender and an op giving the wrong argument count must both leave no row named
		// x.
		run(bob, "sa", "create", "x");
		run(admin, "sa", "create", "x", "y");
		assertFalse(spawns().containsKey("x"));
	}

	@Test
	public void deleteRemovesFromTableAndSpawnWithQuoteAndBackslash() throws Exception {
		String name = "O'Neil\\";
		run(admin, "sa", "create", name);
		assertTrue(spawns().containsKey(name));
		run(admin, "sa", "delete", name);
		assertFalse(spawns().containsKey(name));
		Location before = bob.getLocation();
		run(bob, "spawn", name);
		// assertSame checks that bob still holds the very same Location object, which means no
		// teleport happened.
		assertSame(before, bob.getLocation());
	}

	@Test
	public void timerSendsEveryPlayerToASpawn() throws Exception {
		run(admin, "sa", "create", "arena");
		Player carl = Bukkit.getPlayer("carl", false);
		new SpawnRuntime().scheduleRandomTeleport(1);
		// Every player joins at y 64, so carl leaving that height shows that the timer has run.
		await(() -> carl.getLocation().getY() != 64);
		for (Player p : Bukkit.getOnlinePlayers()) assertTrue(spawns().containsValue(p.getLocation().toString()));
	}

	@Test
	public void validationRefusesAndDisables() throws Exception {
		System.setProperty("drenchlobby.validation.host", "127.0.0.1");
		Validate.validate();
		await(() -> !plugin.isEnabled());
		boolean enabled = plugin.isEnabled();
		plugin.setEnabled(true); // for the other tests
		assertFalse(enabled);
	}
}
