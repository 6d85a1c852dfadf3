// Stand-in for a Bukkit player: its inventory, its open window, and what it hears.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {

	public Inventory window;
	private final UUID id = UUID.randomUUID();
	private final Inventory inventory = new Inventory(36, "container.inventory");

	public Player(String name) {
		super(name);
	}

	public UUID getUniqueId() {
		return id;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Location getLocation() {
		return new Location();
	}

	/**
	 * Writes the sound's name as a chat line instead of playing it, which is what the tests read.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sendMessage("sound " + sound);
	}

	public void openInventory(Inventory inventory) {
		window = inventory;
		sendMessage("opens " + inventory.getTitle());
	}

	public void closeInventory() {
		if (window != null)
			Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this, window));
		window = null;
	}

	public void updateInventory() {
	}
}
