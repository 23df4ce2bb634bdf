/*
 * When the frame's slide-out animation ends, calls the host's onSlideOutEnd with the stored flag,
 * hides the frame and finishes the activity with a fade transition.
 */
package app.openaccount.slideup;

import android.view.View;
import android.view.animation.Animation;

import com.evnenix.R;

/**
 * Listener that finishes the slide-up activity once its slide-out animation ends.
 */
public class SlideUpEndListener implements Animation.AnimationListener {
    public final OpenAccountSlideUpActivity host;
    public final boolean finishFlag;

    public SlideUpEndListener(OpenAccountSlideUpActivity host, boolean finishFlag) {
        this.host = host;
        this.finishFlag = finishFlag;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        host.onSlideOutEnd(finishFlag);
        // The translate animation does not move the view itself, so the frame is hidden to keep it
        // from reappearing at its old position before the activity closes.
        OpenAccountSlideUpActivity.getBinding(host).frame.setVisibility(View.INVISIBLE);
        host.finish();
        // Called after finish so the fade pair replaces the default exit transition.
        host.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
