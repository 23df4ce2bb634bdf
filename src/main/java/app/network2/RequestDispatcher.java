/*
 * Background thread that moves requests from the queue's pending list into running ones, starting
 * one thread per request while the running count stays below maxConcurrent.
 */
package app.network2;

import app.http.Task;

public class RequestDispatcher extends Thread {

	public final RequestQueue queue;

	public RequestDispatcher(RequestQueue queue) {
		this.queue = queue;
	}

	@Override
	public void run() {
		super.run();
		for (;;) {
			try {
					// wait until a running slot is free
					while (queue.running.size() >= queue.maxConcurrent) {
					}
					
				Task request = queue.pending.take();

				// Added to running before its thread starts, so the slot check already counts it;
				// RequestTask removes it when finished.
				queue.running.add(request);
				Thread thread = new Thread(new RequestTask(queue, request));
				thread.start();

			} catch (InterruptedException x) {
				// An interrupt is only logged, and the loop keeps dispatching.
				x.printStackTrace();
			}
		}
	}
	
}
