// Stand-in for the Bukkit server API: the materials that the plugin uses.
package org.bukkit;

public enum Material {
	BARRIER, PAPER, TNT, STAINED_GLASS_PANE
}
