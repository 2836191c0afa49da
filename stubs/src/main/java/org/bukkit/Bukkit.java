// Stand-in for the Bukkit server API: hands each call on to the console stand-in server that is running.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

import standin.ConsoleServer;

public final class Bukkit {

	private static ConsoleServer server;

	public static ConsoleServer getServer() {
		return server;
	}

	public static void setServer(ConsoleServer server) {
		Bukkit.server = server;
	}

	/**
	 * The online player of that name, whatever the case of its letters; else the one with the shortest name that
	 * begins with it, as on the server; else null.
	 */
	public static Player getPlayer(String name) {
		Player found = null;
		for (Player player : server.players) {
			String own = player.getName().toLowerCase();
			if (own.equals(name.toLowerCase())) {
				return player;
			} else if (own.startsWith(name.toLowerCase()) && (found == null || own.length() < found.getName().length())) {
				found = player;
			}
		}
		return found;
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.players;
	}

	/** Like the server, refuses a title longer than 32 characters. */
	public static Inventory createInventory(Object holder, int size, String title) {
		if (title.length() > 32) {
			throw new IllegalArgumentException("Inventory title longer than 32 characters: " + title);
		}
		return new Inventory(size, title);
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}
}
