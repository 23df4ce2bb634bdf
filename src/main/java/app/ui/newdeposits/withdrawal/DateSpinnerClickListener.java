/*
 * Lets a tap anywhere on the day selector row open the day spinner by passing the click on to the
 * spinner.
 */
package app.ui.newdeposits.withdrawal;

import android.view.View;

public final class DateSpinnerClickListener implements View.OnClickListener {
    public final UpdateDepositStepOneFragment fragment;

    @Override
    public final void onClick(View view) {
        UpdateDepositStepOneFragment.getBinding(fragment).accountSelector.spinner.performClick();
    }

    public DateSpinnerClickListener(UpdateDepositStepOneFragment fragment) {
        this.fragment = fragment;
    }
}
