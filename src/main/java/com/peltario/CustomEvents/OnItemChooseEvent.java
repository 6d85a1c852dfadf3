/*
 * Custom event fired when a player picks a damaged item in the repair GUI. It carries the player,
 * the GUI inventory, the item and the live Pricing object, so listeners can read or override the
 * cost.
 */
package com.peltario.CustomEvents;

import com.peltario.Util.Pricing;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class OnItemChooseEvent extends Event {

	private ItemStack item;
	private Inventory inv;
	private Player player;
	private boolean cancelled;
	private Pricing price;
	private static final HandlerList handlers = new HandlerList();

	public OnItemChooseEvent(Player player, Inventory inv, ItemStack item, Pricing price) {
		this.player = player;
		this.inv = inv;
		this.item = item;
		this.price = price;
	}

	/**
	 * Not tied to Bukkit's Cancellable; the code that fires the event reads isCancelled itself
	 * after callEvent.
	 */
	public void setCancelled(boolean cancel) {
		this.cancelled = cancel;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public Player getPlayer() {
		return player;
	}

	public double getPrice() {
		return price.getPrice();
	}

	/**
	 * Sets a fixed price, replacing the calculated one.
	 */
	public void setPrice(Double amount) {
		// Writes into the same Pricing object that InventoryClick stores per player, so this
		// override is the amount the later accept charges.
		price.setFixedPrice(amount);
	}

	public Inventory getInventory() {
		return inv;
	}

	/**
	 * Gets current selected item
	 */
	public ItemStack getCurrectItem() {
		return item;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}

}
