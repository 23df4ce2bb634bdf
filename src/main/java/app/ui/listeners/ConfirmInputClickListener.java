package app.ui.listeners;

import android.view.View;

/**
 * Confirm handler of the stop price step: checks the typed value and adds the rule.
 */
public class ConfirmInputClickListener implements View.OnClickListener {
    public final StopPricePercentFragment fragment;

    public ConfirmInputClickListener(StopPricePercentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        StopPricePercentFragment.confirmInput(fragment);
    }
}
