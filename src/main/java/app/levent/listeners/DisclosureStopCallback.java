/*
 * Retrofit callback for a stop request that answers with a string body. After refreshing the bank
 * session, it closes the DisclosureActivity on success and on a transport failure. An HTTP error
 * keeps the screen open and shows a generic toast.
 */
package app.levent.listeners;

import android.widget.Toast;

import app.levent.NavigationHelper;

import com.example.levent.levent.activities.DisclosureActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DisclosureStopCallback implements Callback<String> {

    public final DisclosureActivity activity;

    public DisclosureStopCallback(DisclosureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        NavigationHelper.getInstance().refresh();
        if (response.isSuccessful()) {
            activity.finish();
        } else {
            Toast.makeText(activity.getBaseContext(), "Something wrong", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.getMessage();
        activity.finish();
    }
}
