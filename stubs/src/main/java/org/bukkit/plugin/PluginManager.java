package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

/** Stand-in for the Bukkit API, not Bukkit: only what AdminPanel and the stand-in server call. */
public interface PluginManager {
    Plugin[] getPlugins();

    Plugin getPlugin(String name);

    void enablePlugin(Plugin plugin);

    void disablePlugin(Plugin plugin);

    /** Calls each @EventHandler method of the listener for the events of its parameter's type while the plugin is enabled. */
    void registerEvents(Listener listener, Plugin plugin);

    void callEvent(Event event);
}
