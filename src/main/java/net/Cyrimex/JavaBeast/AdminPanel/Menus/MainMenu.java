/*
 * Builds a single-row, nine-slot inventory titled with MenuHandler.MainMenuName that holds six
 * labelled items: player count, plugin count, options, weather, reload and stop. The counts are
 * read once when the constructor runs, so the labels show the server state at build time and go
 * stale if the menu object is kept. The same six items are also gathered into the public items
 * list, in an order that differs from their slots, and slots 3 to 5 stay empty.
 */
package net.Cyrimex.JavaBeast.AdminPanel.Menus;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MainMenu {
    public Inventory inv;
    public List<ItemStack> items = new ArrayList<>();
    public MainMenu(){
        // The local inv shadows the field, so this.inv stays null until the final assignment at
        // the end of the constructor.
        Inventory inv = Bukkit.createInventory(null, 9,MenuHandler.MainMenuName);
        ItemStack stop = new ItemStack(Material.INK_SACK, 1, (short) 1);
        ItemMeta stopMeta = stop.getItemMeta();
        stopMeta.setDisplayName("§4STOP");
        List<String> lore = new ArrayList<>();
        lore.add("§4Stops the server");
        stopMeta.setLore(lore);
        stop.setItemMeta(stopMeta);

        ItemStack plugins = new ItemStack(Material.STAINED_GLASS_PANE,1,(short)9);
        ItemMeta pluginsMeta = stop.getItemMeta();
        // Counts every plugin the manager returns, enabled or not; with 12 loaded the label reads
        // "Plugins (12)".
        pluginsMeta.setDisplayName("§bPlugins ("+Bukkit.getServer().getPluginManager().getPlugins().length+")");
        List<String> pluginslore = new ArrayList<>();
        pluginslore.add("§4");
        pluginsMeta.setLore(pluginslore);
        plugins.setItemMeta(pluginsMeta);

        ItemStack playerList = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
        ItemMeta playerListMeta = playerList.getItemMeta();
        // With 3 players online and a cap of 20 the label becomes "Players (3/20)".
        playerListMeta.setDisplayName("§bPlayers ("+ Bukkit.getOnlinePlayers().size()+"/"+Bukkit.getServer().getMaxPlayers()+")");
        List<String> playerlore = new ArrayList<>();
        playerlore.add("§4");
        playerListMeta.setLore(playerlore);
        playerList.setItemMeta(playerListMeta);

        ItemStack reload = new ItemStack(Material.INK_SACK,1,(short)10);
        ItemMeta reloadMeta = reload.getItemMeta();
        reloadMeta.setDisplayName("§2RELOAD");
        List<String> reloadlore = new ArrayList<>();
        reloadlore.add("§4");
        reloadMeta.setLore(reloadlore);
        reload.setItemMeta(reloadMeta);


        ItemStack weather = new ItemStack(Material.INK_SACK,1,(short)6);
        ItemMeta weatherMeta = reload.getItemMeta();
        weatherMeta.setDisplayName("§9Weather");
        List<String> weatherlore = new ArrayList<>();
        weatherlore.add("§4");
        weatherMeta.setLore(weatherlore);
        weather.setItemMeta(weatherMeta);


        ItemStack options = new ItemStack(Material.PAPER);
        ItemMeta optionsMeta = reload.getItemMeta();
        optionsMeta.setDisplayName("§bOptions");
        List<String> optionslore = new ArrayList<>();
        optionslore.add("§4");
        optionsMeta.setLore(optionslore);
        options.setItemMeta(optionsMeta);

        // A list index does not match a slot: playerList is index 0 and slot 0, but stop is index
        // 1 and slot 8.
        items.add(playerList);
        items.add(stop);
        items.add(reload);
        items.add(plugins);
        items.add(weather);
        items.add(options);
        inv.setItem(0,playerList);
        inv.setItem(1,plugins);
        inv.setItem(2,options);
        inv.setItem(6,weather);
        inv.setItem(7,reload);
        inv.setItem(8,stop);

        this.inv = inv;
    }
}
