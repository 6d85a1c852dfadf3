// Stand-in for a Bukkit inventory: a window's slots or a player's, with a title.
package org.bukkit.inventory;

import org.bukkit.Material;

public class Inventory {

	private final ItemStack[] items;
	private final String title;

	public Inventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public ItemStack[] getContents() {
		return items;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public void addItem(ItemStack item) {
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] == null || items[slot].getType() == Material.AIR) {
				items[slot] = item;
				return;
			}
		}
	}

	public void remove(ItemStack item) {
		for (int slot = 0; slot < items.length; slot++) {
			// Matches by identity, as ItemStack has no equals; Bukkit compares type, amount and
			// meta.
			if (item.equals(items[slot]))
				items[slot] = null;
		}
	}
}
