/*
 * Drives the repair GUI from inventory clicks: a damaged tool clicked in the player's inventory
 * moves into the tool slot and is priced, clicking it in the GUI hands it back, and the accept and
 * deny buttons repair-and-charge or close. Each click stores the user, GUI wrapper, item and slot
 * in fields that the private handlers then read, so those handlers only work inside onClick after
 * the fields are set. The Pricing made on choosing is kept per player UUID, so accept charges the
 * same amount, including any override a listener made.
 */
package com.peltario.Events;

import com.peltario.Config.Config;
import com.peltario.CustomEvents.OnAcceptEvent;
import com.peltario.CustomEvents.OnDenyEvent;
import com.peltario.CustomEvents.OnItemChooseEvent;
import com.peltario.CustomEvents.OnPayEvent;
import com.peltario.GUIRepair;
import com.peltario.Messages;
import com.peltario.Util.CustomItem;
import com.peltario.Util.InventoryCustomizer;
import com.peltario.Util.Pricing;
import com.peltario.Util.Sounds;
import com.peltario.Util.User;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClick implements Listener {

	/**
	 * Per-click state, overwritten by every click from any player.
	 */
	private User user;
	private CustomItem citem;
	private ItemStack item;
	private InventoryCustomizer cinv;
	private Inventory inv;
	private Pricing price;
	/**
	 * Price chosen by each player, looked up again on accept; an entry is replaced by that
	 * player's next choice.
	 */
	private final Map<UUID, Pricing> prices = new HashMap<>();
	private int slot;

	@EventHandler
	public void onClick(InventoryClickEvent e) {

		user = User.getUsers((Player) e.getWhoClicked());
		cinv = new InventoryCustomizer(e.getInventory());
		inv = cinv.getInventory();

		// Unlike the close handler, this needs both the open flag and the configured title.
		if (!user.isOpened()
				|| !inv.getTitle().equals(color(Config.getInstance().getConfig().getString("Title")))) {
			return;
		}

		if (e.getCurrentItem() != null && !e.getCurrentItem().getType().equals(Material.AIR)) {
			citem = new CustomItem(e.getCurrentItem());
			item = citem.getItem();

			slot = e.getSlot();

			// Buttons are recognized by their display name matching the item currently in the
			// accept or deny slot.
			if (citem.getName() != null && citem.getName().equals(cinv.getAcceptCI().getName())) {
				onAccept(user.getPlayer(), e.getInventory());
				e.setCancelled(true);
			}
			if (citem.getName() != null && citem.getName().equals(cinv.getDenyCI().getName())) {
				onDeny(user.getPlayer(), e.getInventory());
				e.setCancelled(true);
			}

			if (isRepairable(item)) {
				// Clicking the repairable item inside the GUI returns it when it matches the held
				// tool, empties the tool slot and strips the price lore from the accept button.
				if (e.getClickedInventory() != user.getPlayer().getInventory()) {
					if (user.getTool() == null) {
						return;
					}
					if (!user.getTool().isSimilar(item)) {
						return;
					}
					user.addItem(user.getTool());
					setTool(new ItemStack(Material.AIR));
					CustomItem ci = cinv.getAcceptCI();
					ci.removeLore();
					cinv.setAccept(ci.getItem());
					Sounds.playSound(user.getPlayer(), Sounds.TAKEITEM);
					e.setCancelled(true);
					return;
				}
				if (user.hasTool()) {
					e.setCancelled(true);
					return;
				}
				onItemChose(user.getPlayer(), inv, item);
				e.setCancelled(true);
			} else if (e.getClickedInventory() == user.getPlayer().getInventory()) {
				Sounds.playSound(user.getPlayer(), Sounds.CHOOSEITEMNOTREPAIR);
			}
			// Every non-air click in the GUI ends cancelled, so no item moves by the game's own
			// handling.
			e.setCancelled(true);
		}
	}

	private void setTool(ItemStack tool) {
		cinv.setTool(tool);
		user.setTool(tool);
	}

	private boolean isRepairable(ItemStack item) {
		// Blocks and items with no max durability can't be repaired, and durability 0 means
		// undamaged, so an undamaged sword is refused too.
		if (item.getType().isBlock() || item.getType().getMaxDurability() == 0) {
			return false;
		}
		if (item.getDurability() == 0) {
			return false;
		}
		return true;
	}

	private void onItemChose(Player player, Inventory inv, ItemStack item) {
		// The price is stored before the event fires, so a listener's setPrice lands in the stored
		// object; if the event is cancelled, the entry still stays.
		price = new Pricing(item.getDurability(), player);
		prices.put(player.getUniqueId(), price);
		OnItemChooseEvent event = new OnItemChooseEvent(player, inv, item, price);
		Bukkit.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			return;
		}
		setTool(item);
		CustomItem accept = cinv.getAcceptCI();
		accept.setLore(
				color(Config.getInstance().getConfig()
						.getString("PriceLore")
						.replaceAll("%price%", Double.toString(price.getPrice()))));
		cinv.setAccept(accept.getItem());
		// slot is the raw clicked index in the player's inventory, so the chosen item leaves the
		// inventory while it is shown in the tool slot.
		user.removeItem(slot);
		Sounds.playSound(player, Sounds.CHOOSEITEMREPAIR);
	}

	private void onAccept(Player player, Inventory inv) {
		OnAcceptEvent event = new OnAcceptEvent(player, inv);
		Bukkit.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			return;
		}
		if (!user.hasTool()) {
			Sounds.playSound(player, Sounds.ACCEPTNOTHING);
			return;
		}
		// Falls back to a fresh price from the tool's damage when no choice was recorded for this
		// player.
		price = prices.get(player.getUniqueId());
		if (price == null) {
			price = new Pricing(user.getTool().getDurability(), player);
			prices.put(player.getUniqueId(), price);
		}
		if (GUIRepair.econ != null) {
			OnPayEvent opevent = new OnPayEvent(user.getPlayer(), price.getPrice());
			Bukkit.getPluginManager().callEvent(opevent);
			if (opevent.isCancelled()) {
				return;
			}
			if (!user.paidPrice(price.getPrice())) {
				user.sendMessage(Messages.noMoney(price.getDifferent(), player, price.getPrice()));
				Sounds.playSound(player, Sounds.ACCEPTNOFUNDS);
				return;
			}
		}
		if (price.getPrice() == 0d) {
			Sounds.playSound(user.getPlayer(), Sounds.ACCEPTFREE);
		} else {
			Sounds.playSound(user.getPlayer(), Sounds.ACCEPTPAY);
		}
		// Durability 0 is a full repair; the tool is then given back and the slot emptied.
		user.getTool().setDurability((short) 0);
		user.addItem(user.getTool());
		user.sendMessage(Messages.isRepaired(player, price.getPrice()));
		setTool(new ItemStack(Material.AIR));
	}

	private void onDeny(Player player, Inventory inv) {
		OnDenyEvent event = new OnDenyEvent(player, inv);
		Bukkit.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			return;
		}
		user.closeInventory();
		Sounds.playSound(player, Sounds.DENY);
	}

	private String color(String word) {
		return ChatColor.translateAlternateColorCodes('&', word);
	}
}
