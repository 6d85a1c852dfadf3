package com.peltario.Events;

import com.peltario.CustomEvents.EventsTrigger;
import com.peltario.Util.User;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class DisconnectEvent implements Listener {

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		// The held tool goes back as on closing, and a returning player gets a new User.
		EventsTrigger.onCloseGUI(e.getPlayer(), e.getPlayer().getInventory());
		User.removeUser(e.getPlayer());
	}
}
