package org.bukkit.inventory;

/** Stand-in for the Bukkit API, not Bukkit: only what AdminPanel and the stand-in server call. */
public abstract class InventoryView {
}
