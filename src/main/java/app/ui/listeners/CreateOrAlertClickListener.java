package app.ui.listeners;

import android.view.View;

import com.example.levent.levent.activities.CreateStrategyActivity;
import com.example.levent.levent.alart.AlartActivity;

/**
 * The "new" button creates a strategy in strategy mode, and in alert mode opens the alert search;
 * either screen's result reloads the dashboard's list (DashboardFragment.onActivityResult).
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
        } else {
            AlartActivity.startForResult(owner, 0);
        }
    }
}
