/*
 * Picks an unregister dialog on each click and opens it on the activity of the current navigation
 * listener, taken from the NavigationHelper singleton. The constructor fixes the enabled flag,
 * which chooses the dialog; the owner argument is not kept.
 */
package app.strategy.list;

import android.view.View;

import app.levent.LeventNavigationListener;
import app.levent.NavigationHelper;

import com.evnenix.ui.levent.FibiLeventActivity;

public class ActivityActionClickListener implements View.OnClickListener {
    public final boolean enabled;

    public ActivityActionClickListener(StrategyAdapter owner, boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onClick(View v) {
        final LeventNavigationListener listener = NavigationHelper.getInstance().listener;
        final boolean enabled = this.enabled;

        // The listener must implement FibiLeventActivity.LeventListener; any other type throws
        // ClassCastException here, before a dialog opens.
        final FibiLeventActivity.LeventListener leventListener = (FibiLeventActivity.LeventListener) listener;
        if (!enabled) {
            FibiLeventActivity.showUnregisterDialog(leventListener.getActivity());
        } else {
            FibiLeventActivity.showUnregisterWithStrategiesDialog(leventListener.getActivity());
        }

    }
}
