/*
 * Routes inventory clicks to the admin menus by inventory title: main, player list, per-player
 * actions, plugins, weather and options. The main menu and player list open further menus by
 * building new menu objects and opening their inventories. The per-player menu acts on the player
 * whose name is left after its title's colour codes are stripped. The plugin menu toggles a
 * plugin, the weather menu runs console commands, and the options menu flips a boolean in the
 * shared plugin config that EventsToHandle reads, then saves it.
 */
package net.Cyrimex.JavaBeast.AdminPanel.events;

import net.Cyrimex.JavaBeast.AdminPanel.Menus.MenuHandler;
import net.Cyrimex.JavaBeast.AdminPanel.Menus.OptionsMenu;
import net.Cyrimex.JavaBeast.AdminPanel.Menus.PlayerHandler;
import net.Cyrimex.JavaBeast.AdminPanel.Menus.PlayerMenu;
import net.Cyrimex.JavaBeast.AdminPanel.Menus.PluginMenu;
import net.Cyrimex.JavaBeast.AdminPanel.Menus.WeatherMenu;
import net.Cyrimex.JavaBeast.AdminPanel.Plugin;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Menus are recognised by inventory title. Each branch requires adminpanels.command.panel and
 * cancels the click so items cannot be taken out of the menu; a click on an empty slot, whose AIR
 * item has no meta, then does nothing.
 */
public class InvClickEvent implements Listener{

	
	@EventHandler
	public void onInvClick(InventoryClickEvent e){
		// clicks outside of any inventory have no clicked inventory
		if(e.getClickedInventory() == null){
			return;
		}
		// The exact-title branches are tested before the per-player branch, whose test only looks
		// for two colour codes, so a fixed menu title containing both would still reach its own
		// branch.
		if(e.getClickedInventory().getTitle().equals(MenuHandler.MainMenuName)){
			if(!e.getWhoClicked().hasPermission("adminpanels.command.panel")){
				return;
			}
			e.setCancelled(true);
			if(e.getCurrentItem().getItemMeta() == null){
				return;
			}
			// Only items whose first lore line holds the §4 code act as buttons; other items in
			// the main menu do nothing.
			if(e.getCurrentItem().getItemMeta().getLore().get(0).contains("§4")){
				// Players and Plugins match by prefix, so their names may carry extra text after
				// the label, while the other buttons need an exact name.
				if(e.getCurrentItem().getItemMeta().getDisplayName().startsWith("§bPlayers")){
					e.getWhoClicked().closeInventory();
					e.getWhoClicked().openInventory(new PlayerMenu().inv);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§4STOP")){
					Bukkit.shutdown();
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§2RELOAD")){
					// Runs "rl" as the console, so the clicker's own command permissions play no
					// part.
					Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "rl");
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().startsWith("§bPlugins")){
					e.getWhoClicked().closeInventory();
					e.getWhoClicked().openInventory(new PluginMenu().inv);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§9Weather")){
					e.getWhoClicked().closeInventory();
					e.getWhoClicked().openInventory(new WeatherMenu().inv);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§bOptions")){
					e.getWhoClicked().closeInventory();
					e.getWhoClicked().openInventory(new OptionsMenu().inv);
				}
			}
			
		}else if(e.getClickedInventory().getTitle().equals(MenuHandler.PlayerMenuName)){
			if(!e.getWhoClicked().hasPermission("adminpanels.command.panel")){
				return;
			}
			e.setCancelled(true);
			if(e.getCurrentItem().getItemMeta() == null){
				return;
			}
			
			// A §b code in the first lore line marks a player item; stripping §2 and §b from its
			// name leaves the player name, e.g. "§2Steve" becomes "Steve", which PlayerHandler
			// receives.
			if(e.getCurrentItem().getItemMeta().getLore().get(0).contains("§b")){
				e.getWhoClicked().closeInventory();
				e.getWhoClicked().openInventory(new PlayerHandler(e.getCurrentItem().getItemMeta().getDisplayName().replace("§2", "").replace("§b", "")).inv);
			}
		}else if(e.getClickedInventory().getTitle().contains("§4") && e.getClickedInventory().getTitle().contains("§2")){
			if(!e.getWhoClicked().hasPermission("adminpanels.command.panel")){
				return;
			}
			
			e.setCancelled(true);
			if(e.getCurrentItem().getItemMeta() == null){
				return;
			}
			
			if(e.getCurrentItem().getItemMeta().getLore().get(0).contains("§4")){
				// The target may have left since this menu was opened.
				if(Bukkit.getPlayer(e.getClickedInventory().getTitle().replace("§2", "").replace("§4", "")) == null){
					return;
				}
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§akick player")){
					Player t = Bukkit.getPlayer(e.getClickedInventory().getTitle().replace("§2", "").replace("§4", ""));
					t.kickPlayer(null);
					e.getWhoClicked().sendMessage(Plugin.getPrefix()+"§cYou kicked the player "+ t.getName()+ ".");
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§cban player")){
					Player t = Bukkit.getPlayer(e.getClickedInventory().getTitle().replace("§2", "").replace("§4", ""));
					// The ban flag is set before the kick, so the player is both removed now and
					// marked as banned.
					t.setBanned(true);
					t.kickPlayer(null);
					e.getWhoClicked().sendMessage(Plugin.getPrefix()+"§cYou baned the player "+ t.getName()+ ".");
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§bteleport")){
					Player t = Bukkit.getPlayer(e.getClickedInventory().getTitle().replace("§2", "").replace("§4", ""));
					// Moves the clicker to the target, not the target to the clicker.
					e.getWhoClicked().teleport(t);
					e.getWhoClicked().sendMessage(Plugin.getPrefix()+"§b You were teleported.");
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§ckill")){
					Player t = Bukkit.getPlayer(e.getClickedInventory().getTitle().replace("§2", "").replace("§4", ""));
					t.setHealth(0.0);
					e.getWhoClicked().sendMessage(Plugin.getPrefix()+"§b You killed the player "+ t.getName()+ ".");
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aheal")){
					Player t = Bukkit.getPlayer(e.getClickedInventory().getTitle().replace("§2", "").replace("§4", ""));
					t.setHealth(t.getMaxHealth());
					// Together with full health, a food level of 20 fills the hunger bar.
					t.setFoodLevel(20);
					e.getWhoClicked().sendMessage(Plugin.getPrefix()+"§b You healed the player "+ t.getName()+ ".");
				}
			}
		}else if(e.getClickedInventory().getTitle().equals(MenuHandler.PluginMenuName)){
			if(!e.getWhoClicked().hasPermission("adminpanels.command.panel")){
				return;
			}
			
			e.setCancelled(true);
			if(e.getCurrentItem().getItemMeta() == null){
				return;
			}
			
			// The display name with §b removed must equal the plugin's registered name for the
			// lookup to find it.
			String pluginName = e.getCurrentItem().getItemMeta().getDisplayName().replace("§b", "");
			org.bukkit.plugin.Plugin pl = Bukkit.getPluginManager().getPlugin(pluginName);
			// Flips the plugin's current state, then reopens a new PluginMenu so the list is built
			// again after the change.
			if(pl.isEnabled()){
				Bukkit.getPluginManager().disablePlugin(pl);
			}else{
				Bukkit.getPluginManager().enablePlugin(pl);
			}
			e.getWhoClicked().closeInventory();
			e.getWhoClicked().openInventory(new PluginMenu().inv);
		}else if(e.getClickedInventory().getTitle().equals(MenuHandler.WeatherMenuName)){
			if(!e.getWhoClicked().hasPermission("adminpanels.command.panel")){
				return;
			}
			
			e.setCancelled(true);
			if(e.getCurrentItem().getItemMeta() == null){
				return;
			}
			
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§eclear")){
				// Weather changes run as console commands, so the clicker needs no weather
				// permission, only the panel one.
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "weather clear");
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§9rain")){
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "weather rain");
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§8thunder")){
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "weather thunder");
			}
		}else if(e.getClickedInventory().getTitle().equals(MenuHandler.OptionsMenuName)){
			if(!e.getWhoClicked().hasPermission("adminpanels.command.panel")){
				return;
			}
			
			e.setCancelled(true);
			if(e.getCurrentItem().getItemMeta() == null){
				return;
			}
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§c§ldamage")){
				FileConfiguration config = Plugin.getPlugin().getConfig();
				// The current value comes from the lore text after "§bdamage: "; parseBoolean is
				// true only for "true" in any case, so lore "§bdamage: true" writes damage=false
				// and EventsToHandle then cancels damage, while any other text reads as false and
				// writes true.
				boolean damage = Boolean.parseBoolean(e.getCurrentItem().getItemMeta().getLore().get(0).replace("§bdamage: ", ""));
				// config.set changes only the in-memory config, which the listeners read at once;
				// the save after the branches writes it to disk.
				config.set("damage",!damage);
				
				e.getWhoClicked().closeInventory();
				// A fresh OptionsMenu is opened instead of editing the open inventory.
				e.getWhoClicked().openInventory(new OptionsMenu().inv);
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§2§lBreak")){
				FileConfiguration config = Plugin.getPlugin().getConfig();
				boolean break_ = Boolean.parseBoolean(e.getCurrentItem().getItemMeta().getLore().get(0).replace("§bbreak: ", ""));
				config.set("break",!break_);
				
				e.getWhoClicked().closeInventory();
				e.getWhoClicked().openInventory(new OptionsMenu().inv);
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§2§lPlace")){
				FileConfiguration config = Plugin.getPlugin().getConfig();
				boolean place = Boolean.parseBoolean(e.getCurrentItem().getItemMeta().getLore().get(0).replace("§bplace: ", ""));
				config.set("place",!place);
				
				e.getWhoClicked().closeInventory();
				e.getWhoClicked().openInventory(new OptionsMenu().inv);
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§5§lAchivements")){
				FileConfiguration config = Plugin.getPlugin().getConfig();
				boolean achivements = Boolean.parseBoolean(e.getCurrentItem().getItemMeta().getLore().get(0).replace("§bachivements: ", ""));
				// Written with the same "achivements" spelling that EventsToHandle checks.
				config.set("achivements",!achivements);
				
				e.getWhoClicked().closeInventory();
				e.getWhoClicked().openInventory(new OptionsMenu().inv);
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§b§lChat")){
				FileConfiguration config = Plugin.getPlugin().getConfig();
				boolean chat = Boolean.parseBoolean(e.getCurrentItem().getItemMeta().getLore().get(0).replace("§bchat: ", ""));
				// The stored value is the opposite of what the lore showed, so clicking the item
				// again flips it back.
				config.set("chat",!chat);
				
				e.getWhoClicked().closeInventory();
				e.getWhoClicked().openInventory(new OptionsMenu().inv);
			}
			// Saves after every click on an item in the options menu, including items that changed
			// nothing.
			Plugin.getPlugin().saveConfig();
		}
	}
}
