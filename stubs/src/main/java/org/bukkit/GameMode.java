// Stand-in for the Bukkit server API: the mode a player joins in, and spectator mode.
package org.bukkit;

public enum GameMode {
	SURVIVAL, SPECTATOR
}
