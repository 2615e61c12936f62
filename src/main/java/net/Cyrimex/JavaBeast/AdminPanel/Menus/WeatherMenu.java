/*
 * Builds a fixed nine-slot weather inventory with three labelled glass panes, clear, rain and
 * thunder, at slots 0, 4 and 8. It reads no server state, so every instance looks the same.
 */
package net.Cyrimex.JavaBeast.AdminPanel.Menus;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class WeatherMenu {
    public Inventory inv;
    public WeatherMenu(){
        String title = MenuHandler.WeatherMenuName;
        int size = 9;
        // The title is the shared MenuHandler.WeatherMenuName constant, so changing that string
        // retitles this menu.
        this.inv = Bukkit.createInventory(null,size,title);

        ItemStack clear = new ItemStack(Material.STAINED_GLASS_PANE,1,(short)4);
        ItemMeta clearMeta = clear.getItemMeta();
        clearMeta.setDisplayName("§eclear");
        List<String>  clearlore = new ArrayList<>();
        clearlore.add("§4");
        clearMeta.setLore(clearlore);
        clear.setItemMeta(clearMeta);

        ItemStack rain = new ItemStack(Material.STAINED_GLASS_PANE,1,(short)11);
        ItemMeta rainMeta = rain.getItemMeta();
        rainMeta.setDisplayName("§9rain");
        List<String>  rainlore = new ArrayList<>();
        rainlore.add("§4");
        rainMeta.setLore(rainlore);
        rain.setItemMeta(rainMeta);

        ItemStack thunder = new ItemStack(Material.STAINED_GLASS_PANE,1,(short)15);
        ItemMeta thunderMeta = clear.getItemMeta();
        thunderMeta.setDisplayName("§8thunder");
        List<String>  thunderlore = new ArrayList<>();
        thunderlore.add("§4");
        thunderMeta.setLore(thunderlore);
        thunder.setItemMeta(thunderMeta);

        // Slots 1 to 3 and 5 to 7 stay empty, which spaces the three choices across the row.
        inv.setItem(0,clear);
        inv.setItem(4,rain);
        inv.setItem(8,thunder);
    }
}
