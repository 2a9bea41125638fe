/*
 * Drops the quitting player's PlayerData from the shared list, matching by Player identity.
 */
package com.zentalio.chatsettings.events;

import com.zentalio.chatsettings.data.PlayerData;
import com.zentalio.chatsettings.data.PlayerManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit implements Listener {

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		for(PlayerData player : PlayerManager.getPlayers()) {
			if(player.getPlayer() == e.getPlayer()) {
				// The copy-on-write iterator works on a snapshot, so removing here does not
				// disturb the loop.
				PlayerManager.getPlayers().remove(player);
				break;
			}
		}
	}
}
