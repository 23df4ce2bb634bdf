package app.ui.listeners;

import android.view.View;

/**
 * The bell opens the notifications of the listed strategies.
 */
public class OpenNotificationsClickListener implements View.OnClickListener {
    public final DashboardFragment owner;

    public OpenNotificationsClickListener(DashboardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DashboardFragment.openNotifications(owner);
    }
}
