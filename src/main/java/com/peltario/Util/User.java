/*
 * Keeps one User per player UUID in a static map, recording whether the repair window is open and
 * which tool sits in it. It passes inventory, chat, close and payment calls on to the player and
 * to the Vault economy in GUIRepair.econ.
 */
package com.peltario.Util;

import com.peltario.GUIRepair;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class User {

	private static final Map<UUID, User> users = new HashMap<>();
	private final Player player;
	private boolean opened;
	private ItemStack tool;

	private User(Player player) {
		this.player = player;
	}

	public static User getUsers(Player player) {
		// Creates the User on first lookup. removeUser drops it, so a rejoining player starts with
		// no tool and opened set to false.
		return users.computeIfAbsent(player.getUniqueId(), id -> new User(player));
	}

	public static void removeUser(Player player) {
		users.remove(player.getUniqueId());
	}

	public boolean isOpened() {
		return opened;
	}

	public void setOpened(boolean opened) {
		this.opened = opened;
	}

	public ItemStack getTool() {
		return tool;
	}

	public void setTool(ItemStack tool) {
		this.tool = tool;
	}

	public void clearTool() {
		tool = null;
	}

	public boolean hasTool() {
		// An AIR stack counts as no tool, as Bukkit uses AIR for empty slots.
		return tool != null && tool.getType() != Material.AIR;
	}

	public Player getPlayer() {
		return player;
	}

	public void addItem(ItemStack item) {
		player.getInventory().addItem(item);
	}

	public void removeItem(int slot) {
		player.getInventory().setItem(slot, null);
	}

	public void sendMessage(String message) {
		player.sendMessage(message);
	}

	public void closeInventory() {
		player.closeInventory();
	}

	public boolean paidPrice(double price) {
		// True only when the economy reports the withdrawal as successful.
		return GUIRepair.econ.withdrawPlayer(player.getName(), price).transactionSuccess();
	}
}
