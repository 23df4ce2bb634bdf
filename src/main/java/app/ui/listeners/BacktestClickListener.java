/*
 * On click, opens a trading history fragment over the pager, passing the backtesting fragment's
 * report and primary flag as arguments. The transaction goes on the back stack under "result", so
 * back removes the added fragment again.
 */
package app.ui.listeners;

import android.view.View;

import app.intent.ViewUtils;
import app.model.StrategyReport;

import com.example.levent.levent.R;

public class BacktestClickListener implements View.OnClickListener {
    public final BacktestingFragment owner;

    public BacktestClickListener(BacktestingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Both values are read at click time, so a tab change made before the tap decides which
        // flag the result receives.
        StrategyReport model = owner.model;
        boolean usePrimary = owner.usePrimary;
        TradingHistoryFragment resultFragment = new TradingHistoryFragment();
        ViewUtils.setParcelableAndBooleanArguments("BACKTESTING_MODEL_EXTRA", model, "BACKTESTING_BOOL_EXTRA", usePrimary, resultFragment);
        androidx.fragment.app.FragmentTransaction backtestingTransaction = ViewUtils.beginFragmentTransaction(this.owner);
        backtestingTransaction.add(R.id.pager, resultFragment, TradingHistoryFragment.TAG);
        backtestingTransaction.addToBackStack("result");
        backtestingTransaction.commit();
    }
}
