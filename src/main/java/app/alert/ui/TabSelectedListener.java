/*
 * Moves the search fragment's pager to the tapped tab's position. The pager's page-change listener
 * updates the tabs, so tabs and pager stay in sync both ways. Unselect and reselect events are
 * ignored.
 */
package app.alert.ui;

import com.google.android.material.tabs.TabLayout;

public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final AlartSearchFragment fragment;

    public TabSelectedListener(AlartSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
