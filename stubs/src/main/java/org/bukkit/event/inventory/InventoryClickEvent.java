package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** Stand-in for the Bukkit API, not Bukkit: only what AdminPanel and the stand-in server call. */
public class InventoryClickEvent extends Event {
    private final Inventory clickedInventory;
    private final ItemStack currentItem;
    private final HumanEntity whoClicked;

    /** The clicked inventory is null for a click outside any inventory, the item null then and AIR for an empty slot. */
    public InventoryClickEvent(Inventory clickedInventory, ItemStack currentItem, HumanEntity whoClicked) {
        this.clickedInventory = clickedInventory;
        this.currentItem = currentItem;
        this.whoClicked = whoClicked;
    }

    public Inventory getClickedInventory() { return clickedInventory; }

    public ItemStack getCurrentItem() { return currentItem; }

    public HumanEntity getWhoClicked() { return whoClicked; }
}
