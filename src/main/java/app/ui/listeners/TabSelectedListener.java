package app.ui.listeners;

import app.model.Strategy;

import com.google.android.material.tabs.TabLayout;

/**
 * Shows the pager page of the selected tab.
 */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final SecondStepFragment owner;

    public TabSelectedListener(SecondStepFragment owner) {
        this.owner = owner;
    }

    public StopPricePercentFragment stopPriceOwner;

    /**
     * On the stop-price step the tabs are the strategy's legs (benchmark first when there is one,
     * then entry, then exit): loads the selected leg's ticks.
     */
    public TabSelectedListener(StopPricePercentFragment stopPriceOwner) {
        this.owner = null;
        this.stopPriceOwner = stopPriceOwner;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (owner == null) {
            Strategy leg = stopPriceOwner.strategy.primary;
            if (stopPriceOwner.strategy.tertiary != null && tab.getPosition() == 0) {
                leg = stopPriceOwner.strategy.tertiary;
            } else if (stopPriceOwner.strategy.secondary != null && tab.getPosition() == stopPriceOwner.tabLayout.getTabCount() - 1) {
                leg = stopPriceOwner.strategy.secondary;
            }
            StopPricePercentFragment.setTimeFrame(stopPriceOwner, leg.instrument.id);
            StopPricePercentFragment.loadTicks(stopPriceOwner, leg.instrument.id, StopPricePercentFragment.getTickUnit(stopPriceOwner));
            return;
        }
        SecondStepFragment.getViewPager(this.owner).setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
