/*
 * Retrofit callback that stores the strategy's loaded Position as the DisclosureActivity's
 * disclosure. If the strategy has a secondary leg, loading continues through loadDisclosure.
 * Otherwise the adapter is built at once, with no detail and no secondary leg.
 */
package app.levent.listeners;

import android.widget.Toast;

import app.levent.NavigationHelper;
import app.model.Position;

import com.example.levent.levent.activities.DisclosureActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DisclosureStrategyCallback implements Callback<Position> {

    public final DisclosureActivity activity;

    public DisclosureStrategyCallback(DisclosureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Position> call, Response<Position> response) {
        NavigationHelper.getInstance().refresh();
        // The body is stored as it arrives, so an error response leaves disclosure null, and the
        // start button then closes the screen.
        activity.disclosure = response.body();
        if (activity.strategy.secondary != null) {
            DisclosureActivity.loadDisclosure(activity);
        } else {
            DisclosureActivity.setupAdapter(activity,null,null);
        }
    }

    @Override
    public void onFailure(Call<Position> call, Throwable t) {
        Toast toast = Toast.makeText(activity.getBaseContext(), t.getMessage(), Toast.LENGTH_LONG);
        toast.show();
    }
}
