package org.bukkit.command;

/** Stand-in for the Bukkit API, not Bukkit: only what AdminPanel and the stand-in server call. */
public interface ConsoleCommandSender extends CommandSender {
}
