package org.bukkit;

/** Stand-in for the Bukkit API, not Bukkit: only what AdminPanel and the stand-in server call. */
public enum Material {
    AIR, STAINED_GLASS_PANE, INK_SACK, SKULL_ITEM, PAPER, GOLDEN_APPLE, DIAMOND_SWORD, ENDER_PEARL, IRON_SWORD, GRASS, BOOK
}
