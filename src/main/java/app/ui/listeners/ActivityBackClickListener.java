/*
 * Forwards a click to the host fragment's activity as a back press, so the bound view acts like
 * the system back button.
 */
package app.ui.listeners;

import android.view.View;

public class ActivityBackClickListener implements View.OnClickListener {
    public final StopPricePercentFragment host;

    public ActivityBackClickListener(StopPricePercentFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.getActivity().onBackPressed();
    }
}
