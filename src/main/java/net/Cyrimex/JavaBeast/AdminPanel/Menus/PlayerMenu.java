/*
 * Builds a chest of player heads, one per online player, each named after the player and showing
 * their UUID in its lore, in a chest sized to whole rows.
 */
package net.Cyrimex.JavaBeast.AdminPanel.Menus;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class PlayerMenu {

    public Inventory inv;
    public static List<ItemStack> items = new ArrayList<>();

    public PlayerMenu(){
        // round the player count up to a whole number of rows
        int size = Bukkit.getOnlinePlayers().size() / 9 * 9;
        if(Bukkit.getOnlinePlayers().size() % 9 != 0){
            size = size+9;
        }
        // A chest holds at most 54 slots, so past 54 players the last ones get no head.
        if(size > 54){
            size = 54;
        }

        String title = MenuHandler.PlayerMenuName;
        Inventory inv = Bukkit.createInventory(null,size,title);
        for(Player p: Bukkit.getOnlinePlayers()){
            ItemStack playerHead = new ItemStack(Material.SKULL_ITEM, 1 ,(short) 3);
            SkullMeta smeta = (SkullMeta) playerHead.getItemMeta();
            // Setting the owner makes the head display that player's skin.
            smeta.setOwner(p.getName());
            smeta.setDisplayName("§b"+p.getName());
            List<String> lore = new ArrayList<>();
            lore.add("§2UUID: "+p.getUniqueId()+"§b");
            smeta.setLore(lore);
            playerHead.setItemMeta(smeta);
            // addItem fills the first free slot; once the chest is full, further heads are
            // returned as leftovers and dropped.
            inv.addItem(playerHead);
            this.inv = inv;
        }



    }
}
