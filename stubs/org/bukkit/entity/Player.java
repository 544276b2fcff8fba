// Stand-in for Bukkit's Player: prints what he is sent and where he is teleported.
package org.bukkit.entity;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final boolean op;
	private Location location;

	public Player(String name, boolean op, Location location) {
		this.name = name;
		this.op = op;
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * Returns nothing here; in Bukkit teleport returns whether it succeeded.
	 */
	public void teleport(Location location) {
		this.location = location;
		System.out.println("[" + name + "] teleported to " + location);
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message.replaceAll("\u00a7.", ""));
	}

	// An op holds every node, others those that plugin.yml gives "default: true"
	public boolean hasPermission(String node) {
		Map<?, ?> permission = (Map<?, ?>) ((Map<?, ?>) Bukkit.getDescription().get("permissions")).get(node);
		return op || permission != null && Boolean.TRUE.equals(permission.get("default"));
	}
}
