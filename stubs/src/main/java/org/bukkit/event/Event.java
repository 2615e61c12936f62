package org.bukkit.event;

/** Stand-in for the Bukkit API, not Bukkit: only what AdminPanel and the stand-in server call. Every event here can be cancelled. */
public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
