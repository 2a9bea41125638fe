/* Stand-in for the Bukkit API: holds the plug-in's listeners and calls their event handlers. */
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private List<Listener> listeners = new ArrayList<Listener>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	// Calls each @EventHandler method whose parameter takes the event; a handler's exception is printed
	public void callEvent(PlayerEvent event) {
		for(Listener listener : listeners) {
			for(Method method : listener.getClass().getMethods()) {
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch(ReflectiveOperationException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	public void disablePlugin(JavaPlugin plugin) {
		plugin.onDisable();
		listeners.clear();
	}
}
