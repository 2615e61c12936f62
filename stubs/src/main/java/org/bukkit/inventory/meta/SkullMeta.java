package org.bukkit.inventory.meta;

/** Stand-in for the Bukkit API, not Bukkit: only what AdminPanel and the stand-in server call. */
public interface SkullMeta extends ItemMeta {
    boolean setOwner(String owner);
}
