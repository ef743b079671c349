// Stand-in for the Bukkit API (no registry here serves it): only what the plug-in calls.
package org.bukkit.scheduler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private record Task(Plugin plugin, Runnable task, long start, long period) {
	}

	private final List<Task> tasks = new CopyOnWriteArrayList<>();
	private long currentTick;

	public void runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(plugin, task, currentTick + delay, period));
	}

	public void cancelTasks(Plugin plugin) {
		tasks.removeIf(task -> task.plugin() == plugin);
	}

	/**
	 * Called by the server 20 times a second.
	 */
	public void tick() {
		for(Task task : tasks) {
			if(currentTick >= task.start() && (currentTick - task.start()) % task.period() == 0) task.task().run();
		}
		currentTick++;
	}
}
