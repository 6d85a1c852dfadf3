/*
 * A custom event carrying only a player and a cancel flag. It has the static HandlerList and
 * getHandlerList pair that every Bukkit event class needs.
 */
package com.peltario.CustomEvents;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PlayerCloseGUIEvent extends Event {

	private Player player;
	private boolean cancelled;
	private static final HandlerList handlers = new HandlerList();

	public PlayerCloseGUIEvent(Player player) {
		this.player = player;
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

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
