package org.bukkit.event.block;

import org.bukkit.event.Event;

/** Stand-in for the Bukkit API, not Bukkit: only what AdminPanel and the stand-in server call. */
public class BlockBreakEvent extends Event {
}
