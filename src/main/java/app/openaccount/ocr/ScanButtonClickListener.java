/*
 * Disables the tapped view before asking for the camera permission, so further taps are ignored
 * until OcrStepFragment re-enables it on resume or on a result.
 */
package app.openaccount.ocr;

import android.view.View;

public class ScanButtonClickListener implements View.OnClickListener {

    public final OcrStepFragment fragment;

    public ScanButtonClickListener(OcrStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        v.setEnabled(false);
        OcrStepFragment.launchCamera(fragment);
    }
}
