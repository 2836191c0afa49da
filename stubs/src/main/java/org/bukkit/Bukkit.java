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

	/** The online player of that name, whatever the case of its letters, or null. */
	public static Player getPlayer(String name) {
		for (Player player : server.players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.players;
	}

	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}
}
