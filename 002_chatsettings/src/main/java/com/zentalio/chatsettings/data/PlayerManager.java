package com.zentalio.chatsettings.data;

import java.util.ArrayList;
import java.util.List;

public class PlayerManager {
	
	private static List<PlayerData> players = new ArrayList<PlayerData>();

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
