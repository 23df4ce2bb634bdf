/*
 * Shows a failed portrait details request: posted by StockDataCallback.onError, it hides the
 * progress overlay and puts the result's message into the visible error layout.
 */
package app.zalrevik.fragments;

import android.view.View;

import app.network.result.NetworkResult;

public class ShowErrorRunnable implements Runnable {

    public final ForeignStockDetailFragment.StockDataCallback owner;
    public final NetworkResult result;

    public ShowErrorRunnable(ForeignStockDetailFragment.StockDataCallback stockDataCallback, NetworkResult result) {
        this.owner = stockDataCallback;
        this.result = result;
    }

    @Override
    public void run() {
        owner.fragment.progressLayout.setVisibility(View.GONE);
        owner.fragment.errorLayout.setVisibility(View.VISIBLE);
        owner.fragment.errorText.setText(result.message);
    }
}
