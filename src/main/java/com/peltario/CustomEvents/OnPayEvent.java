/*
 * A custom event carrying a player, a price as a double and a cancel flag for listeners. All its
 * instances share one static HandlerList, which Bukkit reaches through getHandlerList.
 */
package com.peltario.CustomEvents;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class OnPayEvent extends Event {

	private Player player;
	private double price;
	private boolean cancelled;
	private static final HandlerList handlers = new HandlerList();

	public OnPayEvent(Player player, double price) {
		this.player = player;
		this.price = price;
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

	public double getPrice() {
		return price;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
