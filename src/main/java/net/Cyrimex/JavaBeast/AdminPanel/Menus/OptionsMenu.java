/*
 * Builds a nine-slot options inventory that shows five on/off settings read from the plugin's
 * config: damage, break, place, achivements and chat. Each flag starts true and is overwritten
 * only when its key exists, and its value is then printed into the lore of its own item. The
 * constructor needs Plugin.getPlugin() to be set, which happens in onEnable. It only reads the
 * config and writes no setting back.
 */
package net.Cyrimex.JavaBeast.AdminPanel.Menus;

import java.util.ArrayList;
import java.util.List;

import net.Cyrimex.JavaBeast.AdminPanel.Plugin;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class OptionsMenu {
    public Inventory inv;

    public OptionsMenu(){
        String title = MenuHandler.OptionsMenuName;
        int size = 9;
        this.inv = Bukkit.createInventory(null,size,title);
        boolean isDamage = true;
        boolean isBreak = true;
        boolean isPlace = true;
        boolean isAchivements = true;
        boolean isChat = true;
        FileConfiguration config = Plugin.getPlugin().getConfig();
        // Checking contains first keeps true as the default for an absent key, since getBoolean on
        // a missing path with no default gives false.
        if(config.contains("damage")){
            isDamage = config.getBoolean("damage");
        }
        if(config.contains("break")){
            isBreak = config.getBoolean("break");
        }
        if(config.contains("place")){
            isPlace = config.getBoolean("place");
        }
        // The key is spelled "achivements", so a config entry must use that exact spelling to be
        // picked up.
        if(config.contains("achivements")){
            isAchivements = config.getBoolean("achivements");
        }
        if(config.contains("chat")){
            isChat = config.getBoolean("chat");
        }

        ItemStack damage = new ItemStack(Material.IRON_SWORD);
        ItemMeta damageMeta = damage.getItemMeta();
        damageMeta.setDisplayName("§c§ldamage");
        List<String> damageLore = new ArrayList<>();
        // With damage: false in the config, this lore line reads "damage: false" after the colour
        // code.
        damageLore.add("§bdamage: " + isDamage);
        damageMeta.setLore(damageLore);
        damage.setItemMeta(damageMeta);

        ItemStack breakBlock = new ItemStack(Material.GRASS);
        ItemMeta breakMeta = breakBlock.getItemMeta();
        breakMeta.setDisplayName("§2§lBreak");
        List<String> breakLore = new ArrayList<>();
        breakLore.add("§bbreak: " + isBreak);
        breakMeta.setLore(breakLore);
        breakBlock.setItemMeta(breakMeta);

        ItemStack placeBlock = new ItemStack(Material.GRASS);
        ItemMeta placeMeta = placeBlock.getItemMeta();
        placeMeta.setDisplayName("§2§lPlace");
        List<String> placeLore = new ArrayList<>();
        placeLore.add("§bplace: " + isPlace);
        placeMeta.setLore(placeLore);
        placeBlock.setItemMeta(placeMeta);

        ItemStack achivements = new ItemStack(Material.BOOK);
        ItemMeta achivementsMeta = achivements.getItemMeta();
        achivementsMeta.setDisplayName("§5§lAchivements");
        List<String> achivementsLore = new ArrayList<>();
        achivementsLore.add("§bachivements: " + isAchivements);
        achivementsMeta.setLore(achivementsLore);
        achivements.setItemMeta(achivementsMeta);

        ItemStack chat = new ItemStack(Material.STAINED_GLASS_PANE,1,(short)9);
        ItemMeta chatMeta = chat.getItemMeta();
        chatMeta.setDisplayName("§b§lChat");
        List<String> chatLore = new ArrayList<>();
        chatLore.add("§bchat: " + isChat);
        chatMeta.setLore(chatLore);
        chat.setItemMeta(chatMeta);

        // addItem puts each stack in the first free slot, so this call order fixes the layout as
        // slots 0 to 4 and leaves 5 to 8 empty.
        inv.addItem(damage);
        inv.addItem(breakBlock);
        inv.addItem(placeBlock);
        inv.addItem(achivements);
        inv.addItem(chat);
    }
}
