/*
 * On click, opens a StopPricePercentFragment for the current step's strategy in mode 20. It also
 * passes whether the step was opened after the summary. The new screen is shown through the
 * fragment's openFragment under its FRAGMENT_TAG.
 */
package app.ui.listeners;

import android.view.View;

import app.model.ComplexStrategy;

public class CreateStepTwentyListener implements View.OnClickListener {

    public final FifthStepFragment fragment;

    public CreateStepTwentyListener(FifthStepFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public void onClick(View view) {
        // Taken from the fragment on every click, so the latest strategy object is passed.
        ComplexStrategy strategy = fragment.strategy;
        boolean isAfterSummary = FifthStepFragment.isOpenedAfterSummary(fragment);
        int mode = 20;

        StopPricePercentFragment fragment1 = StopPricePercentFragment.newInstance(strategy, isAfterSummary, mode);
        fragment.openFragment(fragment1, StopPricePercentFragment.FRAGMENT_TAG);
    }
}
