/*
 * Opens the info screen for the strategy at the position captured at construction. It reads the
 * strategy from the adapter's list at click time and passes the adapter's context.
 */
package app.strategy.list;

import android.view.View;

import app.model.ComplexStrategy;

import com.example.levent.levent.activities.StrategyInfoActivity;

public class StrategyInfoClickListener implements View.OnClickListener {

    public final StrategyAdapter owner;
    public final int position;

    public StrategyInfoClickListener(StrategyAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ComplexStrategy strategy = owner.strategies.get(position);
        StrategyInfoActivity.start(owner.context, strategy);
    }
}
