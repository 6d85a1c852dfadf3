/*
 * Wraps a Bukkit inventory for the repair GUI, either an existing one or a new one sized at nine
 * slots per line. It places the tool, accept and deny items at slots read from the config.
 */
package com.peltario.Util;

import com.peltario.Config.Config;
import com.peltario.GUIRepair;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryCustomizer {
	
	private Inventory inv;
	GUIRepair plugin = GUIRepair.plugin;
	
	public InventoryCustomizer(Inventory inv) {
		this.inv = inv;
	}
	
	public InventoryCustomizer(int line) {
		createInventory(line * 9);
	}
	
	public InventoryCustomizer(int line, String title) {
		createInventory(line * 9, color(title));
	}
	
	public void addItem(ItemStack item) {
		inv.addItem(item);
	}
	
	public void setTool(ItemStack item) {
		// Config slot numbers are 1-based; setItem and the getters subtract one, so an Accept
		// value of 1 means index 0.
		setItem(item, Config.getInstance().getConfig().getInt("Tool"));
	}
	
	public void setDeny(ItemStack item) {
		setItem(item, Config.getInstance().getConfig().getInt("Deny"));
	}
	
	public void setAccept(ItemStack item) {
		setItem(item, Config.getInstance().getConfig().getInt("Accept"));
	}
	
	public CustomItem getAcceptCI() {
		// Returns a new CustomItem around the slot's stack; callers that edit it write it back
		// with setAccept, as InventoryClick does.
		return new CustomItem(getAccept());
	}
	
	public CustomItem getDenyCI() {
		return new CustomItem(getDeny());
	}
	
	public ItemStack getAccept() {
		return inv.getItem(Config.getInstance().getConfig().getInt("Accept")-1);
	}
	
	public ItemStack getDeny() {
		return inv.getItem(Config.getInstance().getConfig().getInt("Deny")-1);
	}
	
	public void setItem(ItemStack item, int place) {
		inv.setItem(place-1, item);
	}
	
	public void setBackground(ItemStack item) {
		for (int l = 0; l < inv.getContents().length; l++) {
			inv.setItem(l, item);
		}
	}
	
	public void removeItem(ItemStack item) {
		inv.remove(item);
	}
	
	/**
	 * Unlike setItem, place is a 0-based index used as given.
	 */
	public void removeItem(int place) {
		inv.setItem(place, new ItemStack(Material.AIR));
	}
	
	public Inventory getInventory() {
		return inv;
	}
	
	private void createInventory(int size, String title) {
		inv = Bukkit.createInventory(null, size, title);
	}
	
	private void createInventory(int size) {
		inv = Bukkit.createInventory(null, size);
	}
	
	private String color(String word) {
		return ChatColor.translateAlternateColorCodes('&', word);
	}
}
