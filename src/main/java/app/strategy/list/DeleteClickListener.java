/*
 * Deletes one summary row when its delete button is tapped. It reaches the adapter through the
 * holder's callback and removes the row's first condition from the first configured strategy whose
 * instrument matches. It then drops the row and redraws the list.
 */
package app.strategy.list;

import android.view.View;

import app.model.Condition;
import app.model.ConditionGroup;
import app.model.Instrument;
import app.model.Strategy;
import app.model.StrategyConfig;
import core.AppRegistry;

public class DeleteClickListener implements View.OnClickListener
{
    private final SummaryAdapter.SummaryViewHolder holder;
    
    public DeleteClickListener(final SummaryAdapter.SummaryViewHolder holder)
    {
        this.holder = holder;
    }
    
    @Override
    public void onClick(final View view)
    {
        // The callback must be an AdapterReference for the cast below, and the position is the one
        // stored by the holder's last bind.
        final SummaryAdapter.AdapterCallback callback = SummaryAdapter.SummaryViewHolder.getCallback(holder);
        final int adapterPosition = SummaryAdapter.SummaryViewHolder.getPosition(holder);
        final SummaryAdapter adapter = ((AdapterReference) callback).adapter;
        final ConditionGroup entry = adapter.summaries.get(adapterPosition);
        final Instrument entryInstrument = entry.getInstrument();
        final Condition entryCondition = (Condition) entry.getConditions().get(0);
        final StrategyConfig config = adapter.config;
        final Strategy buyList = config.primary;
        final Strategy sellList = config.secondary;
        final Strategy shortList = config.tertiary;
        
        // Primary, secondary and tertiary are tried in that order, and only the first match loses
        // the condition; with no match the row is still removed.
        if ((buyList != null) && AppRegistry.isSameInstrument(buyList.instrument, entryInstrument)) {
            adapter.removeCondition(buyList, entryCondition);
        } else if ((sellList != null) && AppRegistry.isSameInstrument(sellList.instrument, entryInstrument)) {
            adapter.removeCondition(sellList, entryCondition);
        } else if ((shortList != null) && AppRegistry.isSameInstrument(shortList.instrument, entryInstrument)) {
            adapter.removeCondition(shortList, entryCondition);
        }
        
        // A full refresh rebinds every row, so each holder stores its shifted position.
        adapter.summaries.remove(adapterPosition);
        adapter.notifyDataSetChanged();
    }
}
