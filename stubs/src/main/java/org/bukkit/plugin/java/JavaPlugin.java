// Stand-in for Bukkit's JavaPlugin, set up by the stand-in server from plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

public class JavaPlugin {

	private final Map<String, Command> commands = new HashMap<>();
	private Map<String, Object> description;
	private Logger logger;
	private boolean enabled;

	public void init(Map<String, Object> description) {
		this.description = description;
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet())
			commands.put((String) name, new Command());
		logger = new Logger(getName(), null) {
			@Override
			public void log(LogRecord record) {
				Bukkit.getServer().print("[" + getName() + "] " + record.getMessage());
			}
		};
	}

	public final void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled)
				onEnable();
			else
				onDisable();
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public String getName() {
		return (String) description.get("name");
	}

	public JavaPlugin getDescription() {
		return this;
	}

	public String getVersion() {
		return String.valueOf(description.get("version"));
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public Logger getLogger() {
		return logger;
	}

	public File getDataFolder() {
		return new File("plugins", getName());
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	/**
	 * The replace flag is ignored: an existing file makes the copy throw, while Bukkit overwrites
	 * it or logs a warning and keeps it.
	 */
	public void saveResource(String name, boolean replace) {
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(name)) {
			getDataFolder().mkdirs();
			Files.copy(in, new File(getDataFolder(), name).toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
