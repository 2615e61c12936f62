package org.bukkit.entity;

/** Stand-in for the Bukkit API, not Bukkit: only what AdminPanel and the stand-in server call. */
public interface Entity {
    boolean teleport(Entity destination);
}
