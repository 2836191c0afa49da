// Console stand-in of a Bukkit server: loads the plugin from plugin.yml, then lets typed players join, run commands
// and click slots, and prints what they see. A whole Minecraft server can't run here.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer {

	public final List<Player> players = new ArrayList<Player>();
	public final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final JavaPlugin plugin;

	/** Starts an empty server, creates the class that plugin.yml names, registers its commands and enables it. */
	public ConsoleServer() throws ReflectiveOperationException {
		Bukkit.setServer(this);
		Map<String, Object> description = new Yaml().load(ConsoleServer.class.getResourceAsStream("/plugin.yml"));
		// Only the commands and main entries of plugin.yml are read here; aliases and permissions
		// declared for a command are ignored, whereas a Bukkit server applies them.
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put(name.toString().toLowerCase(), new PluginCommand());
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		System.out.println();
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** Handles one typed line; false once the server has stopped. */
	public boolean handle(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split(" +");
		Player player = Bukkit.getPlayer(words[0]);
		if (words[0].equals("stop")) {
			plugin.onDisable();
			System.out.println();
			return false;
		} else if (words[0].equals("join") && words.length > 1) {
			String location = players.size() * 10 + " 64 0";
			players.add(new Player(words[1], Arrays.asList(words).subList(2, words.length), location));
			System.out.println("[" + words[1] + "] joins at " + location);
		} else if (player == null) {
			System.out.println("No player of that name is online: " + line);
		} else if (words.length > 1 && words[1].startsWith("/")) {
			String label = words[1].substring(1);
			PluginCommand command = getPluginCommand(label);
			if (command == null) {
				System.out.println("Unknown command: " + words[1]);
			} else {
				try {
					command.execute(player, label, Arrays.copyOfRange(words, 2, words.length));
				} catch (RuntimeException e) {
					// The server stays up when a command fails, and says so.
					System.out.println("Internal error in " + words[1] + ": " + e);
				}
			}
		} else if (words.length == 3 && words[1].equals("click")) {
			Inventory inventory = player.getOpenInventory();
			int slot = words[2].matches("\\d{1,9}") ? Integer.parseInt(words[2]) : -1;
			if (inventory == null) {
				System.out.println(player.getName() + " has no inventory open");
			} else if (slot < 0 || slot >= inventory.getSize()) {
				System.out.println("No such slot: " + words[2]);
			} else {
				InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot);
				pluginManager.callEvent(event);
				if (!event.isCancelled()) {
					// An uncancelled click only empties the slot here; on a server the item would
					// move to the player's cursor.
					inventory.setItem(slot, null);
				}
			}
		} else {
			System.out.println("Use: join <name> [permission ...], <name> /<command> [args ...], <name> click <slot>, stop");
		}
		return true;
	}

	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (!server.handle(line)) {
				return;
			}
		}
		server.handle("stop");
	}
}
