/*
 * When the animation it listens to ends, it calls updateCoveredVisibility on the given SwipeView.
 * It ignores every other animation event.
 */
package app.ui.listeners2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.evnenix.ui.views.SwipeView;

public class SwipeViewFinishAnimationListener extends AnimatorListenerAdapter {
    public final SwipeView swipeView;

    public SwipeViewFinishAnimationListener(SwipeView view) {
        swipeView = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        swipeView.updateCoveredVisibility();
    }
}
