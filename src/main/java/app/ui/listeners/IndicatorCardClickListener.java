package app.ui.listeners;

import android.view.View;

/**
 * Opens the indicator picker from the fifth step's indicator card. Guess: the picker's third
 * flag is false here (the fourth step's Next passes true).
 */
public class IndicatorCardClickListener implements View.OnClickListener {
    public final FifthStepFragment fragment;

    public IndicatorCardClickListener(FifthStepFragment fragment1) {
        this.fragment = fragment1;
    }

    @Override
    public void onClick(View view) {
        SummaryFragment picker = SummaryFragment.newInstance(fragment.strategy, FifthStepFragment.isOpenedAfterSummary(fragment), false);
        fragment.openFragment(picker, SummaryFragment.TAG);
    }
}
