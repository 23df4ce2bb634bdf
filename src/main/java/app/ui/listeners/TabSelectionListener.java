package app.ui.listeners;

import com.google.android.material.tabs.TabLayout;

public class TabSelectionListener implements TabLayout.c_2 {
    public final BacktestingFragment owner;

    public TabSelectionListener(BacktestingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(TabLayout.f_2 tab) {
        boolean usePrimary = tab.e == 0;
        owner.usePrimary = usePrimary;
    }

    @Override
    public void b(TabLayout.f_2 tab) {

    }

    @Override
    public void c(TabLayout.f_2 tab) {
        if (tab.e == 0)
            BacktestingFragment.setUsePrimaryOnly(owner, true);
    }
}
