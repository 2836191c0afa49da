package de.albemex.reportsystem.cmds;

import de.albemex.reportsystem.main.Main;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Opens a 27-slot menu for reporting an online player, and remembers the target for each reporter
 * so the click listener can recognise the menu.
 */
public class ReportCMD implements CommandExecutor {
	
	/**
	 * Maps each reporter to the target's name. Each new report overwrites the previous entry,
	 * Listener rebuilds the menu title from this value and removes it once the report is sent.
	 */
	public static HashMap<Player, String> Name = new HashMap<Player, String>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only a player can report; any other sender, such as the console, is told so.
		if (!(sender instanceof Player)) {
			sender.sendMessage(Main.Prefix+"§cDiesen Befehl können nur Spieler benutzen!");
			return true;
		}
		Player p = (Player) sender;
		if (p.hasPermission("Report.Use")) {
			if(args.length == 1) {
				Player tar = Bukkit.getPlayer(args[0]);
				// The lookup blocks self-reports however the own name is typed, in any case or
				// shortened.
				if(tar != p) {
					if(tar!=null) {
						// The target's own name is stored, not the typed text, which may be only
						// its beginning, so the title, the alert text and the suggested /Spec
						// command all name that player.
						Name.put(p, tar.getName());
						// Listener compares against this exact title text, so changing it here
						// means changing it there too. The server refuses titles longer than 32
						// characters, so a long name is cut off.
						String title = "§4§lReport §a>> §d§l"+tar.getName();
						Inventory inv = Bukkit.createInventory(null, 27, title.substring(0, Math.min(title.length(), 32)));
						
						
						// Listener matches each option by both material and display name, so a
						// change here needs the same change there.
						ItemStack istack = new ItemStack(Material.BARRIER);
						ItemMeta istackMeta = istack.getItemMeta();
						istackMeta.setDisplayName("§4§lHacking");
						istack.setItemMeta(istackMeta);
						ItemStack istack2 = new ItemStack(Material.PAPER);
						ItemMeta istackMeta2 = istack2.getItemMeta();
						istackMeta2.setDisplayName("§cBeleidigungen");
						istack2.setItemMeta(istackMeta2);
						ItemStack istack3 = new ItemStack(Material.PAPER);
						ItemMeta istackMeta3 = istack3.getItemMeta();
						istackMeta3.setDisplayName("§cWerbung");
						istack3.setItemMeta(istackMeta3);
						ItemStack istack4 = new ItemStack(Material.TNT);
						ItemMeta istackMeta4 = istack4.getItemMeta();
						istackMeta4.setDisplayName("§4§lTeamTrolling");
						istack4.setItemMeta(istackMeta4);
						
						// The third argument is the damage value, which selects the pane colour.
						ItemStack istack5 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
						ItemMeta istackMeta5 = istack5.getItemMeta();
						istack5.setItemMeta(istackMeta5);
						ItemStack istack6 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 11);
						ItemMeta istackMeta6 = istack6.getItemMeta();
						istack6.setItemMeta(istackMeta6);
						ItemStack istack7 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
						ItemMeta istackMeta7 = istack7.getItemMeta();
						istack7.setItemMeta(istackMeta7);
						ItemStack istack8 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 10);
						ItemMeta istackMeta8 = istack8.getItemMeta();
						istack8.setItemMeta(istackMeta8);
						ItemStack istack9 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 4);
						ItemMeta istackMeta9 = istack9.getItemMeta();
						istack9.setItemMeta(istackMeta9);
						ItemStack istack10 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 9);
						ItemMeta istackMeta10 = istack10.getItemMeta();
						istack10.setItemMeta(istackMeta10);
						ItemStack istack11 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 6);
						ItemMeta istackMeta11 = istack11.getItemMeta();
						istack11.setItemMeta(istackMeta11);
						ItemStack istack12 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 1);
						ItemMeta istackMeta12 = istack12.getItemMeta();
						istack12.setItemMeta(istackMeta12);
						ItemStack istack13 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 12);
						ItemMeta istackMeta13 = istack13.getItemMeta();
						istack13.setItemMeta(istackMeta13);
						
						// The top row holds slots 0-8. The bottom row (18-26) repeats the same
						// panes in reverse order, so slot 26 mirrors slot 0.
						inv.setItem(0, istack5);
						inv.setItem(1, istack6);
						inv.setItem(2, istack7);
						inv.setItem(3, istack8);
						inv.setItem(4, istack9);
						inv.setItem(5, istack10);
						inv.setItem(6, istack11);
						inv.setItem(7, istack12);
						inv.setItem(8, istack13);
						
						inv.setItem(18, istack13);
						inv.setItem(19, istack12);
						inv.setItem(20, istack11);
						inv.setItem(21, istack10);
						inv.setItem(22, istack9);
						inv.setItem(23, istack8);
						inv.setItem(24, istack7);
						inv.setItem(25, istack6);
						inv.setItem(26, istack5);
						
						// The four options sit in the middle row (9-17) at every second slot,
						// leaving 9, 11, 13, 15 and 17 empty.
						inv.setItem(10, istack);
						inv.setItem(12, istack2);
						inv.setItem(14, istack3);
						inv.setItem(16, istack4);
						
						p.openInventory(inv);
					} else {
						p.sendMessage(Main.Prefix+"§cDieser Spieler ist nicht online!");
					}
				} else {
					p.sendMessage(Main.Prefix+"§cDu kannst dich nicht selber Reporten!");
				}
			} else {
				p.sendMessage(Main.Prefix+"§cBenutze: §a/Report <Spieler>");
			}
		} else {
			p.sendMessage(Main.NoPerms);
		}
		
		// Every branch returns true, so Bukkit never shows the command's usage text.
		return true;
	}

}
