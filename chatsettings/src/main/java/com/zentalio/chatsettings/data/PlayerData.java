/*
 * Holds one player's chat state: a fixed-size history of recent messages, newest first, and the
 * time of their last accepted message.
 */
package com.zentalio.chatsettings.data;

import org.bukkit.entity.Player;

public class PlayerData {
	
	private String[] previousMessages;
	/**
	 * Zero until the first accepted message, so the first message is never inside a slow-mode
	 * window.
	 */
	private long lastMessageTime = 0;
	private Player player;
	
	public PlayerData(Player player, int historyLength) {
		this.player = player;
		// The size is fixed here; later config changes do not resize an existing history.
		previousMessages = new String[historyLength];
	}
	
	/**
	 * The loop copies from the back to the front so nothing is overwritten before it moves. For
	 * example, [a, b, c] becomes [new, a, b]. With length zero, nothing is stored.
	 */
	public void setPreviousMessage(String previousMessage) {
		
		int length = previousMessages.length;
		
		// Shift the history by one and put the new message in front
		for(int i = 1; i <= length; i++) {
			
			if(i < length) {
				previousMessages[length - i] = previousMessages[length - i - 1];
			} else {
				previousMessages[0] = previousMessage;
			}
			
		}
		
	}
	
	public void setLastMessageTime(long time) {
		lastMessageTime = time;
	}
	
	public String[] getPreviousMessages() {
		return previousMessages;
	}
	
	public long getLastMessageTime() {
		return lastMessageTime;
	}
	
	public Player getPlayer() {
		return player;
	}
	
}
