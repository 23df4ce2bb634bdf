/*
 * Retrofit callback that stores the loaded confirmed orders on the NotificationActivity and
 * redraws the list from them. After the session refresh, a null or empty result shows an "Empty
 * response" toast and leaves the displayed list unchanged.
 */
package app.levent.listeners;

import android.widget.Toast;

import app.levent.NavigationHelper;
import app.model.ConfirmedOrder;

import com.example.levent.levent.activities.NotificationActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback to process loaded Notification data
 */
public class NotificationLoadCallback implements Callback<List<ConfirmedOrder>> {


    public final NotificationActivity activity;

    public NotificationLoadCallback(NotificationActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ConfirmedOrder>> call, Response<List<ConfirmedOrder>> response) {
        NavigationHelper.getInstance().refresh();
        NotificationActivity.setNotifications(activity, response.body());
        // An unsuccessful Retrofit response has a null body, so it ends in the same toast as an
        // empty list.
        if (NotificationActivity.getNotifications(activity) == null || NotificationActivity.getNotifications(activity).isEmpty()) {
            Toast toast = Toast.makeText(activity.getApplicationContext(), "Empty response", Toast.LENGTH_LONG);
            toast.show();
        } else {
            NotificationActivity.refreshNotifications(activity, (NotificationActivity.getNotifications(activity)));
        }

    }

    @Override
    public void onFailure(Call<List<ConfirmedOrder>> call, Throwable t) {

    }
}
