package app.alert.ui;

import com.google.android.material.tabs.TabLayout;

/**
 * Set on the tab layout by AlartSearchFragment. Only the first callback acts, moving viewPager to
 * the page taken from the tab.
 */
public class TabSelectedListener implements TabLayout.c_2 {
    public final AlartSearchFragment fragment;

    public TabSelectedListener(AlartSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(TabLayout.f_2 tab) {
        fragment.viewPager.setCurrentItem(tab.e);
    }

    @Override
    public void b(TabLayout.f_2 tab) {

    }

    @Override
    public void c(TabLayout.f_2 tab) {

    }
}
