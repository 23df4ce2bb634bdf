/*
 * Starts the slide-up animation on the section fragment's slide view, with the fragment's inner
 * SlideUpAnimationListener attached.
 */
package app.oblania.recommend;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.evnenix.R;

public class SlideUpRunnable implements Runnable {
    public final SecuritiesSectionFragment fragment;

    @Override
    public void run() {
        // Needs the fragment attached, because getActivity() is dereferenced here. GuardedRunnable
        // checks isAdded before running its action.
        Animation mAnimation = AnimationUtils.loadAnimation(fragment.getActivity().getApplicationContext(),
                R.anim.slide_up);
        mAnimation.setAnimationListener(fragment.new SlideUpAnimationListener(null));
        SecuritiesSectionFragment.getSlideView(fragment).startAnimation(mAnimation);
    }

    public SlideUpRunnable(SecuritiesSectionFragment securitiesColumnFragment) {
        fragment = securitiesColumnFragment;
    }
}
