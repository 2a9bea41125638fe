/*
 * Static list of PlayerData shared by the listeners: join adds, quit removes, chat scans it.
 */
package com.zentalio.chatsettings.data;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerManager {
	
	/**
	 * Copy-on-write lets listeners iterate while another thread adds or removes.
	 */
	private static List<PlayerData> players = new CopyOnWriteArrayList<PlayerData>();

	public static void addPlayer(PlayerData player) {
		players.add(player);
	}
	
	public static void removePlayer(PlayerData player) {
		players.remove(player);
	}
	
	public static List<PlayerData> getPlayers() {
		return players;
	}
}
