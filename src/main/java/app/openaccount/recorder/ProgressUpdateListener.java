/*
 * Copies each animated integer, from 0 up to the bar's width, into the fragment's progress bar so
 * the bar fills over the animation's 30 seconds.
 */
package app.openaccount.recorder;

import android.animation.ValueAnimator;

public class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final OpenAccountRecorderFragment owner;

    public ProgressUpdateListener(OpenAccountRecorderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int val = (Integer) animation.getAnimatedValue();
        OpenAccountRecorderFragment.getProgressBar(owner).setProgress(val);
    }
}
