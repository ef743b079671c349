/*
 * Lists the providers to register at startup; each constant builds its provider once, and
 * register() passes the call on to it.
 */
package fr.garletec.cmessage.Runnable;

import fr.garletec.cmessage.AutoMessages.AutoCMessageRunnable;

public enum EnumRunnable {

	MessageRunnable(new AutoCMessageRunnable());
	
	private IRunnableProvider provider;
	
	EnumRunnable(IRunnableProvider provider) {
		this.provider = provider;
	}
	
	public void register() {
		this.provider.register();
	}
	
}
