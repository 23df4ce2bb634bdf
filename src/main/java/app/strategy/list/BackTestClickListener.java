/*
 * On click, reads the strategy at the position captured at construction from the adapter's current
 * list. It then starts the back-testing screen for a result, with request code 0 and the adapter's
 * callback as caller.
 */
package app.strategy.list;

import android.view.View;

import app.model.ComplexStrategy;

import com.example.levent.levent.activities.BeckTestingActivity;

public class BackTestClickListener implements View.OnClickListener {

    public final StrategyAdapter owner;
    public final int position;

    public BackTestClickListener(StrategyAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ComplexStrategy strategy = owner.strategies.get(position);
        BeckTestingActivity.startComplexStrategyForResult(owner.callback, 0, strategy, true);
    }
}
