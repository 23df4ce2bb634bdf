/*
 * When run, has the callback's fragment refresh its views from the stock data already held on that
 * same fragment.
 */
package app.zalrevik.trade;

public class ForeignDataShowRunnable implements Runnable {
	public final TradeDataFragment.TradeDataCallback callback;

	public ForeignDataShowRunnable(TradeDataFragment.TradeDataCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.fragment.updateViews(callback.fragment.stockData);
	}
}
