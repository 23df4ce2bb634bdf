package app.scan.hybrid.basescanner;

import android.animation.Animator;
import android.view.View;

public class HideAnimatorListener implements Animator.AnimatorListener {

    public final FadeOutClickListener listener;

    public HideAnimatorListener(FadeOutClickListener l) {
        listener = l;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Animator also calls onAnimationEnd after a cancel, so the rotate animation is stopped and the view hidden
        // even when the fade is interrupted.
        listener.owner.rotateAnimation.stop();
        listener.owner.moveToLandscapeView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
