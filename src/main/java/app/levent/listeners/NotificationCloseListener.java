/*
 * Click listener that finishes the held NotificationActivity directly on any click, rather than
 * calling onBackPressed.
 */
package app.levent.listeners;

import android.view.View;

import com.example.levent.levent.activities.NotificationActivity;

/**
 * OnClickListener that closes the activity
 */
public class NotificationCloseListener implements View.OnClickListener {

    public final NotificationActivity activity;

    public NotificationCloseListener(NotificationActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
