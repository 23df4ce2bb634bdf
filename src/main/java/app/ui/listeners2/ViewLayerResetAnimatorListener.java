/*
 * Puts the given views on hardware layers as soon as it is constructed, not when the animation
 * starts. It returns them to no layer when the animation ends. Create it just before starting the
 * animation it is attached to.
 */
package app.ui.listeners2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ViewLayerResetAnimatorListener extends AnimatorListenerAdapter {

    public View[] views;

    public ViewLayerResetAnimatorListener(View... views) {
        this.views = views;
        for (View view : views)
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        for (View view : views)
            view.setLayerType(View.LAYER_TYPE_NONE, null);
    }
}
