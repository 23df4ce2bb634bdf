package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

/**
 * The title spinner switches the dashboard between the strategy list (first item) and the alert
 * list.
 */
public class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final DashboardFragment owner;

    public SpinnerSelectListener(DashboardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            DashboardFragment.setStrategyMode(owner, true);
            DashboardFragment.showStrategies(owner);
            DashboardFragment.requestReload(owner);
        } else {
            DashboardFragment.setStrategyMode(owner, false);
            DashboardFragment.showEmptyState(owner);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
