/*
 * Sends a tap on the scan-failed button to the host as onRetryScan, and does nothing once the
 * fragment has no listener.
 */
package ocr.ui;

import android.view.View;

public class ScanFailedClickListener implements View.OnClickListener {
    public final ScanFailedFragment fragment;

    public ScanFailedClickListener(ScanFailedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getListener() != null) {
            fragment.getListener().onRetryScan();
        }
    }
}
