/*
 * Bukkit plugin entry point that, on enable, writes default config and message files, registers
 * chat, join and quit listeners and the chatsettings command, then tracks players already online.
 * Static fields expose this plugin and the loaded messages to other code.
 */
package com.zentalio.chatsettings;

import com.zentalio.chatsettings.commands.AdminCommands;
import com.zentalio.chatsettings.data.PlayerData;
import com.zentalio.chatsettings.data.PlayerManager;
import com.zentalio.chatsettings.events.PlayerChat;
import com.zentalio.chatsettings.events.PlayerJoin;
import com.zentalio.chatsettings.events.PlayerQuit;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Set at the start of onEnable and null before that; onReload reads the config through it.
     */
    public static JavaPlugin plugin;
    public static YamlConfiguration messages;

    @Override
    public void onEnable() {
        plugin = this;
        setupFiles();
        setupEvents();
        setupCommands();
        // Runs after setupFiles, so the config exists; a missing history-length key reads as 0.
        onReload();

        // The path is relative to the server's working directory and loads only after listeners
        // are registered.
        messages = YamlConfiguration.loadConfiguration(new File("plugins/ChatSettings/messages.yml"));

        getLogger().info("Chat Settings has been enabled!");
    }

    @Override
    public void onDisable() {
        getLogger().info("Chat Settings has been disabled!");
    }

    private void setupEvents() {
        getServer().getPluginManager().registerEvents(new PlayerChat(), this);
        getServer().getPluginManager().registerEvents(new PlayerJoin(), this);
        getServer().getPluginManager().registerEvents(new PlayerQuit(), this);
    }

    // Registers players who are already online when the plugin is enabled
    private void onReload() {
        for (Player p : Bukkit.getOnlinePlayers()) {
            PlayerData player = new PlayerData(p, plugin.getConfig().getInt("anti-spam.history-length"));
            PlayerManager.addPlayer(player);
        }
    }

    private void setupFiles() {
        saveDefaultConfig();
        // Passing false keeps an existing messages.yml instead of overwriting it.
        saveResource("messages.yml", false);
    }

    private void setupCommands() {
        getCommand("chatsettings").setExecutor(new AdminCommands());
    }
}
