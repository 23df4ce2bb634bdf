/*
 * Runs one request on its own thread: it performs the request through the queue, delivers the
 * result only when perform returns true, then notifies the queue and frees its running slot.
 */
package app.network2;

import app.http.Task;

public class RequestTask implements Runnable {

	public final Task request;
	public final RequestQueue queue;

	public RequestTask(RequestQueue queue, Task request) {
		this.queue = queue;
		this.request = request;
	}

	@Override
	public void run() {
		  
			{
				request.queue = queue;

				if (queue.perform(request)) {
					request.deliverResult();
				}

				queue.onRequestDone();

				// Removal comes last, so the dispatcher can start another request only after
				// onRequestDone has run.
				queue.running.remove(request);
			}
		
	}
	
}
