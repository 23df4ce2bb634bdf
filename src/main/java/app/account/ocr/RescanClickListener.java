/*
 * Click handler for the rescan link on the ID details screen. It logs a rescan button event, then
 * asks the fragment to request camera permission; a grant leads the host to onScanSuccess.
 */
package app.account.ocr;

import android.view.View;

import app.session.AnalyticsTracker;

import com.evnenix.R;

public class RescanClickListener implements View.OnClickListener {
    public final OcrDetailsFragment fragment;

    public RescanClickListener(OcrDetailsFragment ocrDetailsFragment) {
        this.fragment = ocrDetailsFragment;
    }

    @Override
    public void onClick(View view) {
        AnalyticsTracker.getInstance().sendEvent(this.fragment.getString(R.string.open_account_track_category_id_details), this.fragment.getString(R.string.open_account_track_action_button), this.fragment.getString(R.string.open_account_track_name_re_scanning), Float.valueOf(0.0f));
        OcrDetailsFragment.callRequestCameraPermission(this.fragment);
    }
}
