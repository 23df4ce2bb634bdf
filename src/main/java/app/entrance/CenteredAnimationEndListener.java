/*
 * Tracks a scroll animation on a CenteredHorizontalView. It raises the view's animating flag while
 * the animation runs. When the animation ends, it stores the target position and reports a
 * return-to-banner event through the view's listener.
 */
package app.entrance;

import android.animation.Animator;

import com.evnenix.ui.entrance.CenteredHorizontalView;

// A listener to receive callbacks when the animation finishes
public class CenteredAnimationEndListener implements Animator.AnimatorListener {
    public final CenteredHorizontalView view;
    public final int position;

    public CenteredAnimationEndListener(CenteredHorizontalView view, int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.animating = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        view.animating = false;
        view.scrollPosition = position;
        // Any listener set on the view must be a BannerNavigationTracker, because of this cast.
        if(view.listener != null)
            ((ZalreVikRatesCarousel.BannerNavigationTracker) view.listener).onReturnToBanner();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }
}
