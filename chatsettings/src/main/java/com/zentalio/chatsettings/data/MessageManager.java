/*
 * Builds player-facing text from the messages YAML file. It looks up the named entry, fills in
 * placeholders, and puts the result into the config's format string, replacing $prefix$ and
 * $message$. Finally it turns &-codes into colours. Both overloads return null when the name is
 * not set.
 */
package com.zentalio.chatsettings.data;

import com.zentalio.chatsettings.Main;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class MessageManager {
	
	/**
	 * Both fields are copied from Main when this class loads, so Main must set them before any
	 * message is requested.
	 */
	private static JavaPlugin plugin = Main.plugin;
	private static YamlConfiguration messages = Main.messages;
	
	public static String getMessage(PlayerData player, String name) {
		
		if(messages.isSet(name)) {
			
			String message = messages.getString(name)
					.replace("$time$", Integer.toString(plugin.getConfig().getInt("slow-mode.time")))
					.replace("$history-length$", Integer.toString(plugin.getConfig().getInt("anti-spam.history-length")))
					.replace("$remaining-time$", Integer.toString((int) (player.getLastMessageTime() + plugin.getConfig().getLong("slow-mode.time") * 1000L -System.currentTimeMillis())/1000));
										
			String feedback = plugin.getConfig().getString("format").replace("$prefix$", plugin.getConfig().getString("prefix")).replace("$message$", message);
			
			return ChatColor.translateAlternateColorCodes('&',feedback);
			
		} else {
			return null;
		}
		
	}
	
	/**
	 * Same as above but without placeholder substitution, so it needs no player.
	 */
	public static String getMessage(String name) {
		
		if(messages.isSet(name)) {
			
			String message = messages.getString(name);
			
			String feedback = plugin.getConfig().getString("format").replace("$prefix$", plugin.getConfig().getString("prefix")).replace("$message$", message);
			
			return ChatColor.translateAlternateColorCodes('&',feedback);
			
		} else {
			return null;
		}
		
	}
	
	
	
}
