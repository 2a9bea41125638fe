/*
 * Looks up a config entry's message, puts the configured prefix and a space before it, and
 * translates & color codes.
 */
package com.zentalio.chatsettings.data;

import com.zentalio.chatsettings.Main;

import org.bukkit.ChatColor;

public class MessageManager {
	
	public static String getMessage(String name) {
		if(Main.plugin.getConfig().contains(name)) {
			String message = Main.plugin.getConfig().getString("prefix") + " " + Main.plugin.getConfig().getString(name + ".message");
			return ChatColor.translateAlternateColorCodes('&', message);
		}
		// Keys missing from the config yield null.
		return null;
	}
}
