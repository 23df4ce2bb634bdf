package app.deposits.station.summary;

import android.view.View;

/**
 * Forwards help-link taps to the fragment's web view launcher: the withdrawal step's, or the
 * summary's, which opens the help page.
 */
public final class HelpLinkClickListener implements View.OnClickListener {
    public final NewDepositsWithdrawalStepTwoFragment fragment;
    public final StationSummaryFragment summaryFragment;

    public HelpLinkClickListener(NewDepositsWithdrawalStepTwoFragment fragment) {
        this.fragment = fragment;
        this.summaryFragment = null;
    }

    public HelpLinkClickListener(StationSummaryFragment fragment) {
        this.fragment = null;
        this.summaryFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.fragment != null) {
            this.fragment.openWebViewActivity();
        } else {
            this.summaryFragment.launchHelpWebView();
        }
    }
}
