/*
 * Hands every inventory close, for any window and not just the repair one, to
 * EventsTrigger.onCloseGUI with the player and the closed inventory.
 */
package com.peltario.Events;

import com.peltario.CustomEvents.EventsTrigger;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class CloseInventoryEvent implements Listener {

	@EventHandler
	public void onClose(InventoryCloseEvent e) {
		EventsTrigger.onCloseGUI((Player) e.getPlayer(), e.getInventory());
	}
}
