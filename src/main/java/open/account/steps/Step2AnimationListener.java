/*
 * Hides one view when its slide-out animation ends, and tells the host that the sequence is over
 * when that view is step 2's fifth section. createSlideOutAnimation attaches one instance to each
 * animation it builds.
 */
package open.account.steps;

import android.view.View;
import android.view.animation.Animation;

public class Step2AnimationListener implements Animation.AnimationListener {

    public final OpenAccountStep2Fragment fragment;
    public final View animatedView;


    public Step2AnimationListener(OpenAccountStep2Fragment fragment, View animatedView) {
        this.fragment = fragment;
        this.animatedView = animatedView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE, unlike GONE, keeps the view's space, so the layout does not shift under the
        // animations still running.
        animatedView.setVisibility(View.INVISIBLE);
        // The last section finishing its slide-out ends the sequence.
        if (animatedView.getId()==fragment.binding.section5Layout.getId()) {
            fragment.listener.onAnimationsFinished();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
