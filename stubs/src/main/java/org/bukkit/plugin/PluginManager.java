// Stand-in for Bukkit's PluginManager: the loaded plug-ins and the listeners that events reach.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	public final Map<String, Object> plugins = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();

	public Object getPlugin(String name) {
		return plugins.get(name);
	}

	public void registerEvents(Listener listener, Object plugin) {
		listeners.add(listener);
	}

	public void disablePlugin(JavaPlugin plugin) {
		plugin.setEnabled(false);
	}

	public void callEvent(Event event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.setAccessible(true);
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						// A handler's exception stops dispatch here, whereas Bukkit logs it and
						// goes on to other handlers.
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}
}
