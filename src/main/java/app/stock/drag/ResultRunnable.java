/*
 * Delivers a loaded price history to the fragment on the UI thread, but only if no newer request
 * has started since the callback was created.
 */
package app.stock.drag;

import com.evnenix.data.GraphPointsData;

public class ResultRunnable implements Runnable {
	public final GraphPointsData data;
	public final StockHeatmapFragment.HistoryCallback owner;

	public ResultRunnable(StockHeatmapFragment.HistoryCallback owner, GraphPointsData data) {
		this.owner = owner;
		this.data = data;
	}

	@Override
	public void run() {
		// The lock is the fragment itself, so the check of requestId and the chart update happen
		// as one step with respect to other code that locks the fragment.
		synchronized (owner.fragment) {
			if (owner.fragment.requestId >= owner.requestNumber) {
				// A newer request was started
				return;
			}
			owner.fragment.showStock(owner.slot, owner.stock, data);
		}
	}
}
