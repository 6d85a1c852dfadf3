package com.peltario.Util;

import com.peltario.Config.Config;
import com.peltario.GUIRepair;

import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;

/**
 * The idea and algorithm:
 * [Repair Cost] = [Amount], [Durability] or [Durability] x [Amount], depending on Mode
 * [After calculation] = addOn and Minus if any exists
 * calculateConfigPrice = [Repair Cost] + addOn - Minus, then permission discounts
 * */
public class Pricing {
	
	private FileConfiguration config = Config.getInstance().getConfig();
	
	private int dura;
	private double cost = 0;
	private Player player;
	
	Economy econ = GUIRepair.econ;
	
	public Pricing(int dura, Player player) {
		this.dura = dura;
		this.player = player;
		calculateConfigPrice();
		cost = Math.round(cost * 100) / 100d;
	}
	
	public double getPrice() {
		return cost;
	}
	
	/**
	 * The amount the player is short. For example, cost 100 and balance 30 give 70. It uses the
	 * Vault economy.
	 */
	public double getDifferent() {
		return cost - econ.getBalance(player.getName());
	}
	
	private void calculateConfigPrice() {
		// Mode is case-insensitive. An unrecognised mode leaves cost at 0 before add-ons.
		String mode = config.getString("Mode").toUpperCase();
		double amount = config.getDouble("Amount");
		double addon = config.getDouble("Add-on");
		double minus = config.getDouble("Minus");
		
		switch(mode) {
			case "FIXED":
				cost = amount;
				break;
			case "DURABILITY":
				cost = dura;
				break;
			case "MULTIPLY":
				cost = dura * amount;
				break;
		}
		
		if (!(addon <= 0d)) {
			cost += addon; // Only a positive Add-on is added
		}
		if (!(minus <= 0d)) {
			cost -= minus; // Only a positive Minus is subtracted
			if (cost <= 0d) {
				cost = 0d; //Stop a negative pricing
			}
		}
		// Order matters: flat add, percent add, flat minus, then percent minus. For example, 100
		// with +10, +10% and -50% gives 110, then 121, then 60.5.
		if (listExist(GUIRepair.addDiscounts)) {
			setDiscounts(GUIRepair.addDiscounts, "add", 1, "Add");
		}
		if (listExist(GUIRepair.addDiscountsPercent)) {
			setDiscounts(GUIRepair.addDiscountsPercent, "addpercent", 3, "Add-Percent");
		}
		if (listExist(GUIRepair.minusDiscounts)) {
			setDiscounts(GUIRepair.minusDiscounts, "minus", 2, "Minus");
		}
		if (listExist(GUIRepair.minusDiscountsPercent)) {
			setDiscounts(GUIRepair.minusDiscountsPercent, "minuspercent", 4, "Minus-Percent");
		}
	}
	
	public void resetPrice() {
		cost = 0;
	}
	
	public double setFixedPrice(double price) {
		cost = price;
		return price;
	}
	
	/**
	 * assign 1 : add
	 * assign 2 : minus
	 * assign 3 : addpercent
	 * assign 4 : minuspercent
	 * */
	private void setDiscounts(List<String> list ,String permit, int assign, String section) {
		for (String d : list) {
			// Node is guirepair.discount.<permit>.<entry>. With PermissionDefault.FALSE nobody
			// gets it unless granted. Every matching entry applies, so discounts stack.
			Permission permission = new Permission("guirepair.discount."+permit+"."+d, PermissionDefault.FALSE);
			if (player.hasPermission(permission)) {
				// The value comes from Other.<section>.<entry>, the same path the list was filled
				// from.
				double dis = Config.getInstance().getConfig().getDouble("Other."+section+"."+d);
				switch(assign){
					case 1:
						cost += dis;
						break;
					case 2:
						cost -= dis;
						break;
					case 3:
						//dis is given percent 
						cost += (cost * dis)/100;
						break;
					case 4:
						//dis is given percent 
						cost -= (cost * dis)/100;
						break;
				}
			}
			// Prevent negative
			if (cost <= 0d) {
				cost = 0d;
			}
			cost = Math.round(cost * 100) / 100d;
		}
	}
	
	private boolean listExist(List<String> list) {
		return !(list == null || list.isEmpty());
	}

}
