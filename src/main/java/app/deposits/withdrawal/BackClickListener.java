/*
 * Handles a click by asking the host activity of a step-one withdrawal fragment to process a back
 * press. The info dialog uses it as its primary button action.
 */
package app.deposits.withdrawal;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class BackClickListener implements View.OnClickListener {

    public final WithdrawalStepOneFragment fragment;

    public BackClickListener(WithdrawalStepOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        FragmentActivity activity = fragment.getActivity();

        // Needs the fragment to be attached, since getActivity() is dereferenced directly.
        activity.onBackPressed();
    }

}
