package app.strategy.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.model.Strategy2;
import app.ui.listeners.InstrumentListFragment;
import app.ui.listeners.MostDownListFragment;
import app.ui.listeners.MostUpListFragment;
import app.ui.listeners.SecondStepFragment;
import app.ui.listeners.SecondStepFragment2;

/**
 * The instrument lists of the strategy's second step, in the order of its tabs: my portfolio,
 * most volatile, top gainers, most active. Each list reaches the step and the strategy through
 * its static fields, which are set before the page is handed out.
 */
public class StepsPagerAdapter extends FragmentStatePagerAdapter {

    public static int pageCount = 4;
    public final SecondStepFragment host;
    public final Strategy2 strategy;

    public StepsPagerAdapter(FragmentManager fm, SecondStepFragment host, Strategy2 strategy, boolean selectable) {
        super(fm);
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
            case 3:
                SecondStepFragment2.selectedItem = strategy;
                SecondStepFragment2.tabHost = host;
                return new SecondStepFragment2();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
