// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Path file;
	private final Map<String, Object> values, defaults;

	public FileConfiguration(Path dataFolder) throws IOException {
		file = dataFolder.resolve("config.yml");
		values = new Yaml().load(Files.exists(file) ? Files.readString(file) : "{}");
		defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copyDefaults) {
		if (copyDefaults) {
			defaults.forEach(values::putIfAbsent);
		}
	}

	public int getInt(String key) {
		// A key missing from both maps, or a non-integer value, throws here; Bukkit returns 0.
		return (Integer) values.getOrDefault(key, defaults.get(key));
	}

	public String getString(String key) {
		return (String) values.getOrDefault(key, defaults.get(key));
	}

	public void save() {
		try {
			Files.createDirectories(file.getParent());
			Files.writeString(file, new Yaml().dump(values));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
