package app.deposits.station.summary;

import android.view.View;

/**
 * Routes taps on the help text to the fragment, which opens the help page.
 */
public final class HelpLinkClickListener implements View.OnClickListener {
    public final StationSummaryFragment fragment;

    @Override
    public final void onClick(View it) {
        this.fragment.launchHelpWebView();
    }

    public HelpLinkClickListener(StationSummaryFragment fragment) {
        this.fragment = fragment;
    }
}
