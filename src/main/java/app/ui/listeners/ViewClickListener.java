package app.ui.listeners;

import android.view.View;

/**
 * Opens or closes the dashboard's search bar around the tapped search button.
 */
public class ViewClickListener implements View.OnClickListener {
    public final DashboardFragment owner;

    public ViewClickListener(DashboardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DashboardFragment.toggleSearch(owner, v);
    }
}
