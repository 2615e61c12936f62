package org.bukkit.inventory;

import java.util.HashMap;

/** Stand-in for the Bukkit API, not Bukkit: only what AdminPanel and the stand-in server call. */
public interface Inventory {
    /** Puts each item in the first free slot and returns, by argument index, those that did not fit. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    void setItem(int index, ItemStack item);

    ItemStack getItem(int index);

    int getSize();

    String getTitle();
}
