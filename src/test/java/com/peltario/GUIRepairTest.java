/*
 * Runs the plug-in end to end inside the stub server and matches the text it prints. start builds
 * a fresh server, run clears the captured output and then feeds action lines to Server.act, and
 * chosen begins with a damaged sword already placed in the window. Edits to the copied YAML files
 * take effect through a console reload, so later calls in one test see the earlier edits.
 */
package com.peltario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peltario.CustomEvents.OnItemChooseEvent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.Test;

// Each test starts the plug-in as the stand-in server loads it, then types console actions.
public class GUIRepairTest {

	private static final String DIR = "plugins/GUIRepair";
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	private String start(boolean vault, String... actions) throws Exception {
		// Deleting the files makes Config copy the defaults again, so one test's edits never reach
		// the next.
		Files.deleteIfExists(Paths.get(DIR, "config.yml"));
		Files.deleteIfExists(Paths.get(DIR, "messages.yml"));
		// Child-first loading gives each test its own copy of static state, such as Config's
		// instance and the User map.
		server = new Server(vault, new PrintStream(out, true), new File("target/classes").toURI().toURL(),
				new File("target/test-classes").toURI().toURL());
		return out + run(actions);
	}

	// S's sword, 100 to repair, sits in the window; S has 150.
	private String chosen(String... actions) throws Exception {
		start(true, "join S", "give S DIAMOND_SWORD 50", "money S 150", "cmd S guirepair", "click S bottom 0");
		return run(actions);
	}

	private String run(String... actions) {
		out.reset();
		for (String action : actions)
			server.act(action);
		return out.toString();
	}

	private static void has(String output, String... parts) {
		for (String part : parts)
			assertTrue(part + " in\n" + output, output.contains(part));
	}

	private static void edit(String file, String from, String to) throws Exception {
		Path path = Paths.get(DIR, file);
		String text = new String(Files.readAllBytes(path));
		// Fails when from is absent, so a changed default file breaks the test here instead of
		// leaving the value unedited.
		assertTrue(text.contains(from));
		Files.write(path, text.replace(from, to).getBytes());
	}

	@Test
	public void startWithVault() throws Exception {
		has(start(true), "[GUIRepair] Enabled 1.0 by");
		assertTrue(new File(DIR, "config.yml").exists() && new File(DIR, "messages.yml").exists());
	}

	@Test
	public void startWithoutVault() throws Exception {
		has(start(false), "Disabled due to no Vault dependency found!", "Disabled 1.0 by");
		assertEquals("", run("join S", "cmd S guirepair", "console admingui reload"));
	}

	@Test
	public void openWindow() throws Exception {
		// The console gets Only players, and S sees the Repair title. Accept sits at slot 11 and
		// Deny at 15, and the background fills other slots such as 13 and 26.
		has(start(true, "console guirepair", "join S", "cmd S guirepair", "show S"), "[CONSOLE] [GUIRepair] Only players", "[S] opens Repair\n", "top 11 EMERALD_BLOCK damage=0 name=Accept\n",
				"top 13 STAINED_GLASS_PANE", "top 15 REDSTONE_BLOCK damage=0 name=Deny\n", "top 26 STAINED_GLASS_PANE");
	}

	@Test
	public void chooseOnlyOneDamagedTool() throws Exception {
		String output = start(true, "join S", "give S DIAMOND_SWORD 50", "give S STONE", "give S DIAMOND_SWORD",
				"give S IRON_PICKAXE 10", "cmd S guirepair", "click S bottom 1", "click S bottom 2", "click S bottom 0",
				"click S bottom 3", "show S");
		// Stone and the undamaged sword are refused with BASEDRUM, and the damaged sword moves to
		// top 13 at price 100. The pickaxe, clicked while the sword is placed, is cancelled
		// without a sound and stays at inv 3.
		has(output, "[S] sound BLOCK_NOTE_BASEDRUM\ncancelled\n[S] sound BLOCK_NOTE_BASEDRUM\ncancelled\n"
				+ "[S] sound ENTITY_ITEM_PICKUP\ncancelled\ncancelled\n", "Accept lore=Price: 100.0\n",
				"top 13 DIAMOND_SWORD damage=50\n", "inv 1 STONE", "inv 2 DIAMOND_SWORD damage=0", "inv 3 IRON_PICKAXE");
		assertFalse(output.contains("inv 0"));
	}

	@Test
	public void takeToolBack() throws Exception {
		// The sword goes back to inv 0 still at damage 50, and Accept shows no Price lore.
		has(chosen("click S top 13", "show S"), "[S] sound ENTITY_ITEMFRAME_REMOVE_ITEM\ncancelled", "name=Accept\n",
				"inv 0 DIAMOND_SWORD damage=50");
	}

	@Test
	public void acceptAndPay() throws Exception {
		// An empty window gives BASS and nothing else. With 30 against 100, 70.0 is missing and
		// the balance stays 30.0. With 150 the sword is repaired and 150 - 100 leaves 50.0.
		has(start(true, "join S", "cmd S guirepair", "click S top 11"), "[S] sound BLOCK_NOTE_BASS\ncancelled");
		has(chosen("money S 30", "click S top 11", "show S"), "You need 70.0 more to pay 100.0, S.\n[S] sound ENTITY_VILLAGER_NO",
				"top 13 DIAMOND_SWORD damage=50", "balance 30.0");
		has(run("money S 150", "click S top 11", "show S"), "[S] sound BLOCK_ANVIL_USE\n[S] [GUIRepair] Repaired for 100.0, S!",
				"inv 0 DIAMOND_SWORD damage=0", "balance 50.0");
	}

	@Test
	public void deny() throws Exception {
		// The close sound comes before the click sound, and the sword returns unpaid.
		assertEquals("[S] sound BLOCK_CHEST_CLOSE\n[S] sound UI_BUTTON_CLICK\ncancelled\ninv 0 DIAMOND_SWORD damage=50\nbalance 150.0\n",
				chosen("click S top 15", "show S"));
	}

	@Test
	public void closeWindow() throws Exception {
		assertEquals("[S] sound BLOCK_CHEST_CLOSE\nallowed\ninv 0 DIAMOND_SWORD damage=50\nbalance 150.0\n",
				chosen("close S", "click S bottom 0", "show S"));
	}

	@Test
	public void leaveAndReturn() throws Exception {
		chosen("quit S");
		// The stub keeps the same Player for S. The allowed click and the sword in slot 0 show
		// that quitting returned the tool and left no window.
		assertEquals("allowed\ninv 0 DIAMOND_SWORD damage=50\nbalance 150.0\n", run("join S", "click S bottom 0", "show S"));
	}

	@Test
	public void stopReturnsTools() throws Exception {
		has(chosen("stop", "show S"), "[S] sound BLOCK_CHEST_CLOSE\n[GUIRepair] Disabled 1.0 by", "inv 0 DIAMOND_SWORD damage=50");
	}

	@Test
	public void pricingRules() throws Exception {
		start(true, "join S", "give S IRON_PICKAXE 10", "cmd S guirepair");
		assertEquals("20.0", price());
		assertEquals("2.0", price("Mode: MULTIPLY", "Mode: fixed"));
		assertEquals("10.0", price("Mode: fixed", "Mode: DURABILITY"));
		// Edits accumulate. The unknown mode OTHER gives 0, an add-on of 5 makes 5, and a minus of
		// 9 on that 5 gives 0, not -4.
		assertEquals("0.0", price("Mode: DURABILITY", "Mode: OTHER"));
		assertEquals("5.0", price("Add-on: 0", "Add-on: 5"));
		assertEquals("0.0", price("Minus: 0", "Minus: 9"));
		for (String node : new String[] {"add", "addpercent", "minus", "minuspercent"})
			run("perm S guirepair.discount." + node + ".vip");
		// 20, +10 = 30, +10% = 33, -5 = 28, -50% = 14
		assertEquals("14.0", price("Mode: OTHER", "Mode: MULTIPLY", "Add-on: 5", "Add-on: 0", "Minus: 9", "Minus: 0"));
	}

	// Edits config.yml by pairs of from and to, reloads, and gives the price that choosing the pickaxe shows.
	private String price(String... edits) throws Exception {
		for (int i = 0; i < edits.length; i += 2)
			edit("config.yml", edits[i], edits[i + 1]);
		// Choosing the pickaxe puts its price in the Accept lore. Clicking top 13 takes the
		// pickaxe back for the next call.
		String output = run("console admingui reload", "click S bottom 0", "show S", "click S top 13");
		// (?s) lets .* span lines, and the greedy match keeps the text after the last "Price:",
		// for example 20.0.
		return output.replaceAll("(?s).*Price: (\\S*).*", "$1");
	}

	@Test
	public void reloadNeedsPermission() throws Exception {
		start(true);
		edit("messages.yml", "Reloaded: config.yml", "Reloaded: Again, config.yml");
		// The console holds * and reloads. S is refused until granted guirepair.admin, and the
		// edited "Again," text proves that each reload read the file.
		has(run("console admingui reload", "join S", "cmd S admingui reload", "perm S guirepair.admin", "cmd S admingui reload"),
				"[CONSOLE] [GUIRepair] Again,", "[S] [GUIRepair] You do not have permission.\n[S] [GUIRepair] Again,");
	}

	public static class PriceListener implements Listener {
		@EventHandler
		public void onChoose(OnItemChooseEvent e) {
			if (e.getCurrectItem().getType() == Material.IRON_PICKAXE)
				e.setCancelled(true);
			else
				e.setPrice(5d);
		}
	}

	@Test
	public void otherPluginsSeeTheEvents() throws Exception {
		start(true);
		// The listener is loaded through the plug-in's loader, so its OnItemChooseEvent is the
		// same class that the plug-in fires.
		ClassLoader loader = Bukkit.getPluginManager().getPlugin("GUIRepair").getClass().getClassLoader();
		Bukkit.getPluginManager().registerEvents((Listener) loader.loadClass(PriceListener.class.getName()).newInstance(), null);
		// The pickaxe in slot 0 is refused, and the sword is chosen at the listener's price of 5,
		// which takes the balance from 5 to 0.
		has(run("join S", "give S IRON_PICKAXE 10", "give S DIAMOND_SWORD 50", "money S 5", "cmd S guirepair", "click S bottom 0",
				"click S bottom 1", "click S top 11", "show S"), "Repaired for 5.0", "inv 0 IRON_PICKAXE damage=10",
				"inv 1 DIAMOND_SWORD damage=0", "balance 0.0");
	}

	@Test
	public void configurableSounds() throws Exception {
		start(true);
		// NONE turns off the choose sound, while an unknown name only logs a warning. The repair
		// still goes through, and no sound line is printed.
		edit("config.yml", "Choose-item-repairable: ENTITY_ITEM_PICKUP", "Choose-item-repairable: NONE");
		edit("config.yml", "Accept-on-pay: BLOCK_ANVIL_USE", "Accept-on-pay: NO_SUCH_SOUND");
		String output = run("console admingui reload", "join S", "give S DIAMOND_SWORD 50", "money S 100", "cmd S guirepair",
				"click S bottom 0", "click S top 11", "show S");
		has(output, "[GUIRepair] [GUIRepair] Unknown sound name", "Repaired for 100.0", "inv 0 DIAMOND_SWORD damage=0");
		assertFalse(output.contains("] sound"));
	}
}
