/* Stand-in for the Bukkit API: the base of a plug-in's main class, which also loads a plug-in out of its jar. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {

	private Server server;
	private URLClassLoader loader;
	private YamlConfiguration description;
	private File dataFolder;
	private YamlConfiguration config;
	private Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	// Reads plugin.yml out of the jar, loads the jar in a class loader of its own and creates its main class
	public static JavaPlugin load(Server server, File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, JavaPlugin.class.getClassLoader());
		YamlConfiguration description;
		try(Reader reader = new InputStreamReader(loader.findResource("plugin.yml").openStream(), StandardCharsets.UTF_8)) {
			description = YamlConfiguration.loadConfiguration(reader);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.server = server;
		plugin.loader = loader;
		plugin.description = description;
		plugin.dataFolder = new File("plugins", description.getString("name"));
		return plugin;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	// Read from the data folder once
	public YamlConfiguration getConfig() {
		if(config == null) {
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch(IOException e) {
			getLogger().log(Level.SEVERE, "Could not save config.yml", e);
		}
	}

	public void saveDefaultConfig() {
		saveResource("config.yml", false);
	}

	// Copies a file of the jar into the data folder when it is absent there, or when replace is true
	public void saveResource(String resourcePath, boolean replace) {
		File file = new File(dataFolder, resourcePath);
		if(file.exists() && !replace) {
			return;
		}
		file.getParentFile().mkdirs();
		try(InputStream in = loader.findResource(resourcePath).openStream()) {
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch(IOException e) {
			getLogger().log(Level.SEVERE, "Could not save " + resourcePath, e);
		}
	}

	public Logger getLogger() {
		return Logger.getLogger(description.getString("name"));
	}

	public Server getServer() {
		return server;
	}

	// Only a command that plugin.yml declares; any other name gives null
	public PluginCommand getCommand(String name) {
		return description.contains("commands." + name) ? commands.computeIfAbsent(name, PluginCommand::new) : null;
	}
}
