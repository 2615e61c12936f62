/*
 * Answers the panel command: a console sender gets a refusal with the console prefix, a player
 * without adminpanels.command.panel gets a prefixed error, and a permitted player gets the main
 * menu. Every branch returns true, which in Bukkit means no usage text is shown.
 */
package net.Cyrimex.JavaBeast.AdminPanel.commands;

import net.Cyrimex.JavaBeast.AdminPanel.Menus.MainMenu;
import net.Cyrimex.JavaBeast.AdminPanel.Plugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /panel: opens the main menu for a player with adminpanels.command.panel.
 */
public class PanelCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        if(!(sender instanceof Player)){
            sender.sendMessage(Plugin.getConsolePrefix()+" This command is only for players.");
            return true;
        }
        Player p = (Player) sender;
        if(!p.hasPermission("adminpanels.command.panel")){
            p.sendMessage(Plugin.getPrefix()+"§cYou do not have permission to use this command.");
            return true;
        }
        // A new MainMenu is built on every call instead of being reused, and its inv field is the
        // inventory put on the player's screen.
        p.openInventory(new MainMenu().inv);
        return true;
    }
}
