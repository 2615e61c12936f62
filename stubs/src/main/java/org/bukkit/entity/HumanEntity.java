package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/** Stand-in for the Bukkit API, not Bukkit: only what AdminPanel and the stand-in server call. */
public interface HumanEntity extends Entity, CommandSender {
    void closeInventory();

    InventoryView openInventory(Inventory inventory);
}
