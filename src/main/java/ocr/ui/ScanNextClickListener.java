/*
 * Sends a tap on the next-step button to the host as onNextStep, and does nothing once the
 * fragment has no listener.
 */
package ocr.ui;

import android.view.View;

public class ScanNextClickListener implements View.OnClickListener {
    public final ScanNextFragment fragment;

    public ScanNextClickListener(ScanNextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getListener() != null) {
            fragment.getListener().onNextStep();
        }
    }
}
