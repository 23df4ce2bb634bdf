/*
 * Click handler that hands a tap to the hosting activity's back handling; showInfoDialog uses it
 * for the info dialog's primary button.
 */
package app.ui.newdeposits.withdrawal;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class BackClickListener implements View.OnClickListener {
    public final UpdateDepositStepOneFragment fragment;

    @Override
    public final void onClick(View view) {
        FragmentActivity fragmentActivity = fragment.getActivity();
        // A fragment with no activity throws here.
        if (fragmentActivity == null) {
            throw new NullPointerException();
        } else {
            fragmentActivity.onBackPressed();
        }
    }

    public BackClickListener(UpdateDepositStepOneFragment fragment) {
        this.fragment = fragment;
    }
}
