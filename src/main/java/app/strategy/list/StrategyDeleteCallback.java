/*
 * Handles the server's reply to a strategy delete. Any HTTP response, success or error, refreshes
 * navigation. A successful one also has the adapter's callback reload strategies with a null
 * argument; a network failure changes nothing on screen.
 */
package app.strategy.list;

import app.levent.NavigationHelper;

public class StrategyDeleteCallback implements retrofit2.Callback<Void> {
    public final StrategyAdapter owner;

    public StrategyDeleteCallback(StrategyAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(retrofit2.Call<Void> call, retrofit2.Response<Void> response) {
        NavigationHelper.getInstance().refresh();
        Void data = response.body();
        if (response.isSuccessful()) {
            owner.callback.fetchStrategies(null);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<Void> call, Throwable t) {
        t.getMessage();
    }
}
