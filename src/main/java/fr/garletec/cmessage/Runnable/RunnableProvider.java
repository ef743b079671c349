/*
 * Registers every listed provider, then runs each one once a second on one of two clocks, chosen
 * by isChronous.
 */
package fr.garletec.cmessage.Runnable;

import fr.garletec.cmessage.Main;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;

public class RunnableProvider {

	public static List<IRunnableProvider> providers;
	private ScheduledFuture<?> updateTask;
	
	
	public RunnableProvider() {

		// Recreated before the register calls, so providers left from an earlier construction are
		// dropped.
		providers = new ArrayList<>();
		for(EnumRunnable v : EnumRunnable.values()) {
			v.register();
		}
		
		// Non-chronous providers start after a one-second delay and repeat every second; each run
		// is handed to a second executor instead of running on the scheduling thread.
		setUpdateTask(Main.getInstance().getScheduledExecutorService().scheduleAtFixedRate(() ->	{
			for(IRunnableProvider provider : providers) {
				if(!provider.isChronous()) {
					Main.getInstance().getExecutorMonoThread().execute(provider::execute);
				}
			}
		}, 1, 1, TimeUnit.SECONDS));

		// Chronous providers run on the server main thread every 20 ticks, about one second at 20
		// ticks per second, starting at once.
		Bukkit.getScheduler().runTaskTimer(Main.getInstance(), new Runnable() {
			@Override
			public void run() {
				for(IRunnableProvider provider : providers) {
					if(provider.isChronous()) {
						provider.execute();
					}
				}
			}
		}, 0L, 20L);

	}

	public ScheduledFuture<?> getUpdateTask() {
		return updateTask;
	}

	public void setUpdateTask(ScheduledFuture<?> updateTask) {
		this.updateTask = updateTask;
	}
	
	
	
}
