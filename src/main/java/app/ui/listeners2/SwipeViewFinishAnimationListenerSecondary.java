/*
 * When its animation ends, it calls updateCoveredVisibility on the given SwipeView, just like
 * SwipeViewFinishAnimationListener. Other animation events are ignored.
 */
package app.ui.listeners2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.evnenix.ui.views.SwipeView;

public class SwipeViewFinishAnimationListenerSecondary extends AnimatorListenerAdapter {
    public final SwipeView swipeView;

    public SwipeViewFinishAnimationListenerSecondary(SwipeView svx) {
        swipeView = svx;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.swipeView.updateCoveredVisibility();
    }
}
