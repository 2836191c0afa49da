/*
 * Handles clicks in the report menu that ReportCMD opens. It recognises the menu by rebuilding its
 * title from the target ReportCMD.Name holds for the clicker, and cancels every click inside it.
 * For each of the four reason items it closes the menu and confirms to the reporter. It then sends
 * players holding report.see a block naming target, reason and reporter plus a ready /Spec
 * command, and drops the clicker's entry.
 */
package de.albemex.reportsystem.events;

import de.albemex.reportsystem.cmds.ReportCMD;
import de.albemex.reportsystem.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.InventoryClickEvent;

public class Listener implements org.bukkit.event.Listener {
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		// getWhoClicked returns a HumanEntity, and the cast treats it as a Player.
		Player p = (Player) e.getWhoClicked();
		// Any exception ends in the empty catch below, so a failing click, for instance one where
		// getCurrentItem returns null, simply does nothing further; the cancel may already have
		// happened by then.
		try {
			// The title is rebuilt from the clicker's stored target and cut to 32 characters as
			// in ReportCMD. A player with no entry gets "null" appended, so ordinary inventories
			// do not match.
			String title = "§4§lReport §a>> §d§l"+ReportCMD.Name.get(p);
			// Only the title identifies the menu, compared without regard to case, so any
			// inventory carrying this exact name is treated as the report menu.
			if(e.getInventory().getName().equalsIgnoreCase(title.substring(0, Math.min(title.length(), 32)))) {
				// Cancelling before the item checks keeps every slot, filler panes included, from
				// being taken or moved.
				e.setCancelled(true);
				// Both material and display name must match, so the glass panes and any other item
				// fall through all four checks.
				if (e.getCurrentItem().getType() == Material.BARRIER && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4§lHacking")) {
					p.closeInventory();
					p.sendMessage(Main.Prefix+"§aDein Report wurde abgesendet!");
					for (Player all : Bukkit.getOnlinePlayers()) {
						if (all.hasPermission("report.see")) {
							all.sendMessage("§8----------§7[§eReportSystem§7]§8----------");
							all.sendMessage("§7[§eReportSystem§7] §a"+ReportCMD.Name.get(p)+" §7wurde reportet.");
							all.sendMessage("§7[§eReportSystem§7] §7Grund: §cHacking");
							all.sendMessage("§7[§eReportSystem§7] §7Von: §a"+p.getName());
							all.sendMessage("§8----------§7[§eReportSystem§7]§8----------");
							all.sendMessage(" ");
							// The suggested command carries the full stored name, which /Spec
							// accepts as its single argument.
							all.sendMessage(Main.Prefix+"§cBenutze: §a/Spec "+ReportCMD.Name.get(p));
						}
					}
					// Removal comes after the broadcast because every message line above reads the
					// entry; afterwards the rebuilt title ends in "null", so later clicks no
					// longer match this menu.
					ReportCMD.Name.remove(p);
				}
				// Each reason block repeats this pattern with its own item and reason text; the
				// display names differ, so one click matches at most one block.
				if (e.getCurrentItem().getType() == Material.PAPER && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBeleidigungen")) {
					p.closeInventory();
					p.sendMessage(Main.Prefix+"§aDein Report wurde abgesendet!");
					for (Player all : Bukkit.getOnlinePlayers()) {
						if (all.hasPermission("report.see")) {
							all.sendMessage("§8----------§7[§eReportSystem§7]§8----------");
							all.sendMessage("§7[§eReportSystem§7] §a"+ReportCMD.Name.get(p)+" §7wurde reportet.");
							all.sendMessage("§7[§eReportSystem§7] §7Grund: §cBeleidigungen");
							all.sendMessage("§7[§eReportSystem§7] §7Von: §a"+p.getName());
							all.sendMessage("§8----------§7[§eReportSystem§7]§8----------");
							all.sendMessage(" ");
							all.sendMessage(Main.Prefix+"§cBenutze: §a/Spec "+ReportCMD.Name.get(p));
						}
					}
					ReportCMD.Name.remove(p);
				}
				if (e.getCurrentItem().getType() == Material.PAPER && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cWerbung")) {
					p.closeInventory();
					p.sendMessage(Main.Prefix+"§aDein Report wurde abgesendet!");
					for (Player all : Bukkit.getOnlinePlayers()) {
						if (all.hasPermission("report.see")) {
							all.sendMessage("§8----------§7[§eReportSystem§7]§8----------");
							all.sendMessage("§7[§eReportSystem§7] §a"+ReportCMD.Name.get(p)+" §7wurde reportet.");
							all.sendMessage("§7[§eReportSystem§7] §7Grund: §cWerbung");
							all.sendMessage("§7[§eReportSystem§7] §7Von: §a"+p.getName());
							all.sendMessage("§8----------§7[§eReportSystem§7]§8----------");
							all.sendMessage(" ");
							all.sendMessage(Main.Prefix+"§cBenutze: §a/Spec "+ReportCMD.Name.get(p));
						}
					}
					ReportCMD.Name.remove(p);
				}
				if (e.getCurrentItem().getType() == Material.TNT && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4§lTeamTrolling")) {
					p.closeInventory();
					p.sendMessage(Main.Prefix+"§aDein Report wurde abgesendet!");
					for (Player all : Bukkit.getOnlinePlayers()) {
						if (all.hasPermission("report.see")) {
							all.sendMessage("§8----------§7[§eReportSystem§7]§8----------");
							all.sendMessage("§7[§eReportSystem§7] §a"+ReportCMD.Name.get(p)+" §7wurde reportet.");
							all.sendMessage("§7[§eReportSystem§7] §7Grund: §cTeamTrolling");
							all.sendMessage("§7[§eReportSystem§7] §7Von: §a"+p.getName());
							all.sendMessage("§8----------§7[§eReportSystem§7]§8----------");
							all.sendMessage(" ");
							all.sendMessage(Main.Prefix+"§cBenutze: §a/Spec "+ReportCMD.Name.get(p));
						}
					}
					ReportCMD.Name.remove(p);
					
				}
			}
		}
		catch(Exception e1) {
			
		}
	}

}
