/*
 * Builds a nine-slot action inventory for one named player, with kill, heal, teleport, kick and
 * ban items. The title comes from MenuHandler.PlayerHandlerName with {Player} swapped for the
 * given name, so one template serves every target. Items are placed by explicit slot index rather
 * than appended.
 */
package net.Cyrimex.JavaBeast.AdminPanel.Menus;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerHandler {
    public Inventory inv;
    public List<ItemStack> items = new ArrayList<>();
    public PlayerHandler(String name){

        // For a name such as Steve the title becomes "§2Steve§4"; a null name would make replace
        // throw a NullPointerException.
        String title = MenuHandler.PlayerHandlerName.replace("{Player}",name);
        Inventory inv = Bukkit.createInventory(null, 9,title);


        ItemStack heal = new ItemStack(Material.GOLDEN_APPLE);
        ItemMeta healMeta = heal.getItemMeta();
        healMeta.setDisplayName("§aheal");
        List<String> heallore =new ArrayList<>();heallore.add("§4");
        healMeta.setLore(heallore);
        heal.setItemMeta(healMeta);

        ItemStack kill = new ItemStack(Material.DIAMOND_SWORD);
        ItemMeta killMeta = kill.getItemMeta();
        killMeta.setDisplayName("§ckill");
        List<String> killlore =new ArrayList<>();killlore.add("§4");
        killMeta.setLore(killlore);
        kill.setItemMeta(killMeta);

        ItemStack tp = new ItemStack(Material.ENDER_PEARL);
        ItemMeta tpMeta = tp.getItemMeta();
        tpMeta.setDisplayName("§bteleport");
        List<String> tplore =new ArrayList<>();tplore.add("§4");
        tpMeta.setLore(tplore);
        tp.setItemMeta(tpMeta);


        ItemStack ban = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
        ItemMeta banMeta = ban.getItemMeta();
        banMeta.setDisplayName("§cban player");
        List<String> banlore =new ArrayList<>();banlore.add("§4");
        banMeta.setLore(banlore);
        ban.setItemMeta(banMeta);

        ItemStack kick = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
        ItemMeta kickMeta = kick.getItemMeta();
        kickMeta.setDisplayName("§akick player");
        List<String> kicklore =new ArrayList<>();kicklore.add("§4");
        kickMeta.setLore(kicklore);
        kick.setItemMeta(kickMeta);


        // setItem writes by index, so the call order does not matter here; the layout is kill 0,
        // heal 1, teleport 4, kick 7, ban 8, with slots 2, 3, 5 and 6 empty.
        inv.setItem(7,kick);
        inv.setItem(8,ban);
        inv.setItem(4,tp);
        inv.setItem(0,kill);
        inv.setItem(1,heal);

        // The field is assigned only after every slot is filled.
        this.inv = inv;
    }
}
