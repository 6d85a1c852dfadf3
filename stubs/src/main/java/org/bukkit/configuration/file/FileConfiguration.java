// Stand-in for Bukkit's FileConfiguration: a YAML file's values by dotted path, read with snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private Map<String, Object> values;

	public void load(File file) throws IOException {
		try (InputStream in = new FileInputStream(file)) {
			values = new Yaml().load(in);
		}
	}

	private Object get(String path) {
		Object value = values;
		for (String key : path.split("\\."))
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public int getInt(String path) {
		return (int) getDouble(path);
	}

	@SuppressWarnings("unchecked")
	public FileConfiguration getConfigurationSection(String path) {
		Object value = get(path);
		if (!(value instanceof Map))
			return null;
		FileConfiguration section = new FileConfiguration();
		section.values = (Map<String, Object>) value;
		return section;
	}

	/**
	 * The deep flag is ignored and only top-level keys come back, where Bukkit with true also
	 * lists every nested path.
	 */
	public Set<String> getKeys(boolean deep) {
		return values.keySet();
	}
}
