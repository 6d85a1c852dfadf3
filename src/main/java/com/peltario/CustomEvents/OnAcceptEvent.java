/*
 * A custom event for an accept that carries the player, the inventory and a cancel flag, which
 * listeners set and the firing code reads back. Bukkit finds its listeners through the one static
 * HandlerList that both getHandlers and getHandlerList return.
 */
package com.peltario.CustomEvents;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;

public class OnAcceptEvent extends Event {

	private Player player;
	private Inventory inv;
	private boolean cancelled;
	private static final HandlerList handlers = new HandlerList();

	public OnAcceptEvent(Player player, Inventory inv) {
		this.player = player;
		this.inv = inv;
	}

	public void setCancelled(boolean cancel) {
		this.cancelled = cancel;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public Player getPlayer() {
		return player;
	}

	public Inventory getInventory() {
		return inv;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
