/*
 * Measures wall-clock milliseconds from start to stop with System.currentTimeMillis. A repeated
 * start or stop is ignored until the running flag flips.
 */
package com.ixvevio.core.utility;

public final class Stopwatch {
	public long startTime =0, elapsedTime = 0;
	public boolean running = false;

	public static Stopwatch startNew() {
		Stopwatch sw = new Stopwatch();
		sw.start();
		return sw;
	}

	public long getElapsedTime() {
		return this.elapsedTime;
	}

	public boolean isRunning() {
		return running;
	}

	public void reset() {
		elapsedTime = 0;
		startTime = 0;
		running = false;
	}

	public void start() {
		if (!running) {
			startTime = System.currentTimeMillis();
			running = true;
		}
	}

	public void stop() {
		if (running) {
			// This overwrites rather than accumulates, so start, stop, start, stop keeps only the
			// last interval. While running, getElapsedTime still returns the previously stored
			// value.
			elapsedTime = System.currentTimeMillis() - startTime;
			running = false;
		}
	}
}
