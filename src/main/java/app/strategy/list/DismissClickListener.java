/*
 * On any click, dismisses the adapter's dialog; owner.dialog must already be non-null when the
 * click happens.
 */
package app.strategy.list;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final StrategyAdapter owner;

    public DismissClickListener(StrategyAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }
}
