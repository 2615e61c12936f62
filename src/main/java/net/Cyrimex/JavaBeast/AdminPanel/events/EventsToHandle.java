/*
 * Cancels entity damage, block breaking, block placing, achievement awards and chat whenever the
 * plugin config holds the matching key set to false. Each handler reads the config again on every
 * event, so a value flipped by the options menu takes effect on the next event without a reload.
 */
package net.Cyrimex.JavaBeast.AdminPanel.events;

import net.Cyrimex.JavaBeast.AdminPanel.Plugin;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerAchievementAwardedEvent;

public class EventsToHandle implements Listener{

	@EventHandler
	public void onDamage(EntityDamageEvent e){
		FileConfiguration config = Plugin.getPlugin().getConfig();
		// The contains check means a missing key never cancels: "damage: false" blocks damage,
		// while "damage: true" or no key lets it through.
		if(config.contains("damage") && !config.getBoolean("damage")){
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onBreak(BlockBreakEvent e){
		FileConfiguration config = Plugin.getPlugin().getConfig();
		if(config.contains("break") && !config.getBoolean("break")){
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPlace(BlockPlaceEvent e){
		FileConfiguration config = Plugin.getPlugin().getConfig();
		if(config.contains("place") && !config.getBoolean("place")){
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onAchivementAwarded(PlayerAchievementAwardedEvent e){
		FileConfiguration config = Plugin.getPlugin().getConfig();
		// The key is spelled "achivements", the same spelling the options menu writes, so the two
		// must change together.
		if(config.contains("achivements") && !config.getBoolean("achivements")){
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e){
		FileConfiguration config = Plugin.getPlugin().getConfig();
		if(config.contains("chat") && !config.getBoolean("chat")){
			e.setCancelled(true);
		}
	}
}
