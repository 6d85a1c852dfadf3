// Stand-in for Bukkit's static entry point to the running server.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	/**
	 * The owner is dropped here; Bukkit keeps it as the inventory's holder.
	 */
	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}

	public static Inventory createInventory(Object owner, int size) {
		return new Inventory(size, "Chest");
	}
}
