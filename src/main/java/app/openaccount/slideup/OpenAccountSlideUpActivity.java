package app.openaccount.slideup;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import app.databinding2.FrameContainerBaseBinding;
import app.openaccount.ui.TimeoutBaseActivity;

import com.evnenix.R;

/**
 * an activity that enters and exits the screen vertically.
 */
public abstract class OpenAccountSlideUpActivity extends TimeoutBaseActivity implements SlideUpCloseable {
    public FrameContainerBaseBinding binding;

    public Fragment fragment;

    /**
     * Frame height in pixels. An intent extra under "WINDOW_SIZE_BUNDLE_KEY" overrides it; the
     * more-info listener passes 800.
     */
    public int windowSize = 1600;

    public static FrameContainerBaseBinding getBinding(OpenAccountSlideUpActivity activity) {
        return activity.binding;
    }

    abstract public Fragment createFragment();

    public int getWindowSize(){
        return windowSize;
    }

    /**
     * close the activity with a slideout animation and finish() the activity afterwards
     *
     * @param finishFlag notification to callbacks that a finish action has been made
     */
    @Override
    public void close(boolean finishFlag) {
        this.slideOut(finishFlag);
    }

    /**
     * slide out of the screen with an animation. set up the listener to call overridePendingTransition
     * and finish activity
     *
     * @param finishFlag notification to callbacks that a finish action has been made
     */
    public void slideOut(boolean finishFlag) {
        // Moves the frame down by its own height over 500 ms, so it leaves the screen fully. The
        // activity is finished by SlideUpEndListener when the animation ends, not here.
        TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                0,
                binding.frame.getHeight()
        );
        animate.setDuration(500);
        animate.setAnimationListener(new SlideUpEndListener(this, finishFlag));

        binding.frame.startAnimation(animate);
    }

    /**
     * callback to be called when the slideout has indeed ended
     *
     * @param finishFlag notification to callbacks that a finish action has been made
     */
    public void onSlideOutEnd(boolean finishFlag) {
    }

    /**
     * Animates the frame height from its measured height to measured + size over 300 ms; e.g. 1600
     * + (-400) ends at 1200. A second call before the first ends starts from the current
     * mid-animation height.
     */
    public void resizeBy(int size) {
        int f = binding.frame.getMeasuredHeight();
        int t = f + size;

        ValueAnimator widthAnimator = ValueAnimator.ofInt(f, t);
        widthAnimator.addUpdateListener(
                valueAnimator -> {
                    Integer value = (Integer) valueAnimator.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = binding.frame.getLayoutParams();
                    layoutParams.height = value.intValue();
                    binding.frame.setLayoutParams(layoutParams);
                }
        );
        widthAnimator.setDuration(300);
        widthAnimator.start();
    }

    /**
     * slide out when user presses back button
     */
    @Override
    public void onBackPressed() {
        // Does not call super, so the slide-out plays before finish; the false flag is passed to
        // onSlideOutEnd.
        slideOut(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the fade transition on entry as well as on exit.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        if(getIntent() != null){
            windowSize = getIntent().getIntExtra("WINDOW_SIZE_BUNDLE_KEY", windowSize);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.open_account_activity_slide_up_base);
        // Called after the binding exists, so subclasses may use it. A null result leaves the
        // container empty.
        fragment = createFragment();

        ViewGroup.LayoutParams layoutParams = binding.frame.getLayoutParams();
        layoutParams.height = windowSize;
        binding.frame.setLayoutParams(layoutParams);

        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.club_slide_up, R.anim.club_slide_up);
            transaction.replace(R.id.fragmentContainer, fragment, fragment.getTag());
            transaction.commit();
        }
    }
}
