// Stand-in for Bukkit's CommandSender: the console or a player, with the permissions granted to it.
package org.bukkit.command;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.permissions.Permission;

public class CommandSender {

	public final Set<String> perms = new HashSet<>();
	private final String name;

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	public boolean hasPermission(String name) {
		return perms.contains(name) || perms.contains("*");
	}

	public boolean hasPermission(Permission permission) {
		return hasPermission(permission.getName());
	}
}
