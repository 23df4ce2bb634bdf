/*
 * Sends a tap on the scan-timeout button to the host as onRetryScan, and does nothing once the
 * fragment has no listener.
 */
package ocr.ui;

import android.view.View;

public class ScanTimeoutClickListener implements View.OnClickListener {
    public final ScanTimeoutFragment fragment;

    public ScanTimeoutClickListener(ScanTimeoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getListener() != null) {
            fragment.getListener().onRetryScan();
        }
    }
}
