/*
 * Stand-in for a Bukkit server: loads one plug-in jar, enables it and plays its players from console
 * lines: join NAME [PERMISSION...], chat NAME TEXT..., quit NAME, reload, and stop (or the end of
 * input). Whatever a player is sent is printed as [to NAME] text.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private Map<String, Player> players = new LinkedHashMap<String, Player>();
	private PluginManager pluginManager = new PluginManager();
	private File jar;
	private JavaPlugin plugin;

	public Server(File jar) throws Exception {
		this.jar = jar;
		Bukkit.server = this;
		enable();
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
		Server server = new Server(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				server.run(line);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		server.disable();
	}

	// Runs one console line but stop
	public void run(String line) throws Exception {
		String[] words = line.trim().split(" ", 3);
		String rest = words.length > 2 ? words[2] : "";
		switch(words[0]) {
			case "join":
				Player player = new Player(words[1], Arrays.asList(rest.split(" ")));
				players.put(words[1], player);
				pluginManager.callEvent(new PlayerJoinEvent(player));
				break;
			case "chat":
				chat(players.get(words[1]), rest);
				break;
			case "quit":
				pluginManager.callEvent(new PlayerQuitEvent(players.remove(words[1])));
				break;
			case "reload":
				disable();
				enable();
				break;
			default:
				System.out.println("Unknown line: " + line);
		}
	}

	// A command when the text starts with /, else a chat message that all see unless it is cancelled
	private void chat(Player player, String text) {
		if(text.startsWith("/")) {
			String[] words = text.substring(1).split(" ");
			PluginCommand command = plugin.getCommand(words[0]);
			command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
			return;
		}
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
		pluginManager.callEvent(event);
		if(!event.isCancelled()) {
			System.out.println("<" + player.getName() + "> " + event.getMessage());
		}
	}

	private void enable() throws Exception {
		plugin = JavaPlugin.load(this, jar);
		plugin.onEnable();
	}

	public void disable() {
		pluginManager.disablePlugin(plugin);
	}

	public JavaPlugin getPlugin() {
		return plugin;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
