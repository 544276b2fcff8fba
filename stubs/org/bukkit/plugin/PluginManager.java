// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

public class PluginManager {

	/**
	 * Only clears the flag; Bukkit also calls onDisable and cancels the plug-in's tasks.
	 */
	public void disablePlugin(Plugin plugin) {
		plugin.setEnabled(false);
	}
}
