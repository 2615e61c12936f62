package org.bukkit.command;

/** Stand-in for the Bukkit API, not Bukkit: only what AdminPanel and the stand-in server call. */
public abstract class Command {
    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}
