/*
 * Contract for tasks run once a second; isChronous picks the server main thread over a background
 * executor.
 */
package fr.garletec.cmessage.Runnable;

public interface IRunnableProvider {
	
	void execute();
	
	void register();

	default boolean isChronous() {
		return false;
	}

}
