/*
 * Click handler for the continue button on the ID details screen. It logs a continue event, then
 * tells the host to change to step 1 if the fragment still has a listener. After detach the
 * listener is null, so the click only logs.
 */
package app.account.ocr;

import android.view.View;

import app.session.AnalyticsTracker;

import com.evnenix.R;

public class ScanNextClickListener implements View.OnClickListener {
    public final OcrDetailsFragment fragment;

    public ScanNextClickListener(OcrDetailsFragment ocrDetailsFragment) {
        this.fragment = ocrDetailsFragment;
    }

    @Override
    public void onClick(View view) {
        AnalyticsTracker.getOpenAccountTracker().sendEvent(this.fragment.getString(R.string.open_account_track_category_id_details), this.fragment.getString(R.string.open_account_track_action_button), this.fragment.getString(R.string.open_account_track_name_continue), Float.valueOf(0.0f));
        if (OcrDetailsFragment.getListener(this.fragment) != null) {
            OcrDetailsFragment.getListener(this.fragment).onStepChanged(1);
        }
    }
}
