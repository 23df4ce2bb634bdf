/*
 * Applies an instrument picked from the benchmark list to whichever host the adapter holds, then
 * closes the picker dialog. Both branches do the same setup: rename the first tab to the
 * instrument name, wrap the instrument in a new Strategy set as the host strategy's primary, and
 * clear hasThreeTabs. The chart branch also requests ticks for the instrument and blocks touches
 * while they load.
 */
package app.strategy.list;

import android.view.View;

import app.model.Instrument;
import app.model.Strategy;
import app.ui.listeners.IndicatorChartFragment;
import app.ui.listeners.LoadTicksCallback;
import app.ui.listeners.StopPricePercentFragment;

import app.intent.ViewUtils;

public class BanchmarkClickListener implements View.OnClickListener {
    public final BanchmarkAdapter.BanchmarkViewHolder holder;
    private final BanchmarkAdapter adapter;

    public BanchmarkClickListener(BanchmarkAdapter.BanchmarkViewHolder holder, BanchmarkAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // A null strategyHost means the adapter was built with the StopPricePercentFragment
        // constructor.
        if (adapter.strategyHost == null) {
            StopPricePercentFragment listener = adapter.banchmarkHost;
            // getLayoutPosition gives the row's position at click time, so the instrument matches
            // the row the user tapped.
            Instrument instrument = adapter.items.get(holder.getLayoutPosition());
            listener.tabLayout.getTabAt(0).setText(instrument.name);
            Strategy strategy = new Strategy();
            strategy.instrument = instrument;
            listener.strategy.primary = strategy;
            listener.hasThreeTabs = false;
        }   else {
            IndicatorChartFragment listener = adapter.strategyHost;
            Instrument instrument = adapter.items.get(holder.getLayoutPosition());
            listener.tabLayout.getTabAt(0).setText(instrument.name);
            Strategy strategy = new Strategy();
            strategy.instrument = instrument;
            listener.strategy.primary = strategy;
            // tabIndex is set to the instrument id before the request because getTicks reads it,
            // along with the host's timeframe. LoadTicksCallback receives the host to handle the
            // result.
            listener.tabIndex = instrument.id;
            listener.disableTouches();
            ViewUtils.getApi(listener.getContext()).getTicks(listener.tabIndex, listener.timeframe).enqueue(new LoadTicksCallback(listener));
            listener.hasThreeTabs = false;
            // The progress bar and cover view are shown here; nothing in this method hides them
            // again.
            listener.progressBar.setVisibility(View.VISIBLE);
            listener.hideView.setVisibility(View.VISIBLE);
        }

        // Runs on both branches, so the dialog closes even while ticks are still loading.
        adapter.dialog.dismiss();
    }
}
