package app.payment;

import java.util.Timer;
import java.util.TimerTask;

public final class TimeoutManager {
	// region Variables
	public static TimeoutManager instance = new TimeoutManager();
	public Timer timer;
	public Price price;
	// endregion

	// region Constructor
	public TimeoutManager() {
		super();

	}
	// endregion

	// region Getters
	public static Price detachPrice(final TimeoutManager manager) {
		manager.price = null;
		return null;
	}

	public static TimeoutManager getInstance() {
		if (instance == null) {
			instance = new TimeoutManager();
		}
		return instance;
	}
	// endregion

	// region Methods
	public final void cancel() {
		price = null;

		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
	}

	public final boolean confirm(final Price price)
	{
		// Without a pending price anything is accepted.
		boolean ret = true;

		if (this.price != null) {
			ret = this.price.matches(price);
		}
		return ret;
	}

	public final void start(final Price price, final int timeoutGetSeconds)
	{
		// A timeout of -1 disables the timer.
		if (timeoutGetSeconds != -1) {
			this.price = price;
			timer = new Timer();
			timer.schedule(new TimeoutTask((byte) 0), timeoutGetSeconds * 1000);
		}
	}
	// endregion

	// region Payment Timeout Task
	final class TimeoutTask extends TimerTask
	{
		// region Variables
		public TimeoutManager outer = TimeoutManager.this;
		// endregion

		public TimeoutTask(byte unused)
		{
			super();
		}

		@Override
		public final void run()
		{
			TimeoutManager.detachPrice(outer);
		}
	}
	// endregion
}
