package app.checkout;

import android.content.Context;

import java.util.TimerTask;

/**
 * Refresh Task
 * 
 */
public final class RefreshTask extends TimerTask {

	// Control-flow guard counters
	public static int taskSeed = 1;
	public static int taskIndex = 0;
	// Manager
	public CheckoutManager service;
	
	// Context
	public Context context;
	
	/**
	 * Creates a new instance
	 * 
	 * @param service service
	 * @param context context
	 */
	public RefreshTask(final CheckoutManager service, final Context context) {
		this.service = service;
		this.context = context;
	}
	
	@Override
	public final void run() {
		// From taskSeed 1, step is 32 and next is 57, so neither check throws.
		int step = taskSeed + 31;
		taskIndex = step % 128;
		// The refresh runs before the parity check, so it has already happened if the check
		// throws. An exception escaping run ends the java.util.Timer thread running this task.
		CheckoutManager.getRefresher(this.service).refresh(this.context);
		if (step % 2 != 0) {
			throw new NullPointerException();
		}
		int next = taskIndex + 25;
		taskSeed = next % 128;
		if (next % 2 == 0) {
			throw new ArithmeticException("/ by zero");
		}
	}
	
}
