package app.ui.listeners;

import java.util.ArrayList;
import java.util.List;

import app.model.Strategy;
import app.model.ComplexStrategy;
import com.google.android.material.tabs.TabLayout;

/**
 * The indicator chart's instrument tabs, in the order onViewCreated adds them: the benchmark (or
 * the fixed label, which charts the entry leg), then entry and exit where present. Selecting one
 * keeps its instrument id in tabIndex and loads its candles.
 */
public class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final IndicatorChartFragment fragment;

    public TabSelectListener(IndicatorChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ComplexStrategy strategy = fragment.strategy;
        List<Strategy> legs = new ArrayList<>();
        legs.add(strategy.tertiary != null ? strategy.tertiary : strategy.primary);
        if (strategy.primary != null) {
            legs.add(strategy.primary);
        }
        if (strategy.secondary != null) {
            legs.add(strategy.secondary);
        }
        Strategy leg = legs.get(tab.getPosition());
        if (leg == null || leg.instrument == null) {
            return;
        }
        IndicatorChartFragment.setTabIndex(fragment, leg.instrument.id);
        IndicatorChartFragment.loadTicks(fragment, fragment.tabIndex, fragment.timeframe, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        onTabSelected(tab);
    }
}
