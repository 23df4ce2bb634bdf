/*
 * Stores a view's width on the activity as its moving width after the first global layout pass.
 */
package app.scan.hybrid.basescanner;

import android.view.View;
import android.view.ViewTreeObserver;

import nornemex.control.activities.basescanner.view.AbstractScannerActivity;

public class WidthLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final AbstractScannerActivity activity;
    public final View view;

    public WidthLayoutListener(AbstractScannerActivity activity, View v) {
        this.activity = activity;
        view = v;
    }

    @Override public void onGlobalLayout() {
        // Only the first layout pass is needed.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // getWidth is read here rather than in the constructor because it returns zero until the
        // view has been laid out.
        AbstractScannerActivity.setMovingWidth(activity, view.getWidth());

        String str = "Moving width available: " + AbstractScannerActivity.getMovingWidth(activity);
    }
}
