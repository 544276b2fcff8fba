// Stand-in for Bukkit's JavaPlugin: the enabled flag, plugins/<name>/config.yml and plugin.yml's commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin implements Plugin {

	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final File configFile = new File("plugins/" + Bukkit.getDescription().get("name"), "config.yml");
	private boolean enabled;

	public JavaPlugin() {
		for (Object name : ((Map<?, ?>) Bukkit.getDescription().get("commands")).keySet()) commands.put((String) name, new Command());
	}

	public void onEnable() {
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Only sets the flag in this stub; Bukkit's setEnabled also runs onEnable or onDisable when
	 * the state changes.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public void saveDefaultConfig() {
		configFile.getParentFile().mkdirs();
		try {
			if (!configFile.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Rereads the file on each call, whereas Bukkit caches the config until reloadConfig.
	 */
	public FileConfiguration getConfig() {
		try (FileInputStream in = new FileInputStream(configFile)) {
			return new FileConfiguration(new Yaml().<Map<String, Object>>load(in));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
