/*
 * On click, fades the activity's move-to-landscape view out over 500 ms; HideAnimatorListener then
 * stops the rotate animation and hides the view. The clicked view is ignored.
 */
package app.scan.hybrid.basescanner;

import android.view.View;

import nornemex.control.activities.basescanner.view.AbstractScannerActivity;

public class FadeOutClickListener implements View.OnClickListener {

    public final AbstractScannerActivity owner;

    public FadeOutClickListener(AbstractScannerActivity owner) {
        this.owner = owner;
    }

    @Override public void onClick(View v) {
        owner.moveToLandscapeView.animate().alpha(0.0f).setDuration(500)
                .setListener(new HideAnimatorListener(this));
    }
}
