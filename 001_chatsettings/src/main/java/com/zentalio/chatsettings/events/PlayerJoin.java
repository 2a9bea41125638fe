/*
 * Creates a fresh PlayerData for each joining player and adds it to the shared list, so the chat
 * listener can find and track them.
 */
package com.zentalio.chatsettings.events;

import com.zentalio.chatsettings.data.PlayerData;
import com.zentalio.chatsettings.data.PlayerManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		PlayerData player = new PlayerData(e.getPlayer());
		PlayerManager.addPlayer(player);
	}

}
