/*
 * Retrofit callback for a request that returns a Position for a DisclosureActivity. Each response
 * first refreshes the bank session through NavigationHelper, and a usable body is stored as the
 * activity's disclosureDetail before the adapter is built. A transport failure only shows the
 * exception message.
 */
package app.levent.listeners;

import android.widget.Toast;

import app.levent.NavigationHelper;
import app.model.Position;

import com.example.levent.levent.activities.DisclosureActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DisclosureSaveCallback implements Callback<Position> {

    public final DisclosureActivity activity;

    public DisclosureSaveCallback(DisclosureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Position> call, Response<Position> response) {
        // The keep-alive is sent even for error responses, because it runs before the success
        // check.
        NavigationHelper.getInstance().refresh();
        // An error response only shows the message; otherwise setupAdapter gets the detail along
        // with the strategy's secondary leg.
        if (!response.isSuccessful() || response.body() == null) {
            Toast.makeText(activity.getBaseContext(), response.message(), Toast.LENGTH_LONG).show();
            return;
        }
        activity.disclosureDetail = response.body();
        DisclosureActivity.setupAdapter(activity, activity.disclosureDetail, activity.strategy.secondary);
    }

    @Override
    public void onFailure(Call<Position> call, Throwable t) {
        Toast toast = Toast.makeText(activity.getBaseContext(), t.getMessage(), Toast.LENGTH_LONG);
        toast.show();
    }
}
