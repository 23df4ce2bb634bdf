/*
 * Retrofit callback that passes the loaded trades to the StrategyInfoActivity through
 * setPnlModels. After the session refresh, it reloads the screen's information only when that list
 * is non-empty.
 */
package app.levent.listeners;

import app.levent.NavigationHelper;
import app.model.Trade;

import com.example.levent.levent.activities.StrategyInfoActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback to process loaded trade data
 */
public class StrategyInfoLoadCallback implements Callback<List<Trade>> {

    public final StrategyInfoActivity activity;

    public StrategyInfoLoadCallback(StrategyInfoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<Trade>> call, Response<List<Trade>> response) {
        NavigationHelper.getInstance().refresh();
        StrategyInfoActivity.setPnlModels(activity, response.body());
        // An unsuccessful response has a null body, so, like an empty list, it skips the reload.
        if (StrategyInfoActivity.getPnlModels(activity) != null && !StrategyInfoActivity.getPnlModels(activity).isEmpty()) {
            StrategyInfoActivity.reloadInformation(activity);
        }
    }

    @Override
    public void onFailure(Call<List<Trade>> call, Throwable t) {

    }
}
