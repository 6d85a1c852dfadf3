/*
 * Plugin entry point: enabling requires a Vault economy provider, and without one the plugin
 * disables itself. With one, it loads both configs, fills the static discount lists that Pricing
 * reads, and registers the two commands and three listeners. Disabling first hands back tools held
 * in open repair GUIs, then reloads the config file.
 */
package com.peltario;

import com.peltario.Commands.AdminCommands;
import com.peltario.Commands.GUICommand;
import com.peltario.Config.Config;
import com.peltario.Config.MessagesConfig;
import com.peltario.Events.CloseInventoryEvent;
import com.peltario.Events.DisconnectEvent;
import com.peltario.Events.InventoryClick;
import com.peltario.Util.User;

import java.util.ArrayList;
import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class GUIRepair extends JavaPlugin {

	/**
	 * Set in onEnable; other classes reach the plugin and econ through these statics, so they are
	 * only usable after enable.
	 */
	public static GUIRepair plugin;
	public static Economy econ = null;
	public static List<String> addDiscounts = new ArrayList<>();
	public static List<String> addDiscountsPercent = new ArrayList<>();
	public static List<String> minusDiscounts = new ArrayList<>();
	public static List<String> minusDiscountsPercent = new ArrayList<>();
	/**
	 * Evaluated once at class load from the server's Bukkit version string.
	 */
	public static boolean is18 = Bukkit.getServer().getBukkitVersion().contains("1.8");

	public void log(String message) {
		plugin.getLogger().info(message);
	}

	@Override
	public void onEnable() {
		plugin = this;

		// Returning here skips configs, commands and listeners entirely.
		if (!setupEconomy()) {
			log("Disabled due to no Vault dependency found!");
			log("Plugin disabled");
			getServer().getPluginManager().disablePlugin(this);
			return;
		}
		loadConfig();
		registerCommands();
		registerEvents();

		log("Enabled " + this.getDescription().getVersion() + " by ExampleDev from Example Studio");
	}

	@Override
	public void onDisable() {
		saveItems();
		Config.getInstance().reloadFile();
		log("Disabled " + this.getDescription().getVersion() + " by ExampleDev from Example Studio");
	}

	private void loadConfig() {
		MessagesConfig.getInstance();
		Config.getInstance();

		// These static lists are read by Pricing. Each config path here matches the "Other."
		// + section prefix used in Pricing.setDiscounts.
		Config.getInstance().registerDiscounts("Other.Add", addDiscounts);
		Config.getInstance().registerDiscounts("Other.Add-Percent", addDiscountsPercent);
		Config.getInstance().registerDiscounts("Other.Minus", minusDiscounts);
		Config.getInstance().registerDiscounts("Other.Minus-Percent", minusDiscountsPercent);
	}

	private void saveItems() {
		for (Player p : Bukkit.getServer().getOnlinePlayers()) {
			User u = User.getUsers(p);
			// Skips only players who are neither flagged as having the GUI open nor have an
			// inventory with the configured title.
			if (!u.isOpened() && !p.getInventory().getTitle()
					.equals(color(Config.getInstance().getConfig().getString("Title")))) {
				continue;
			}
			u.closeInventory();
			if (u.hasTool())
				u.addItem(u.getTool());
		}
	}

	private boolean setupEconomy() {
		// Fails when Vault is absent, when no Economy provider is registered, or when the provider
		// is null; econ keeps the provider for InventoryClick and Pricing.
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
		if (rsp == null) {
			return false;
		}
		econ = rsp.getProvider();
		return econ != null;
	}

	private void registerCommands() {
		getCommand("guirepair").setExecutor(new GUICommand());
		getCommand("admingui").setExecutor(new AdminCommands());
	}

	private void registerEvents() {
		PluginManager pm = plugin.getServer().getPluginManager();
		pm.registerEvents(new InventoryClick(), this);
		pm.registerEvents(new CloseInventoryEvent(), this);
		pm.registerEvents(new DisconnectEvent(), this);
	}

	private String color(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}

}
