package com.peltario.Config;

import com.peltario.GUIRepair;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {

	private static Config instance;
	private final File file;
	private final FileConfiguration config = new YamlConfiguration();

	protected Config(String name) {
		file = new File(GUIRepair.plugin.getDataFolder(), name);
		// The default file is written from the jar on first start only.
		if (!file.exists()) {
			GUIRepair.plugin.saveResource(name, false);
		}
		reloadFile();
	}

	public static Config getInstance() {
		if (instance == null) {
			instance = new Config("config.yml");
		}
		return instance;
	}

	public FileConfiguration getConfig() {
		return config;
	}

	// Into the same FileConfiguration, so that classes which keep it see the new values.
	public void reloadFile() {
		try {
			config.load(file);
		} catch (Exception e) {
			GUIRepair.plugin.log("Could not read " + file + ": " + e.getMessage());
		}
	}

	public void registerDiscounts(String path, List<String> list) {
		if (config.getConfigurationSection(path) != null) {
			list.addAll(config.getConfigurationSection(path).getKeys(false));
		}
	}
}
