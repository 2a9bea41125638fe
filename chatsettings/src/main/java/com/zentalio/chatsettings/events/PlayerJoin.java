/*
 * Registers a fresh PlayerData for every joining player, and PlayerChat later finds that entry by
 * comparing players.
 */
package com.zentalio.chatsettings.events;

import com.zentalio.chatsettings.Main;
import com.zentalio.chatsettings.data.PlayerData;
import com.zentalio.chatsettings.data.PlayerManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PlayerJoin implements Listener {
	
	private static JavaPlugin plugin = Main.plugin;
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		
		// The history length is read at join time, so a changed setting only affects players who
		// join afterwards.
		PlayerData player = new PlayerData(e.getPlayer(), plugin.getConfig().getInt("anti-spam.history-length"));
		PlayerManager.addPlayer(player);
		
	}
	
	
	
}
