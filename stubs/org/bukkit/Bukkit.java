// Stand-in for the Bukkit server: one world, players named on standard input; main plays the server's part.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

	private static final Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
	private static final World world = new World("world");
	// Read by the timer's thread while players join
	private static final Map<String, Player> players = new ConcurrentHashMap<String, Player>();

	public static Map<String, Object> getDescription() {
		return description;
	}

	/**
	 * This stub returns a new PluginManager on every call, unlike Bukkit, which returns the
	 * server's single manager.
	 */
	public static PluginManager getPluginManager() {
		return new PluginManager();
	}

	public static Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public static World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	// One named for the first time joins at world 0 64 0
	public static Player getPlayer(String name, boolean op) {
		return players.computeIfAbsent(name, n -> new Player(n, op, new Location(world, 0, 64, 0, 0, 0)));
	}

	public static JavaPlugin load() throws Exception {
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.setEnabled(true);
		plugin.onEnable();
		return plugin;
	}

	// One command a line, "<player> /<command> <args>"; players named in args are ops
	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			if (words.length < 2) continue;
			Player p = getPlayer(words[0], Arrays.asList(args).contains(words[0]));
			String label = words[1].substring(1);
			String[] a = Arrays.copyOfRange(words, 2, words.length);
			Command command = plugin.getCommand(label);
			synchronized (Bukkit.class) {
				try {
					if (label.equals("tp") && a.length == 5) p.teleport(new Location(world, Double.parseDouble(a[0]), Double.parseDouble(a[1]), Double.parseDouble(a[2]), Float.parseFloat(a[3]), Float.parseFloat(a[4])));
					else if (command == null || !plugin.isEnabled()) p.sendMessage("Unknown command");
					else command.execute(p, label, a);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
