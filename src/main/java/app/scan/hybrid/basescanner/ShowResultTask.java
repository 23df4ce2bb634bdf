package app.scan.hybrid.basescanner;

import ocrcore.ui.views.scanframe.ScanFrameView;
import nornemex.control.activities.basescanner.view.AbstractScannerActivity;

/**
 * Holds the activity and view so the call to animateMovingLine can be posted as a Runnable.
 */
public class ShowResultTask implements Runnable {
    public final AbstractScannerActivity activity;
    public final ScanFrameView result;

    public ShowResultTask(AbstractScannerActivity activity, ScanFrameView r) {
        this.activity = activity;
        result = r;
    }

    @Override
    public void run() {
        activity.animateMovingLine(result);
    }
}
