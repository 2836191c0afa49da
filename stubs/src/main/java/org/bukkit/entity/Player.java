// Stand-in for the Bukkit server API: an online player of the console stand-in server, which prints what the player sees.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {

	/** Each chat line that the player received, in order. */
	public final List<String> received = new ArrayList<String>();
	private final String name;
	private final List<String> permissions;
	private String location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private Inventory openInventory;

	public Player(String name, List<String> permissions, String location) {
		this.name = name;
		this.permissions = permissions;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	/** Permission names ignore the case of their letters, as on the server. */
	public boolean hasPermission(String permission) {
		for (String own : permissions) {
			if (own.equalsIgnoreCase(permission)) {
				return true;
			}
		}
		return false;
	}

	public void sendMessage(String message) {
		received.add(message);
		show(message);
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		show("opens \"" + inventory.getName() + "\"");
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null) {
				String displayName = item.getItemMeta().getDisplayName();
				show("  slot " + slot + ": " + item.getAmount() + "x " + item.getType() + ":" + item.getDurability() + (displayName == null ? "" : " " + displayName));
			}
		}
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void closeInventory() {
		show("closes \"" + openInventory.getName() + "\"");
		openInventory = null;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
		show("game mode " + gameMode);
	}

	/** The position, as "x y z". */
	public String getLocation() {
		return location;
	}

	public void teleport(Player target) {
		location = target.getLocation();
		show("teleported to " + location);
	}

	private void show(String line) {
		System.out.println("[" + name + "] " + line);
	}
}
