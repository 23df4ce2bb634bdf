/*
 * Finishes the backtesting fragment's whole host activity on click, instead of popping one
 * fragment.
 */
package app.ui.listeners;

import android.view.View;

public class FinishClickListener implements View.OnClickListener {
    public final BacktestingFragment owner;

    public FinishClickListener(BacktestingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.getActivity().finish();
    }
}
