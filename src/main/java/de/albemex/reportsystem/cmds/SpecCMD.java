/*
 * Lets a player with Report.Spec watch another online player by switching the sender to spectator
 * mode and teleporting them to the named target, then telling every online player with Report.See
 * who now watches whom. Checks run in order: sender type, permission, argument count, self, then
 * online status.
 */
package de.albemex.reportsystem.cmds;

import de.albemex.reportsystem.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SpecCMD implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only a player can spectate; any other sender, such as the console, is told so.
		if (!(sender instanceof Player)) {
			sender.sendMessage(Main.Prefix+"§cDiesen Befehl können nur Spieler benutzen!");
			return true;
		}
		Player p = (Player) sender;
		if (p.hasPermission("Report.Spec")) {
			if(args.length == 1) {
				// The lookup also accepts the beginning of a name, so the self check catches a
				// shortened own name too; null never equals p, so a missing target still reaches
				// the online check below.
				Player tar = Bukkit.getPlayer(args[0]);
				if(tar != p) {
					if(tar!=null) {
						p.setGameMode(GameMode.SPECTATOR);
						p.teleport(tar);
						for (Player all : Bukkit.getOnlinePlayers()) {
							if (all.hasPermission("Report.See")) {
								all.sendMessage(Main.Prefix+"§a"+p.getName()+" §7beobachtet nun §a"+tar.getName()+"§7.");
							}
						}
						return true;
					} else {
						p.sendMessage(Main.Prefix+"§cDieser Spieler ist nicht online!");
					}
				} else {
					p.sendMessage(Main.Prefix+"§cDu kannst dich nicht selber beobachten!");
				}
			} else {
				p.sendMessage(Main.Prefix+"§cBenutze: §a/Spec <Spieler>");
			}
		} else {
			p.sendMessage(Main.NoPerms);
		}
		
		return true;
	}

}
