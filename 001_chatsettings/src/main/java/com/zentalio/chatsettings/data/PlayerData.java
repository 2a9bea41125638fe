/*
 * Holds one player's chat history for the chat listener: the text and time of the last message it
 * let through.
 */
package com.zentalio.chatsettings.data;

import org.bukkit.entity.Player;

public class PlayerData {
	 
	private String previousMessage;
	/**
	 * Zero means no message yet, so the first message's elapsed time is the whole epoch time.
	 */
	private long lastMessageTime = 0;
	private Player player;
	
	
	public PlayerData(Player player) {
		this.player = player;
	}
	
	public void setPreviousMessage(String message) {
		previousMessage = message;
	}
	
	public void setLastMessageTime(long time) {
		lastMessageTime = time;
	}
	
	public String getPreviousMessage() {
		return previousMessage;
	}
	
	public long getLastMessageTime() {
		return lastMessageTime;
	}	
	
	public Player getPlayer() {
		return player;
	}
}
