package app.strategy.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.model.ComplexStrategy;
import app.ui.listeners.InstrumentListFragment;
import app.ui.listeners.MostDownListFragment;
import app.ui.listeners.MostUpListFragment;
import app.ui.listeners.SecondStepFragment;
import app.ui.listeners.MostActiveListFragment;

/**
 * The instrument lists of the strategy's instrument step, in the order of its tabs: my portfolio,
 * most volatile, top gainers and most active. Each list is handed the strategy being built and the
 * step that hosts it. With resumeOnlyCurrent only the page on screen is resumed.
 */
public class StepsPagerAdapter extends FragmentStatePagerAdapter {

    public final SecondStepFragment host;
    public final ComplexStrategy strategy;

    public StepsPagerAdapter(FragmentManager fm, SecondStepFragment host, ComplexStrategy strategy, boolean resumeOnlyCurrent) {
        super(fm, resumeOnlyCurrent ? BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT : BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.host = host;
        this.strategy = strategy;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                InstrumentListFragment.summary = strategy;
                InstrumentListFragment.activity = host;
                return new InstrumentListFragment();
            case 1:
                MostDownListFragment.strategy = strategy;
                MostDownListFragment.dataStore = host;
                return new MostDownListFragment();
            case 2:
                MostUpListFragment.strategy = strategy;
                MostUpListFragment.dataStore = host;
                return new MostUpListFragment();
            default:
                MostActiveListFragment.selectedItem = strategy;
                MostActiveListFragment.tabHost = host;
                return new MostActiveListFragment();
        }
    }

    @Override
    public int getCount() {
        return 4;
    }
}
