/*
 * Plugin entry point: onEnable stores this instance in a static field for getPlugin, binds the
 * panel command to PanelCommand and registers the two event listeners.
 */
package net.Cyrimex.JavaBeast.AdminPanel;

import net.Cyrimex.JavaBeast.AdminPanel.commands.PanelCommand;
import net.Cyrimex.JavaBeast.AdminPanel.events.EventsToHandle;
import net.Cyrimex.JavaBeast.AdminPanel.events.InvClickEvent;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Plugin extends JavaPlugin {
    private static String consolePrefix = "[AdminPanel]";
    private static String Prefix = "§7[§4AdminPanel§7]";
    private static Plugin plugin;

    @Override
    public void onEnable(){
        // Set first so that getPlugin, which OptionsMenu uses to read the config, returns this
        // instance; before onEnable it returns null.
        plugin = this;
        getCommand("panel").setExecutor(new PanelCommand());
        Bukkit.getPluginManager().registerEvents(new InvClickEvent(), this);
        Bukkit.getPluginManager().registerEvents(new EventsToHandle(), this);

    }

    public static String getConsolePrefix() {
        return consolePrefix;
    }
    public static String getPrefix(){
        return Prefix;
    }

    public static Plugin getPlugin() {
        return plugin;
    }
}
