/*
 * Filters chat per sender: finds the sender's PlayerData by identity, then runs slow mode,
 * anti-spam and bad-word masking in that order. A cancel sends the configured notice, skips the
 * later checks and leaves the stored time and text unchanged. Senders without PlayerData pass
 * through untouched.
 */
package com.zentalio.chatsettings.events;

import com.zentalio.chatsettings.Main;
import com.zentalio.chatsettings.data.MessageManager;
import com.zentalio.chatsettings.data.PlayerData;
import com.zentalio.chatsettings.data.PlayerManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerChat implements Listener {
	
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e) {
		for(PlayerData player : PlayerManager.getPlayers()) {
			
			if(player.getPlayer() == e.getPlayer()) {
				
				if(Main.plugin.getConfig().getBoolean("slow-mode.enabled")){
						
						// Example: with slow-mode.time 3000 and the last message at 10000 ms, a
						// message at 12000 ms (2000 elapsed) is cancelled.
						if(System.currentTimeMillis() - player.getLastMessageTime() < Main.plugin.getConfig().getLong("slow-mode.time")) {
							e.setCancelled(true);
							player.getPlayer().sendMessage(MessageManager.getMessage("slow-mode"));
							break;
						} 
				}
				if(Main.plugin.getConfig().getBoolean("anti-spam.enabled")) {
						
						// The stored text is the already-masked form, so a repeated bad word is
						// compared after masking.
						if(e.getMessage().equals(player.getPreviousMessage())) {
							e.setCancelled(true);
							player.getPlayer().sendMessage(MessageManager.getMessage("anti-spam"));
							break;
						}
				}
				if(Main.plugin.getConfig().getBoolean("bad-words.enabled")) {
					for(String word : Main.plugin.getConfig().getStringList("bad-words.words")) {
						
						if(e.getMessage().contains(word)) {
							String censor = "";
							// One censor-char per letter, so a four-letter word becomes four
							// censor characters.
							for(int i = 0; i < word.length(); i++) {
								censor += Main.plugin.getConfig().getString("bad-words.censor-char");
							}
							e.setMessage(e.getMessage().replace(word, censor));
						}
					}
				}
				// Remember this message for the slow-mode and anti-spam checks
				player.setLastMessageTime(System.currentTimeMillis());
				player.setPreviousMessage(e.getMessage());
				break;
			}
		}
	}
}
