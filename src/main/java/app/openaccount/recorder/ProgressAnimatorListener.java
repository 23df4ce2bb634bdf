/*
 * Runs when the 30-second progress animation ends: it fills the bar to the saved width and ends
 * any take through resetRecorderUi.
 */
package app.openaccount.recorder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ProgressAnimatorListener extends AnimatorListenerAdapter {


    public final OpenAccountRecorderFragment owner;
    public final int progress;

    public ProgressAnimatorListener(OpenAccountRecorderFragment owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Skipped once the fragment is detached, because the reset uses getString and the
        // fragment's views.
        if (owner.isAdded()) {
            OpenAccountRecorderFragment.getProgressBar(owner).setProgress(progress);
            super.onAnimationEnd(animation);
            OpenAccountRecorderFragment.resetRecorder(owner);
        }
    }
}
