package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

/**
 * Opens the exit time step (DateTimeStepFragment) from the fifth step's exit time card, with the
 * keys that step reads.
 */
public class ExitTimeCardClickListener implements View.OnClickListener {
    public final FifthStepFragment fragment;

    public ExitTimeCardClickListener(FifthStepFragment fragment1) {
        this.fragment = fragment1;
    }

    @Override
    public void onClick(View view) {
        DateTimeStepFragment exitTime = new DateTimeStepFragment();
        Bundle args = new Bundle();
        args.putParcelable("STRATEGY_EXTRA", fragment.strategy);
        args.putBoolean("IS_AFTER_SUMMARY_EXTRA", FifthStepFragment.isOpenedAfterSummary(fragment));
        exitTime.setArguments(args);
        fragment.openFragment(exitTime, DateTimeStepFragment.TAG);
    }
}
