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
        CenteredHorizontalView.setAnimating(view, true);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        CenteredHorizontalView.setAnimating(view, false);
        CenteredHorizontalView.setScrollPosition(view, position);
        if(CenteredHorizontalView.getListener(view) != null)
            ((ZalreVikRatesCarousel.BannerNavigationTracker) CenteredHorizontalView.getListener(view)).onReturnToBanner();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }
}
