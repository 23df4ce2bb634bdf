/*
 * Keeps a strategy's active flag in step with its switch and sends the edited strategy to the
 * server. The position is fixed at construction; the strategy is read from the adapter's list on
 * each change.
 */
package app.strategy.list;

import android.widget.CompoundButton;

import app.model.ComplexStrategy;

import app.intent.ViewUtils;

public class StrategyCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final StrategyAdapter owner;
    public final int position;

    public StrategyCheckedListener(StrategyAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // active mirrors the switch's new state, so turning the switch off sends active false.
        if (buttonView.isChecked())
            owner.strategies.get(position).active = true;
        else owner.strategies.get(position).active = false;
        ComplexStrategy strategy = owner.strategies.get(position);
        // The request is asynchronous; StrategyEditCallback only refreshes navigation on the
        // reply.
        ViewUtils.getApi(owner.context).editStrategy(strategy).enqueue(new StrategyEditCallback(owner));
    }
}
