/*
 * Each test starts a new console server that loads the plugin from plugin.yml and joins four
 * players, then types commands and slot clicks and checks the chat lines, open inventory, game
 * mode and location that each player ends up with. Console output goes into a byte buffer for the
 * length of a test, so the start and stop messages can be read back. Dora's permission is written
 * in lower case, so her alerts depend on permission names matching regardless of case.
 */
package de.albemex.reportsystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.albemex.reportsystem.main.Main;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.ConsoleServer;

/**
 * Loads the plugin as the stand-in server does and plays each command and menu click through typed lines.
 */
class ReportSystemTest {

	/**
	 * Kept so that restore can put the real console back after each test.
	 */
	private static final PrintStream CONSOLE = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private ConsoleServer server;
	private Player anna, bob, carl, dora;

	@BeforeEach
	void load() throws Exception {
		// UTF-8 with autoflush, so the § colour codes read back intact through
		// out.toString("UTF-8").
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Created after the redirect so the plugin's start message lands in the buffer; it also
		// becomes the server that Bukkit hands calls to.
		server = new ConsoleServer();
		// Join order fixes locations: Anna at "0 64 0", Bob at "10 64 0", Carl at "20 64 0", Dora
		// at "30 64 0".
		type("join Anna Report.Use", "join Bob", "join Carl Report.See Report.Spec", "join Dora report.see");
		anna = Bukkit.getPlayer("Anna");
		bob = Bukkit.getPlayer("Bob");
		carl = Bukkit.getPlayer("Carl");
		dora = Bukkit.getPlayer("Dora");
	}

	@AfterEach
	void restore() {
		System.setOut(CONSOLE);
	}

	private void type(String... lines) throws ReflectiveOperationException {
		for (String line : lines) {
			// handle returns false only after stop, so stop is sent through server.handle directly
			// rather than through type.
			assertTrue(server.handle(line));
		}
	}

	private static List<String> last(Player player, int count) {
		// Throws if the player has received fewer than count lines.
		return player.received.subList(player.received.size() - count, player.received.size());
	}

	@Test
	void loadsFromPluginYmlWiresBothCommandsAndStops() throws Exception {
		assertTrue(out.toString("UTF-8").contains(Main.Prefix + "§aDas Plugin wurde erfolgreich gestartet!"));
		// Upper-case labels still find the commands because the lookup lower-cases them; Bob holds
		// no permission, so each command answers NoPerms.
		type("Bob /Report Anna", "Bob /SPEC Anna");
		assertEquals(Arrays.asList(Main.NoPerms, Main.NoPerms), bob.received);
		assertNull(bob.getOpenInventory());
		assertEquals(GameMode.SURVIVAL, bob.getGameMode());
		assertFalse(server.handle("stop"));
		assertTrue(out.toString("UTF-8").endsWith(Main.Prefix + "§aDas Plugin wurde erfolgreich beendet!" + System.lineSeparator()));
	}

	@Test
	void reportOpensTheMenuUnderTheTargetsName() throws Exception {
		type("Anna /report bOB");
		Inventory menu = anna.getOpenInventory();
		// "bOB" finds Bob by case-insensitive name, and the title shows the name as Bob joined
		// with it.
		assertEquals("§4§lReport §a>> §d§lBob", menu.getName());
		assertEquals(27, menu.getSize());
		Object[][] options = { { 10, Material.BARRIER, "§4§lHacking" }, { 12, Material.PAPER, "§cBeleidigungen" },
				{ 14, Material.PAPER, "§cWerbung" }, { 16, Material.TNT, "§4§lTeamTrolling" } };
		for (Object[] option : options) {
			ItemStack item = menu.getItem((Integer) option[0]);
			assertEquals(option[1], item.getType());
			assertEquals(option[2], item.getItemMeta().getDisplayName());
		}
		// colours[i] belongs to slot i and to its mirror slot 26 - i, so slots 0 and 26 both hold
		// colour 5, and slots 8 and 18 both hold 12.
		int[] colours = { 5, 11, 14, 10, 4, 9, 6, 1, 12 };
		for (int i = 0; i < 9; i++) {
			for (ItemStack pane : new ItemStack[] { menu.getItem(i), menu.getItem(26 - i) }) {
				assertEquals(Material.STAINED_GLASS_PANE, pane.getType());
				assertEquals(colours[i], pane.getDurability());
			}
		}
		// Slots 9, 11, 13, 15 and 17 stay empty between the four reason items.
		for (int slot = 9; slot < 18; slot += 2) {
			assertNull(menu.getItem(slot));
		}

		// The title prefix takes 20 characters, which leaves 12 of the 32 allowed, so the
		// 15-character name is cut to "Maximilian_1", while the /Spec hint still carries the full
		// name.
		type("join Maximilian_1234", "Anna /report Maximilian_1234");
		assertEquals("§4§lReport §a>> §d§lMaximilian_1", anna.getOpenInventory().getName());
		type("Anna click 10");
		assertEquals(Main.Prefix + "§cBenutze: §a/Spec Maximilian_1234", last(carl, 1).get(0));
	}

	@Test
	void reportAnswersWithoutOpeningAMenu() throws Exception {
		// No argument and two arguments both give the usage line; "aNNA" is the sender herself; no
		// online name starts with "Xaver".
		type("Anna /report", "Anna /report Bob Carl", "Anna /report aNNA", "Anna /report Xaver");
		String usage = Main.Prefix + "§cBenutze: §a/Report <Spieler>";
		assertEquals(Arrays.asList(usage, usage, Main.Prefix + "§cDu kannst dich nicht selber Reporten!",
				Main.Prefix + "§cDieser Spieler ist nicht online!"), anna.received);
		assertNull(anna.getOpenInventory());
	}

	@Test
	void eachReasonClosesConfirmsAndAlertsReportSeeHolders() throws Exception {
		String[] reasons = { "Hacking", "Beleidigungen", "Werbung", "TeamTrolling" };
		for (int i = 0; i < reasons.length; i++) {
			// Reason i sits in slot 10 + 2i, that is slots 10, 12, 14 and 16.
			type("Anna /report bob", "Anna click " + (10 + 2 * i));
			assertNull(anna.getOpenInventory());
			assertEquals(Main.Prefix + "§aDein Report wurde abgesendet!", anna.received.get(i));
			List<String> alert = Arrays.asList("§8----------§7[§eReportSystem§7]§8----------",
					"§7[§eReportSystem§7] §aBob §7wurde reportet.", "§7[§eReportSystem§7] §7Grund: §c" + reasons[i],
					"§7[§eReportSystem§7] §7Von: §aAnna", "§8----------§7[§eReportSystem§7]§8----------", " ",
					Main.Prefix + "§cBenutze: §a/Spec Bob");
			// The alert is seven lines: a frame, three detail lines, a frame, a line holding one
			// space, and a /Spec hint.
			assertEquals(alert, last(carl, 7));
			assertEquals(alert, last(dora, 7));
		}
		// Anna gets one confirmation per report and nothing else.
		assertEquals(4, anna.received.size());
		assertTrue(bob.received.isEmpty());
	}

	@Test
	void clicksInTheMenuAreCancelledAndOtherInventoriesAreNot() throws Exception {
		// Slot 0 holds a glass pane and slot 9 is empty; neither click sends anything.
		type("Anna /report Bob", "Anna click 0", "Anna click 9");
		Inventory menu = anna.getOpenInventory();
		assertNotNull(menu.getItem(0));
		assertTrue(anna.received.isEmpty() && carl.received.isEmpty());

		// The plugin leaves this click alone, so the server empties slot 0.
		Inventory chest = Bukkit.createInventory(null, 9, "Kiste");
		chest.setItem(0, new ItemStack(Material.PAPER));
		anna.openInventory(chest);
		type("Anna click 0");
		assertNull(chest.getItem(0));
	}

	@Test
	void specPutsTheSenderAtTheTargetAndTellsReportSeeHolders() throws Exception {
		type("Carl /spec bob");
		assertEquals(GameMode.SPECTATOR, carl.getGameMode());
		// Carl takes Bob's location, "10 64 0".
		assertEquals(bob.getLocation(), carl.getLocation());
		String notice = Main.Prefix + "§aCarl §7beobachtet nun §aBob§7.";
		assertEquals(Arrays.asList(notice), carl.received);
		assertEquals(Arrays.asList(notice), dora.received);
		assertTrue(anna.received.isEmpty() && bob.received.isEmpty());
	}

	@Test
	void specAnswersAndLeavesTheSenderWhereItWas() throws Exception {
		// "20 64 0", from Carl being third to join.
		String before = carl.getLocation();
		type("Carl /spec", "Carl /spec Bob Dora", "Carl /spec CARL", "Carl /spec Xaver");
		String usage = Main.Prefix + "§cBenutze: §a/Spec <Spieler>";
		assertEquals(Arrays.asList(usage, usage, Main.Prefix + "§cDu kannst dich nicht selber beobachten!",
				Main.Prefix + "§cDieser Spieler ist nicht online!"), carl.received);
		assertEquals(GameMode.SURVIVAL, carl.getGameMode());
		assertEquals(before, carl.getLocation());
	}
}
