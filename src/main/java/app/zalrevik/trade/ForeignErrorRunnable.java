/*
 * When run, moves the callback's fragment from its loading state to its error state: the progress
 * layout is removed, the error layout is shown, and the stored network result's message fills its
 * text.
 */
package app.zalrevik.trade;

import android.view.View;

import app.network.result.NetworkResult;

public class ForeignErrorRunnable implements Runnable {
	public final NetworkResult error;
	public final TradeDataFragment.TradeDataCallback callback;

	public ForeignErrorRunnable(TradeDataFragment.TradeDataCallback callback, NetworkResult error) {
		this.callback = callback;
		this.error = error;
	}

	@Override
	public void run() {
		callback.fragment.progressBarLayout.setVisibility(View.GONE);
		callback.fragment.errorMessageLayout.setVisibility(View.VISIBLE);
		callback.fragment.errorMessageText.setText(error.message);
	}
}
