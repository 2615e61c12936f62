package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/** Stand-in for the Bukkit API, not Bukkit: only what AdminPanel and the stand-in server call. As in Bukkit, the meta is handed out and taken in as a copy. */
public class ItemStack {
    private final Material type;
    private final short durability;
    private ItemMeta meta = new Meta();

    public ItemStack(Material type) {
        this(type, 1, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.durability = damage;
    }

    public Material getType() { return type; }

    /** The data value, which picks the item variant. */
    public short getDurability() { return durability; }

    /** Null for AIR, which has no meta, as in Bukkit. */
    public ItemMeta getItemMeta() { return type == Material.AIR ? null : meta.clone(); }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? new Meta() : itemMeta.clone();
        return true;
    }

    private static final class Meta implements SkullMeta {
        private String displayName;
        private List<String> lore;
        private String owner;

        @Override public String getDisplayName() { return displayName; }

        @Override public void setDisplayName(String name) { displayName = name; }

        @Override public List<String> getLore() { return lore == null ? null : new ArrayList<>(lore); }

        @Override public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<>(lore); }

        @Override public boolean setOwner(String owner) { this.owner = owner; return true; }

        @Override public Meta clone() {
            try {
                return (Meta) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
