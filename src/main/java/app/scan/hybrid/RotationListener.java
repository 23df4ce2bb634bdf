/*
 * Forwards every orientation callback to the activity's session manager as a rotate call; the
 * angle is not passed on, so the unknown value -1 reported while the device lies flat also
 * triggers a rotate.
 */
package app.scan.hybrid;

import android.content.Context;
import android.view.OrientationEventListener;

import nornemex.control.activities.SNHybridOCRActivity;

/**
 * Listener that keeps track of orientation changes.
 */
public class RotationListener extends OrientationEventListener {
    public final SNHybridOCRActivity activity;

    public RotationListener(SNHybridOCRActivity activity, Context context, int rate) {
        super(context, rate);
        this.activity = activity;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        activity.sessionManager.rotate();
    }
}
