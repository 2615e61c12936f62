package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

/** Stand-in for the Bukkit API, not Bukkit: only what AdminPanel and the stand-in server call. Each call goes to the running server. */
public final class Bukkit {
    private static Server server;

    private Bukkit() {}

    /**
     * Replaces any earlier server, so each new StandInServer takes over; Bukkit throws when set
     * twice.
     */
    public static void setServer(Server server) { Bukkit.server = server; }

    public static Server getServer() { return server; }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) { return server.createInventory(owner, size, title); }

    public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }

    public static PluginManager getPluginManager() { return server.getPluginManager(); }

    public static void shutdown() { server.shutdown(); }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) { return server.dispatchCommand(sender, commandLine); }

    public static ConsoleCommandSender getConsoleSender() { return server.getConsoleSender(); }

    public static Player getPlayer(String name) { return server.getPlayer(name); }
}
