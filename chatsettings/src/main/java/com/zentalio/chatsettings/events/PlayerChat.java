/*
 * Filters chat for every message by finding the sender's PlayerData and applying the checks in
 * order. Admins skip all checks. Slow mode and anti-spam can block the message, and bad-words
 * masking only rewrites it. An accepted message updates the sender's time and history, and a
 * blocked one is cancelled with a warning sent to the sender.
 */
package com.zentalio.chatsettings.events;

import com.zentalio.chatsettings.Main;
import com.zentalio.chatsettings.data.MessageManager;
import com.zentalio.chatsettings.data.PlayerData;
import com.zentalio.chatsettings.data.PlayerManager;

import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PlayerChat implements Listener {
	
	private static JavaPlugin plugin = Main.plugin;
	
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e) {
		
		// Captured before censoring, so the history keeps the uncensored text for later anti-spam
		// comparison.
		String msg = e.getMessage();
		
		boolean send = true;
		String feedback = "";
		PlayerData p = null;
				
		check: for(PlayerData player : PlayerManager.getPlayers()) {
			
			
			// Matches by reference, so it depends on PlayerJoin having stored this same Player
			// object.
			if(player.getPlayer() != e.getPlayer()) {				
				continue;
			}
			p = player;
			
			// Ignore when player has admin permisssions
			if(p.getPlayer().hasPermission("chatsettings.admin")) {
				break check;
			}
			
			// Slow mode
			if(plugin.getConfig().getBoolean("slow-mode.enabled") && !p.getPlayer().hasPermission("chatsettings.notaffected.slowmode") && (System.currentTimeMillis()-player.getLastMessageTime()) < plugin.getConfig().getLong("slow-mode.time") *1000) {
				feedback = MessageManager.getMessage(player, "slow-mode-warning");
				send = false;
				
				break check;
			}
			
			//AntiSpam
			if(plugin.getConfig().getBoolean("anti-spam.enabled") && !p.getPlayer().hasPermission("chatsettings.notaffected.antispam")) {
				
				// Empty history slots are null, and equals with null is false, so unused slots
				// never match.
				for(String message : player.getPreviousMessages()) {
					if(e.getMessage().equals(message)) {
						feedback = MessageManager.getMessage(player, "anti-spam-warning");
						send = false;
						
						break check;
					}
				}
				
			}
			
			
			// Bad Words
			if(plugin.getConfig().getBoolean("bad-words.enabled")  && !p.getPlayer().hasPermission("chatsettings.notaffected.badwords")) {
				
				List<String> words = plugin.getConfig().getStringList("bad-words.words");
				for(String word : words) {
					
					if(e.getMessage().contains(word)) {
						String censor = "";
						// Builds one censor string per character, so "heck" with "*" becomes
						// "****" and the length is kept.
						for(int i = 0; i<word.length(); i++) {
							censor += plugin.getConfig().getString("bad-words.censor-char");
						}
						e.setMessage(e.getMessage().replace(word, censor));
					}
					
				}
			}
			
			// Only one PlayerData entry is examined once found.
			break check;
		}
		
		// Remember the message or block it
		if(send) {
			p.setLastMessageTime(System.currentTimeMillis());
			p.setPreviousMessage(msg);
		} else {
			e.setCancelled(true);
			p.getPlayer().sendMessage(feedback);
		}
		
	}
	
}
