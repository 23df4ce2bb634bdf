/*
 * Keeps the backtesting fragment's usePrimary flag in step with the tabs: position 0 makes it true
 * and any other position false. BacktestClickListener reads it when opening a result.
 */
package app.ui.listeners;

import com.google.android.material.tabs.TabLayout;

public class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final BacktestingFragment owner;

    public TabSelectionListener(BacktestingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        boolean usePrimary = tab.getPosition() == 0;
        owner.usePrimary = usePrimary;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting the first tab sets true again; reselecting any other tab leaves the flag
        // unchanged.
        if (tab.getPosition() == 0)
            owner.usePrimary = true;
    }
}
