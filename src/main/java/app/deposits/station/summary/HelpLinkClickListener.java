package app.deposits.station.summary;

import android.view.View;

/**
 * Forwards help-link taps to the fragment's web view launcher.
 */
public final class HelpLinkClickListener implements View.OnClickListener {
    public final NewDepositsWithdrawalStepTwoFragment fragment;

    public HelpLinkClickListener(NewDepositsWithdrawalStepTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.openWebViewActivity();
    }
}
