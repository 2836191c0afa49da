/*
 * Bukkit plugin entry point that logs start and stop, and on enable wires the report and spec
 * commands and an event listener.
 */
package de.albemex.reportsystem.main;

import de.albemex.reportsystem.cmds.ReportCMD;
import de.albemex.reportsystem.cmds.SpecCMD;
import de.albemex.reportsystem.events.Listener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main
  extends JavaPlugin
{
  public static String Prefix = "§7[§4§lReport§7] §r";
  /**
   * Built from Prefix once at class load, so reassigning Prefix later leaves this unchanged.
   */
  public static String NoPerms = Prefix + "§cDazu hast du keine Rechte!";
  
  public void onEnable()
  {
    System.out.print(Prefix + "§aDas Plugin wurde erfolgreich gestartet!");
    init();
  }
  
  public void onDisable()
  {
    System.out.print(Prefix + "§aDas Plugin wurde erfolgreich beendet!");
  }
  
  public void init()
  {
    // getCommand returns null for commands missing from plugin.yml, so enabling fails here.
    getCommand("report").setExecutor(new ReportCMD());
    getCommand("spec").setExecutor(new SpecCMD());
    Bukkit.getPluginManager().registerEvents(new Listener(), this);
  }
}
