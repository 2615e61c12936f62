/*
 * Builds a chest that lists every loaded plugin as a glass pane named after it, using durability
 * 13 for enabled plugins and 14 for the rest, with the chest sized up to whole rows.
 */
package net.Cyrimex.JavaBeast.AdminPanel.Menus;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class PluginMenu {

    public Inventory inv;

    public PluginMenu(){
        String title = MenuHandler.PluginMenuName;
        int size = Bukkit.getServer().getPluginManager().getPlugins().length;
        // Rounds up to a multiple of nine: 10 plugins give (10 / 9) * 9 + 9 = 18, while exactly 18
        // is left unchanged.
        if(size % 9 != 0){
            size = (size/9)*9+9;
        }
        this.inv = Bukkit.createInventory(null,size,title);
        for(Plugin pl:Bukkit.getServer().getPluginManager().getPlugins()){
                // Both branches build the same pane and differ only in its durability value.
                if(pl.isEnabled()) {
                ItemStack plugin = new ItemStack(Material.STAINED_GLASS_PANE,1,(short)13);
                ItemMeta pluginMeta = plugin.getItemMeta();
                pluginMeta.setDisplayName("§b" + pl.getName());
                List<String> pluginlore = new ArrayList<>();
                pluginlore.add("§4");
                pluginMeta.setLore(pluginlore);
                plugin.setItemMeta(pluginMeta);
                // addItem places the panes in plugin array order, filling slots from 0.
                inv.addItem(plugin);
            }
            else{
                ItemStack plugin = new ItemStack(Material.STAINED_GLASS_PANE,1,(short)14);
                ItemMeta pluginMeta = plugin.getItemMeta();
                pluginMeta.setDisplayName("§b" + pl.getName());
                List<String> pluginlore = new ArrayList<>();
                pluginlore.add("§4");
                pluginMeta.setLore(pluginlore);
                plugin.setItemMeta(pluginMeta);
                inv.addItem(plugin);
            }
        }
    }
}
