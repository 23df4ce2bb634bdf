package app.ui.listeners;

import android.view.View;

/**
 * Hides the dashboard's cover part once the reloaded strategies are shown.
 */
public class HideViewTask implements Runnable {
    public final DashboardFragment owner;

    public HideViewTask(DashboardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        DashboardFragment.getHidePart(owner).setVisibility(View.GONE);
    }
}
