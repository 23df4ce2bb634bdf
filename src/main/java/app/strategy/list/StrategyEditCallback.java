/*
 * Reply handler for a strategy edit. Any HTTP response, success or error, refreshes navigation; a
 * failed call does nothing. The owner argument is not kept.
 */
package app.strategy.list;

import app.levent.NavigationHelper;

public class StrategyEditCallback implements retrofit2.Callback<Void> {
    public StrategyEditCallback(StrategyAdapter owner) {
    }

    @Override
    public void onResponse(retrofit2.Call<Void> call, retrofit2.Response<Void> response) {
        NavigationHelper.getInstance().refresh();
        Void data = response.body();
    }

    @Override
    public void onFailure(retrofit2.Call<Void> call, Throwable t) {
    }
}
