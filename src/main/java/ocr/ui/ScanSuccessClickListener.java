/*
 * Sends a tap on the scan-success button to the host as onSuccess, and does nothing once the
 * fragment has no listener.
 */
package ocr.ui;

import android.view.View;

public class ScanSuccessClickListener implements View.OnClickListener {
    public final ScanSuccessFragment fragment;

    public ScanSuccessClickListener(ScanSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getListener() != null) {
            fragment.getListener().onSuccess();
        }
    }
}
