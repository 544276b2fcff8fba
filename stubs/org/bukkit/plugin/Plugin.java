// Stand-in for Bukkit's Plugin: a plug-in that is enabled or disabled.
package org.bukkit.plugin;

public interface Plugin {

	boolean isEnabled();

	void setEnabled(boolean enabled);
}
