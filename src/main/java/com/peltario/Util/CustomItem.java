/*
 * Wraps one ItemStack and changes it in place. Each setter fetches the item's meta, edits it and
 * sets it back, because Bukkit hands out a copy of the meta.
 */
package com.peltario.Util;

import java.util.Collections;
import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CustomItem {

	private ItemStack item;

	public CustomItem(ItemStack item) {
		this.item = item;
	}

	public ItemStack getItem() {
		return item;
	}

	public String getName() {
		// Null when the item has no meta yet.
		return item.hasItemMeta() ? item.getItemMeta().getDisplayName() : null;
	}

	public void setName(String name) {
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
	}

	public void setLore(String lore) {
		setLore(Collections.singletonList(lore));
	}

	public void removeLore() {
		// The cast selects the private List overload, and a null list clears the lore.
		setLore((List<String>) null);
	}

	private void setLore(List<String> lore) {
		ItemMeta meta = item.getItemMeta();
		meta.setLore(lore);
		item.setItemMeta(meta);
	}
}
