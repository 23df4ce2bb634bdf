package app.ui.listeners;

import android.view.View;

/**
 * Forwards the click to the fragment's validation and submit action.
 */
public class ValidateAndBacktestClickListener implements View.OnClickListener {
    public final BacktestTimeFragment owner;

    public ValidateAndBacktestClickListener(BacktestTimeFragment fragment) {
        this.owner = fragment;
    }

    /**
     * Validation and submit both happen inside the fragment; this listener ignores the clicked
     * view.
     */
    @Override
    public void onClick(View view) {
        BacktestTimeFragment.validateAndBacktest(this.owner);
    }
}
