/*
 * Shows the second intro step, with five checkboxes that must all be ticked before the next button
 * is enabled, a link, and a close button that asks the host to show a tooltip. Views are hidden at
 * inflation and revealed by a one-shot global layout listener that gives each a slide-in-left
 * animation. Every checkbox listener calls updateContinueEnabled, and the Step2 click listeners
 * forward taps to the host's Step2Listener, which is held between onAttach and onDetach.
 * createSlideOutAnimation pairs each slide-out with Step2AnimationListener, which hides the view
 * and reports the end of the sequence when the fifth section finishes.
 */
package open.account.steps;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.intent.ViewUtils;
import app.databinding2.OpenAccountStep2Binding;
import app.openaccount.base.OpenAccountStepFragment;
import app.account2.LoadingViewModel;

import com.evnenix.R;
import com.ralvilix.data.open_account.OpenAccountResponseData;
import com.ralvilix.network.requests.open_account.OpenAccountGetDataParams;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataParams;

public class OpenAccountStep2Fragment extends OpenAccountStepFragment {

    /**
     * When its loading flag is true, onResume clears the flag and unchecks every box.
     */
    public LoadingViewModel viewModel;
    public Step2Listener listener;

    /**
     * Set in onCreateView. updateContinueEnabled, the animation code and Step2AnimationListener
     * all read it, so none of them may run before inflation.
     */
    public OpenAccountStep2Binding binding;



    @Override
    public String getTrackScreenName() {
        return getString(R.string.open_account_track_step_2);
    }

    @Override
    public OpenAccountGetDataParams getDataParams() {
        return null;
    }

    @Override
    public OpenAccountSetDataParams setDataParams() {
        return null;
    }

    @Override
    public boolean needsTemplateData() {
        return false;
    }

    @Override
    public void onDataLoaded(OpenAccountResponseData responseData) {

    }

    @Override
    public boolean isOptional() {
        return true;
    }

    public interface Step2Listener {
        void onContinue();
        void showTooltip(View anchor, String title, String description);
        void onAnimationsFinished();
        void onActionClicked();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Step2Listener) {
            listener = (Step2Listener) context;
        } else {
            throw new RuntimeException(context + " must implement Step2FragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = (LoadingViewModel) ViewUtils.getViewModel(this, LoadingViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OpenAccountStep2Binding.inflate(inflater, container, false);

        binding.nextButton.setOnClickListener(new Step2ContinueClickListener(this));
        // Starts disabled. The updateContinueEnabled call below then recomputes it from the
        // checkboxes' current states.
        binding.nextButton.setEnabled(false);

        binding.linkView.setOnClickListener(new Step2ActionClickListener(this));
        binding.closeButton.setOnClickListener(new Step2TooltipClickListener(this));

        // Runs before any checkbox change listener is attached, so the initial button state comes
        // from this call and not from a change event.
        updateContinueEnabled();

        // Hide all animated views until layout is ready.
        binding.footerText.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.GONE);
        binding.subtitleText.setVisibility(View.GONE);
        binding.dividerView.setVisibility(View.GONE);
        binding.section1Layout.setVisibility(View.GONE);
        binding.section2Layout.setVisibility(View.GONE);
        binding.section3Layout.setVisibility(View.GONE);
        binding.section4Layout.setVisibility(View.GONE);
        binding.section5Layout.setVisibility(View.GONE);

        // Once views are laid out start the slide-in-left animations.
        // Each view is animated for 300ms, the sections staggered by 50ms start offsets.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new AnimationLayoutListener());

        // Each box has its own listener class, but all of them only recompute the button, so the
        // order of ticking does not matter.
        binding.option1CheckBox.setOnCheckedChangeListener(new Step2CheckListenerOne(this));
        binding.option2CheckBox.setOnCheckedChangeListener(new Step2CheckListenerTwo(this));
        binding.option3CheckBox.setOnCheckedChangeListener(new Step2CheckListenerThree(this));
        binding.option4CheckBox.setOnCheckedChangeListener(new Step2CheckListenerFour(this));
        binding.option5CheckBox.setOnCheckedChangeListener(new Step2CheckListenerFive(this));
        return binding.getRoot();
    }



    @Override
    public void onResume() {
        super.onResume();
        // Unchecking a ticked box fires its listener, so after this reset the button is recomputed
        // as disabled.
        if (viewModel.isLoading()) {
            viewModel.setLoading(false);
            binding.option1CheckBox.setChecked(false);
            binding.option2CheckBox.setChecked(false);
            binding.option3CheckBox.setChecked(false);
            binding.option4CheckBox.setChecked(false);
            binding.option5CheckBox.setChecked(false);
        }
    }

    /**
     * True only when all five boxes are ticked. For example, four ticked and one clear gives false
     * and a disabled button.
     */
    public final void updateContinueEnabled() {
        boolean isEnabled = binding.option1CheckBox.isChecked() &&
                binding.option2CheckBox.isChecked() &&
                binding.option3CheckBox.isChecked() &&
                binding.option4CheckBox.isChecked() &&
                binding.option5CheckBox.isChecked();

        if (isEnabled) {
            binding.nextButton.setEnabled(true);
        } else {
            binding.nextButton.setEnabled(false);
        }
    }

    /**
     * A one-shot listener that attaches the entry animations after the first layout pass.
     */
    private class AnimationLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            // Removing itself first keeps later layout passes, including those caused by the
            // visibility changes below, from attaching the animations again.
            binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // create the slide-in animations
            binding.footerText.setAnimation(createSlideInAnimation(0));
            binding.titleText.setAnimation(createSlideInAnimation(0));
            binding.subtitleText.setAnimation(createSlideInAnimation(0));
            binding.dividerView.setAnimation(createSlideInAnimation(0));
            // With 300ms each, section 1 runs from 50ms to 350ms and section 5 from 250ms to
            // 550ms, so the whole entry takes 550ms.
            binding.section1Layout.setAnimation(createSlideInAnimation(50));
            binding.section2Layout.setAnimation(createSlideInAnimation(100));
            binding.section3Layout.setAnimation(createSlideInAnimation(150));
            binding.section4Layout.setAnimation(createSlideInAnimation(200));
            binding.section5Layout.setAnimation(createSlideInAnimation(250));

            // Make the views visible now that their animations are set.
            showAnimatedViews();
        }
    }

    /**
     * Expects the layout listener to have attached an animation to each view already, so each view
     * slides in when it is next drawn visible.
     */
    public final void showAnimatedViews() {
        // make all views visible
        binding.footerText.setVisibility(View.VISIBLE);
        binding.footerText.animate();
        binding.titleText.setVisibility(View.VISIBLE);
        binding.titleText.animate();
        binding.subtitleText.setVisibility(View.VISIBLE);
        binding.subtitleText.animate();
        binding.dividerView.setVisibility(View.VISIBLE);
        binding.dividerView.animate();
        binding.section1Layout.setVisibility(View.VISIBLE);
        binding.section1Layout.animate();
        binding.section2Layout.setVisibility(View.VISIBLE);
        binding.section2Layout.animate();
        binding.section3Layout.setVisibility(View.VISIBLE);
        binding.section3Layout.animate();
        binding.section4Layout.setVisibility(View.VISIBLE);
        binding.section4Layout.animate();
        binding.section5Layout.setVisibility(View.VISIBLE);
        binding.section5Layout.animate();
    }

    /**
     * Loads the resource again on each call so every view gets its own Animation object with its
     * own offset. The 300ms duration replaces whatever the resource sets.
     */
    private Animation createSlideInAnimation(long offset) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_left);
        animation.setDuration(300);
        animation.setStartOffset(offset);
        return animation;
    }

    /**
     * Works like the slide-in but lasts 250ms, and each animation carries a Step2AnimationListener
     * for the given view. The host gets onAnimationsFinished only from the animation built for
     * section5Layout.
     */
    public final Animation createSlideOutAnimation(long offset, View view) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_left);
        animation.setDuration(250);
        animation.setStartOffset(offset);

        animation.setAnimationListener(new Step2AnimationListener(this, view));

        return animation;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
