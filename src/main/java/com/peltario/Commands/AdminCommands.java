/*
 * Runs the admin command: a sender without guirepair.admin gets No-permission, and exactly one
 * argument, reload, rereads config.yml and messages.yml. Anything else gets Usage. It returns true
 * in every case, so Bukkit never adds its own usage line.
 */
package com.peltario.Commands;

import com.peltario.Config.Config;
import com.peltario.Config.MessagesConfig;
import com.peltario.Messages;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class AdminCommands implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!sender.hasPermission("guirepair.admin")) {
			sender.sendMessage(Messages.get("No-permission"));
		} else if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
			Config.getInstance().reloadFile();
			MessagesConfig.getInstance().reloadFile();
			sender.sendMessage(Messages.get("Reloaded"));
		} else {
			sender.sendMessage(Messages.get("Usage"));
		}
		return true;
	}
}
