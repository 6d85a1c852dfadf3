/*
 * Runs when the repair GUI closes: fires PlayerCloseGUIEvent and, unless a listener cancels it,
 * puts the held tool back in the player's inventory, clears it and plays the close sound.
 */
package com.peltario.CustomEvents;

import com.peltario.Config.Config;
import com.peltario.Util.Sounds;
import com.peltario.Util.User;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class EventsTrigger {

	public static void onCloseGUI(Player player, Inventory inv) {
		User user = User.getUsers(player);
		// Goes on if either the user is flagged as having the GUI open or the inventory title
		// matches the configured one.
		if (!user.isOpened()
				&& !inv.getTitle().equals(color(Config.getInstance().getConfig().getString("Title")))) {
			return;
		}
		PlayerCloseGUIEvent event = new PlayerCloseGUIEvent(player);
		Bukkit.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			user.clearTool();
			user.setOpened(false);
			return;
		}
		if (!user.hasTool()) {
			user.setOpened(false);
			return;
		}
		user.addItem(user.getTool());
		user.getPlayer().updateInventory();
		user.clearTool();
		user.setOpened(false);
		Sounds.playSound(player, Sounds.CLOSEGUI);
	}

	private static String color(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}

}
