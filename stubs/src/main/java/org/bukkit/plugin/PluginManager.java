// Stand-in for the Bukkit API (no registry here serves it): only what the plug-in calls.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class PluginManager {

	private record Handler(Plugin plugin, Listener listener, Method method, EventPriority priority) {
	}

	private final List<Handler> handlers = new CopyOnWriteArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for(Method method : listener.getClass().getMethods()) {
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			if(annotation != null) handlers.add(new Handler(plugin, listener, method, annotation.priority()));
		}
		handlers.sort(Comparator.comparing(Handler::priority));
	}

	/**
	 * Hands the event to each @EventHandler method that takes its type.
	 */
	public void callEvent(Object event) throws ReflectiveOperationException {
		for(Handler handler : handlers) {
			if(handler.method().getParameterTypes()[0].isInstance(event)) handler.method().invoke(handler.listener(), event);
		}
	}

	public void enablePlugin(Plugin plugin) {
		plugin.setEnabled(true);
	}

	/**
	 * Runs onDisable, then drops the plug-in's listeners and timer tasks.
	 */
	public void disablePlugin(Plugin plugin) {
		if(!plugin.isEnabled()) return;
		plugin.setEnabled(false);
		handlers.removeIf(handler -> handler.plugin() == plugin);
		Bukkit.getScheduler().cancelTasks(plugin);
	}
}
