package org.bukkit.command;

import org.bukkit.plugin.Plugin;

/** Stand-in for the Bukkit API, not Bukkit: only what AdminPanel and the stand-in server call. A command that plugin.yml declares. */
public final class PluginCommand extends Command {
    private final Plugin owningPlugin;
    private CommandExecutor executor;

    public PluginCommand(Plugin owner) {
        this.owningPlugin = owner;
    }

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    public Plugin getPlugin() { return owningPlugin; }

    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        return executor != null && executor.onCommand(sender, this, commandLabel, args);
    }
}
