/*
 * Counts calls to execute and broadcasts each automatic message whenever that count reaches a
 * multiple of its period. register adds this object to RunnableProvider.providers.
 */
package fr.garletec.cmessage.AutoMessages;

import fr.garletec.cmessage.Runnable.IRunnableProvider;
import fr.garletec.cmessage.Runnable.RunnableProvider;

public class AutoCMessageRunnable implements IRunnableProvider{

	private long time = 0;
	
	@Override
	public void execute() {
		for(AutoCMessage autoCMessage : AutoCMessageManager.autoCMessages) {
			// Example with period 5: at time 0 the flag is set, but 0 < 5 blocks sending. At time
			// 5 the lines go out and the flag clears until time 10. A period of 0 makes this
			// modulo throw.
			if(time % autoCMessage.getTime() == 0) autoCMessage.sendable = true;
			if(autoCMessage.sendable && time >= autoCMessage.getTime()) {
				autoCMessage.sendLines();
				autoCMessage.sendable = false;
			}
		}
		time++;
	}

	@Override
	public void register() {
		RunnableProvider.providers.add(this);
	}
}
