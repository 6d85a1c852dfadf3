// Stand-in for Bukkit's ItemStack: a kind, its damage and its meta.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private short damage;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public short getDurability() {
		return damage;
	}

	public void setDurability(short damage) {
		this.damage = damage;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	/**
	 * Returns the stored meta itself when set, while Bukkit always hands out a copy.
	 */
	public ItemMeta getItemMeta() {
		return meta == null ? new ItemMeta() : meta;
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta;
		return true;
	}

	public boolean isSimilar(ItemStack other) {
		return other != null && type == other.type && damage == other.damage && Objects.equals(meta, other.meta);
	}

	@Override
	public String toString() {
		return type + " damage=" + damage + (meta == null ? "" : meta);
	}
}
