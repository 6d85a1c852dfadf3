/*
 * Builds chat text from messages.yml as the Prefix entry plus the keyed entry, each with its &
 * colour codes translated. The fill helpers then replace %player% and %price%, and for No-money
 * also %missing%.
 */
package com.peltario;

import com.peltario.Config.MessagesConfig;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Messages {

	public static String prefix() {
		return color("Prefix");
	}

	public static String get(String key) {
		return prefix() + color(key);
	}

	public static String noMoney(double different, Player player, double price) {
		// For example, 70 missing from a price of 100 prints as 70.0 and 100.0, since
		// Double.toString writes 100 as 100.0.
		return fill("No-money", player, price).replace("%missing%", Double.toString(different));
	}

	public static String isRepaired(Player player, double price) {
		return fill("Repaired", player, price);
	}

	private static String fill(String key, Player player, double price) {
		return get(key).replace("%player%", player.getName()).replace("%price%", Double.toString(price));
	}

	private static String color(String key) {
		return ChatColor.translateAlternateColorCodes('&', MessagesConfig.getInstance().getConfig().getString(key));
	}
}
