/*
 * Plays a configured sound for each GUI action: getSound reads the action's config key,
 * upper-cases it and resolves it with Sound.valueOf, where NONE means silence. playSound plays the
 * result at the player's location at volume and pitch 1. It logs an error only when the name
 * didn't resolve and wasn't NONE.
 */
package com.peltario.Util;

import com.peltario.Config.Config;
import com.peltario.GUIRepair;
import com.peltario.Messages;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public enum Sounds {
	
	ACCEPTNOTHING, ACCEPTPAY, ACCEPTNOFUNDS, ACCEPTFREE, DENY, CHOOSEITEMREPAIR, CLOSEGUI, CHOOSEITEMNOTREPAIR, TAKEITEM;
	
	/**
	 * Captured once, when the enum class initializes.
	 */
	private static FileConfiguration config = Config.getInstance().getConfig();
	/**
	 * Shared flag that getSound sets when the configured name is NONE, so playSound can tell
	 * deliberate silence from a bad name; it is reset at the start of each call.
	 */
	static boolean isNone = false;
	
	public static void playSound(Player p, Sounds ss) {
		isNone = false; //reset
		Sound s;
		try {
			s = getSound(ss);
		} catch (IllegalArgumentException e) {
			s = null; // Sound.valueOf throws on a name that isn't a sound
		}
		if (s != null) {
			p.playSound(p.getLocation(), s, 1, 1);
		} else if (!isNone) {
			GUIRepair.plugin.log(Messages.prefix() + ChatColor.RED + "Unknown sound name");
		}
	}
	
	private static Sound getSound(Sounds ss) {
		Sound s = null;
		switch(ss) {
			case ACCEPTNOTHING:
				// A missing key gives null, and toUpperCase then throws a NullPointerException,
				// which playSound does not catch since it catches only IllegalArgumentException.
				String acceptNothing = config.getString("Accept-with-nothing").toUpperCase();
				// NONE leaves s null and breaks out before valueOf is tried.
				if (acceptNothing.equals("NONE")) {
					isNone = true;
					break;
				}
				s = Sound.valueOf(acceptNothing);
				break;
			case ACCEPTPAY:
				String acceptPay = config.getString("Accept-on-pay").toUpperCase();
				if (acceptPay.equals("NONE")) {
					isNone = true;
					break;
				}
				s = Sound.valueOf(acceptPay);
				break;
			case ACCEPTNOFUNDS:
				String acceptNoFunds = config.getString("Accept-sufficient-funds").toUpperCase();
				if (acceptNoFunds.equals("NONE")) {
					isNone = true;
					break;
				}
				s = Sound.valueOf(acceptNoFunds);
				break;
			case ACCEPTFREE:
				String acceptFree = config.getString("Accept-free").toUpperCase();
				if (acceptFree.equals("NONE")) {
					isNone = true;
					break;
				}
				s = Sound.valueOf(acceptFree);
				break;
			case DENY:
				String deny = config.getString("Denied").toUpperCase();
				if (deny.equals("NONE")) {
					isNone = true;
					break;
				}
				s = Sound.valueOf(deny);
				break;
			case CHOOSEITEMREPAIR:
				String chooseRepair = config.getString("Choose-item-repairable").toUpperCase();
				if (chooseRepair.equals("NONE")) {
					isNone = true;
					break;
				}
				s = Sound.valueOf(chooseRepair);
				break;
			case CLOSEGUI:
				String closeGui = config.getString("Close-gui").toUpperCase();
				if (closeGui.equals("NONE")) {
					isNone = true;
					break;
				}
				s = Sound.valueOf(closeGui);
				break;
			case CHOOSEITEMNOTREPAIR:
				String chooseNotRepair = config.getString("Choose-item-not-repairable").toUpperCase();
				if (chooseNotRepair.equals("NONE")) {
					isNone = true;
					break;
				}
				s = Sound.valueOf(chooseNotRepair);
				break;
			case TAKEITEM:
				String takeItem = config.getString("Take-item").toUpperCase();
				if (takeItem.equals("NONE")) {
					isNone = true;
					break;
				}
				s = Sound.valueOf(takeItem);
				break;
				
		}
		return s;
	}

}
