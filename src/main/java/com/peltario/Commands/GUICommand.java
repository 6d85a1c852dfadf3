/*
 * Opens the repair window for a player. The size, title, background and the Accept and Deny
 * buttons come from config.yml and go through InventoryCustomizer. The window then opens and the
 * player's User is marked as having it open. A console sender gets Only-players instead.
 */
package com.peltario.Commands;

import com.peltario.Config.Config;
import com.peltario.Messages;
import com.peltario.Util.CustomItem;
import com.peltario.Util.InventoryCustomizer;
import com.peltario.Util.User;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GUICommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(Messages.get("Only-players"));
			return true;
		}
		FileConfiguration config = Config.getInstance().getConfig();
		InventoryCustomizer cinv = new InventoryCustomizer(config.getInt("Lines"), config.getString("Title"));
		// A missing or unknown Background name makes Material.valueOf throw, so the command fails
		// before any window opens.
		cinv.setBackground(new ItemStack(Material.valueOf(config.getString("Background"))));
		cinv.setAccept(button(config, "Accept"));
		cinv.setDeny(button(config, "Deny"));
		Player player = (Player) sender;
		player.openInventory(cinv.getInventory());
		User.getUsers(player).setOpened(true);
		return true;
	}

	/**
	 * Reads <button>-Item and <button>-Name, for example Accept-Item and Accept-Name, and
	 * translates the & colour codes in the name.
	 */
	private ItemStack button(FileConfiguration config, String button) {
		CustomItem item = new CustomItem(new ItemStack(Material.valueOf(config.getString(button + "-Item"))));
		item.setName(ChatColor.translateAlternateColorCodes('&', config.getString(button + "-Name")));
		return item.getItem();
	}
}
