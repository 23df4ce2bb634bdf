/*
 * Handles the reply to a stop request. Any HTTP response refreshes navigation, and a successful
 * one also reloads strategies through the adapter's callback with null. A failed call does
 * nothing.
 */
package app.strategy.list;

import app.levent.NavigationHelper;

public class StrategyStopCallback implements retrofit2.Callback<String> {

    public final StrategyAdapter owner;

    public StrategyStopCallback(StrategyAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        String message = response.body();
        NavigationHelper.getInstance().refresh();
        if (response.isSuccessful()) {
            owner.callback.fetchStrategies(null);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
    }
}
