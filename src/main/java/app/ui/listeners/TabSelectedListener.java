package app.ui.listeners;

import com.google.android.material.tabs.TabLayout;

/**
 * Shows the pager page of the selected tab.
 */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final SecondStepFragment owner;

    public TabSelectedListener(SecondStepFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        SecondStepFragment.getViewPager(this.owner).setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
