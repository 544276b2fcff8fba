// Stand-in for Bukkit's ChatColor: the colour codes that this plug-in uses.
package org.bukkit;

public class ChatColor {

	/**
	 * Plain strings here; in Bukkit ChatColor is an enum.
	 */
	public static final String DARK_RED = "\u00a74", GRAY = "\u00a77", AQUA = "\u00a7b", RED = "\u00a7c", YELLOW = "\u00a7e";
}
