// Stand-in for Bukkit's FileConfiguration: the flat keys of a YAML file.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {

	private final Map<String, Object> values;

	public FileConfiguration(Map<String, Object> values) {
		this.values = values;
	}

	public int getInt(String path) {
		return (Integer) values.get(path);
	}

	/**
	 * A missing key gives the string "null" here; Bukkit returns null.
	 */
	public String getString(String path) {
		return String.valueOf(values.get(path));
	}
}
