package app.ui.listeners;

import android.view.View;

import app.levent.NavigationHelper;

import com.example.levent.levent.activities.CreateStrategyActivity;

/**
 * The "new" button creates a strategy in strategy mode, and in alert mode opens the alert search
 * of the Levent screen.
 */
public class CreateOrAlertClickListener implements View.OnClickListener {
    public final DashboardFragment owner;

    public CreateOrAlertClickListener(DashboardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (DashboardFragment.isInStrategyMode(owner)) {
            CreateStrategyActivity.startCreate(owner, 0);
        } else if (NavigationHelper.getInstance().listener != null) {
            NavigationHelper.getInstance().listener.onSearchAlertOpened();
        }
    }
}
