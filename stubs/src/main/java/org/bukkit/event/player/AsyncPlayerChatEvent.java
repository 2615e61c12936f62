package org.bukkit.event.player;

import org.bukkit.event.Event;

/** Stand-in for the Bukkit API, not Bukkit: only what AdminPanel and the stand-in server call. */
public class AsyncPlayerChatEvent extends Event {
}
