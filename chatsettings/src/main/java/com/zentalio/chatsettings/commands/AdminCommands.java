/*
 * Handles the chatsettings command for senders holding the chatsettings.admin permission, and
 * edits the plugin config from the arguments. The first argument names a config section and the
 * second names an action. Each matching branch writes the new value, saves the config at once, and
 * then sends feedback looked up through MessageManager. The branches are separate if blocks, not
 * else-if, so every block whose condition holds runs in order.
 */
package com.zentalio.chatsettings.commands;

import com.zentalio.chatsettings.Main;
import com.zentalio.chatsettings.data.MessageManager;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class AdminCommands implements CommandExecutor {

	/**
	 * Read once when the class loads, so Main.plugin must already be set before this executor is
	 * first used.
	 */
	private static JavaPlugin plugin = Main.plugin;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("chatsettings") && sender.hasPermission("chatsettings.admin")) {
			
			String feedback;
			
			// The section must already exist as a top-level config key, which limits enable and
			// disable to known sections.
			if(args.length == 2 && plugin.getConfig().contains(args[0])) {
				if(args[1].equalsIgnoreCase("enable")) {
					// Only writes and saves when the flag actually changes; otherwise the sender
					// gets the already-enabled message instead.
					if(!plugin.getConfig().getBoolean(args[0]+".enabled")) {
						plugin.getConfig().set(args[0]+".enabled", true);
						plugin.saveConfig();
						feedback = MessageManager.getMessage(args[0]+"-enabled");
						sender.sendMessage(feedback);
					} else {
						feedback = MessageManager.getMessage(args[0]+"-already-enabled");
						sender.sendMessage(feedback);
					}
				} else if(args[1].equalsIgnoreCase("disable")) {
					// Same pattern as enable: a section whose flag is already false only gets the
					// already-disabled message.
					if(plugin.getConfig().getBoolean(args[0]+".enabled")) {
						plugin.getConfig().set(args[0]+".enabled", false);
						plugin.saveConfig();
						feedback = MessageManager.getMessage(args[0]+"-disabled");
						sender.sendMessage(feedback);
					} else {
						feedback = MessageManager.getMessage(args[0]+"-already-disabled");
						sender.sendMessage(feedback);
					}
				}
			}
			if(args.length > 2) {
				if(plugin.getConfig().contains(args[0]) && args[1].equalsIgnoreCase("message")) {
					// The remaining words are joined with spaces and become the section's warning
					String message = "";
					for(int i = 2; i < args.length; i++) {
						message += (i > 2 ? " " : "") + args[i];
					}
					Main.messages.set(args[0]+"-warning", message);
					try {
						Main.messages.save(new File("plugins/ChatSettings/messages.yml"));
					} catch(IOException e) {
						e.printStackTrace();
					}
					feedback = MessageManager.getMessage(args[0]+"-message-edit");
					sender.sendMessage(feedback);
				}				
				if(args[0].equalsIgnoreCase("bad-words") && args[1].equalsIgnoreCase("add")) {
					// The list is written back with set below so that the added words reach the
					// config before it is saved.
					List<String> words = plugin.getConfig().getStringList("bad-words.words");
					for(int i = 2; i < args.length; i++) {
						words.add(args[i]);
					}
					plugin.getConfig().set("bad-words.words", words);
					plugin.saveConfig();
					feedback = MessageManager.getMessage("bad-words-added");
					sender.sendMessage(feedback);
				}
				if(args[0].equalsIgnoreCase("bad-words") && args[1].equalsIgnoreCase("remove")) {
					List<String> words = plugin.getConfig().getStringList("bad-words.words");
					for(int i = 2; i < args.length; i++) {
						// Each argument removes one exact, case-sensitive match; words not in the
						// list are skipped quietly.
						words.remove(args[i]);
					}
					plugin.getConfig().set("bad-words.words", words);
					plugin.saveConfig();
					feedback = MessageManager.getMessage("bad-words-removed");
					sender.sendMessage(feedback);
				}
			}
			
			// The prefix takes every argument after the first, joined by spaces, and
			// overwrites the old value.
			if(args.length > 1) {
				if(args[0].equalsIgnoreCase("prefix")) {
					String prefix = "";
					for(int i = 1; i < args.length; i++) {
						prefix += (i > 1 ? " " : "") + args[i];
					}
					plugin.getConfig().set("prefix", prefix);
					plugin.saveConfig();
					feedback = MessageManager.getMessage("prefix-change");
					sender.sendMessage(feedback);
				}

			}
			
			// These settings take exactly one value; the numbers are stored as numbers.
			if(args.length == 3) {
				if(args[0].equalsIgnoreCase("anti-spam") && args[1].equalsIgnoreCase("history-length")) {
					plugin.getConfig().set("anti-spam.history-length", Integer.parseInt(args[2]));
					plugin.saveConfig();
					feedback = MessageManager.getMessage("anti-spam-history");
					sender.sendMessage(feedback);
				}
				if(args[0].equalsIgnoreCase("slow-mode") && args[1].equalsIgnoreCase("time")) {
					plugin.getConfig().set("slow-mode.time", Integer.parseInt(args[2]));
					plugin.saveConfig();
					feedback = MessageManager.getMessage("slow-mode-time");
					sender.sendMessage(feedback);
				}
				if(args[0].equalsIgnoreCase("bad-words") && args[1].equalsIgnoreCase("censor-char")) {
					plugin.getConfig().set("bad-words.censor-char", args[2]);
					plugin.saveConfig();
					feedback = MessageManager.getMessage("bad-words-char");
					sender.sendMessage(feedback);
				}
			}

			return true;
		} else {
			return false;
		}
	}

}
