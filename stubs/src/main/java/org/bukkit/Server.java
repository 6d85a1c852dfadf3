// Stand-in for a Bukkit server: loads a plug-in jar through its plugin.yml, with Vault's economy in memory.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements Economy {

	private final PluginManager manager = new PluginManager();
	private final Map<String, Player> players = new HashMap<>();
	private final List<Player> online = new ArrayList<>();
	private final Map<String, Double> balances = new HashMap<>();
	private final CommandSender console = new CommandSender("CONSOLE");
	private final PrintStream out;
	private final JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		Server server = new Server(!Arrays.asList(args).contains("--no-vault"), System.out, new File(args[0]).toURI().toURL());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			try {
				server.act(line);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		server.act("stop");
	}

	// The plug-in's classes load before the parent's, so each server starts it afresh.
	public Server(boolean vault, PrintStream out, URL... plugin) throws Exception {
		this.out = out;
		Bukkit.server = this;
		console.perms.add("*");
		if (vault)
			manager.plugins.put("Vault", this);
		URLClassLoader loader = new URLClassLoader(plugin, getClass().getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					try {
						return loaded != null ? loaded : findClass(name);
					} catch (ClassNotFoundException e) {
						return super.loadClass(name, resolve);
					}
				}
			}
		};
		Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
		this.plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		this.plugin.init(description);
		manager.plugins.put(this.plugin.getName(), this.plugin);
		this.plugin.setEnabled(true);
	}

	public void act(String line) {
		String[] a = line.split(" ");
		Player player = players.get(a.length > 1 ? a[1] : "");
		switch (a[0]) {
		case "join":
			player = players.computeIfAbsent(a[1], Player::new);
			if (!online.contains(player))
				online.add(player);
			break;
		case "give":
			ItemStack item = new ItemStack(Material.valueOf(a[2]));
			item.setDurability(a.length > 3 ? Short.parseShort(a[3]) : 0);
			player.getInventory().addItem(item);
			break;
		case "money":
			balances.put(a[1], Double.valueOf(a[2]));
			break;
		case "perm":
			player.perms.add(a[2]);
			break;
		case "cmd":
			dispatch(player, line.substring(5 + a[1].length()));
			break;
		case "console":
			dispatch(console, line.substring(8));
			break;
		case "click":
			Inventory top = player.window == null ? player.getInventory() : player.window;
			InventoryClickEvent click = new InventoryClickEvent(player, top, a[2].equals("top") ? top : player.getInventory(),
					Integer.parseInt(a[3]));
			manager.callEvent(click);
			print(click.isCancelled() ? "cancelled" : "allowed");
			break;
		case "close":
			player.closeInventory();
			break;
		case "quit":
			manager.callEvent(new PlayerQuitEvent(player));
			online.remove(player);
			player.window = null;
			break;
		case "show":
			if (player.window != null)
				show("top", player.window);
			show("inv", player.getInventory());
			print("balance " + getBalance(a[1]));
			break;
		case "stop":
			manager.disablePlugin(plugin);
		}
	}

	private void show(String name, Inventory inventory) {
		for (int slot = 0; slot < inventory.getContents().length; slot++) {
			ItemStack stack = inventory.getItem(slot);
			if (stack != null && stack.getType() != Material.AIR)
				print(name + " " + slot + " " + stack);
		}
	}

	private void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = plugin.getCommand(words[0]);
		if (command != null && command.getExecutor() != null)
			command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void print(String text) {
		out.println(net.md_5.bungee.api.ChatColor.stripColor(text));
	}

	/**
	 * A fixed string here, where Bukkit reports the version of the running server.
	 */
	public String getBukkitVersion() {
		return "1.12.2-R0.1-SNAPSHOT";
	}

	/**
	 * Hands out the live list, where Bukkit's getOnlinePlayers gives a view that does not support
	 * changes.
	 */
	public Collection<Player> getOnlinePlayers() {
		return online;
	}

	public PluginManager getPluginManager() {
		return manager;
	}

	/**
	 * Bukkit returns a separate ServicesManager, but this stub returns itself so that
	 * getRegistration sits on the same object.
	 */
	public Server getServicesManager() {
		return this;
	}

	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		// Serves Economy only while a plugin named Vault is mapped, and gives null for any other
		// service. In Bukkit the answer depends on what was registered.
		return manager.getPlugin("Vault") != null && service == Economy.class ? new RegisteredServiceProvider<>((T) this) : null;
	}

	@Override
	public double getBalance(String player) {
		return balances.getOrDefault(player, 0d);
	}

	@Override
	public EconomyResponse withdrawPlayer(String player, double amount) {
		boolean enough = amount <= getBalance(player);
		if (enough)
			balances.put(player, getBalance(player) - amount);
		return new EconomyResponse(enough);
	}
}
