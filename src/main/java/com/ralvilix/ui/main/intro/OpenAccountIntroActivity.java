/*
 * Walks the user through two intro steps of account opening, with stepIndex choosing which
 * fragment is shown. onStepChanged moves the index forward and onAnimationsFinished moves it back;
 * both then call showCurrentStep, which shows step 0 or 1 and finishes on any other index. A link
 * opens a clubs bubble menu and queues a clubs request whose callback ends the loading, and back
 * on step 0 closes that menu first. Tooltips open a separate activity and pass it the anchor
 * view's window position and size.
 */
package com.ralvilix.ui.main.intro;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.cms.request.ClubsRequest;
import app.openaccount.base.OpenAccountStepFragment;
import app.openaccount.ui.OpenAccountBaseActivity;
import open.account.steps.OpenAccountClubsFragment;
import open.account.steps.OpenAccountIntroCallback;
import open.account.steps.OpenAccountStep1Fragment;
import open.account.steps.OpenAccountStep2Fragment;
import app.account2.LoadingViewModel;
import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.ralvilix.ui.custom_views.popups.RalviLixToolTipActivity;

public class OpenAccountIntroActivity extends OpenAccountBaseActivity
        implements OpenAccountStep1Fragment.Step1Listener, OpenAccountStep2Fragment.Step2Listener,
        OpenAccountClubsFragment.ClubsListener, OpenAccountStepFragment.StepListener {

    /**
     * Starts at -1 so the increment in onCreate lands on step 0. Index 2 finishes with RESULT_OK,
     * and any index other than 0, 1 or 2 finishes with RESULT_CANCELED.
     */
    public int stepIndex = -1;
    public OpenAccountStepFragment currentStep;
    /**
     * Both step fragments are created lazily and kept, so going back from step 1 to step 0 reuses
     * the same welcome fragment.
     */
    public OpenAccountStep1Fragment welcomeStep;
    public OpenAccountStep2Fragment animatedStep;
    /**
     * Set when onLinkClicked adds the clubs menu and cleared whenever it is removed.
     */
    public boolean bubbleMenuVisible;
    public OpenAccountClubsFragment bubbleMenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadingViewModel intentViewModel = androidx.lifecycle.ViewModelProviders.of(this).get(LoadingViewModel.class);
        // The same slide pair is played again in finish, so entering and leaving look alike.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        stepIndex++;
        showCurrentStep();
    }

    @Override
    public void initViews() {
        topShadow.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.open_account_main_activity;
    }

    @Override
    public boolean shouldShowTrack() {
        return true;
    }

    @Override
    public boolean shouldShowMeeting() {
        return true;
    }

    @Override
    public boolean shouldShowFaq() {
        return false;
    }

    @Override
    public boolean shouldShowContactUs() {
        return true;
    }

    @Override
    public void onBackClick() {

    }

    @Override
    public void onBack() {
        // On step 0 a back press first closes an open clubs menu and returns, so only a second
        // press cancels the flow.
        if (this.stepIndex == 0) {
            if (this.bubbleMenuVisible) {
                this.bubbleMenuVisible = false;
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(bubbleMenu);
                transaction.commit();
                return;
            }
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else if (this.stepIndex == 1) {
            // If the step 1 fragment is not the one on screen, back on this step does nothing.
            OpenAccountStep2Fragment step2Fragment = animatedStep;
            // On step 1 the step does not change here. The views slide out, and
            // onAnimationsFinished moves back one step. The first four start together, and the
            // rest follow 50 ms apart, so section 5 starts 250 ms after the footer.
            if (step2Fragment != null && currentStep == step2Fragment) {
                step2Fragment.binding.footerText.clearAnimation();
                step2Fragment.binding.titleText.clearAnimation();
                step2Fragment.binding.subtitleText.clearAnimation();
                step2Fragment.binding.dividerView.clearAnimation();
                step2Fragment.binding.section1Layout.clearAnimation();
                step2Fragment.binding.section2Layout.clearAnimation();
                step2Fragment.binding.section3Layout.clearAnimation();
                step2Fragment.binding.section4Layout.clearAnimation();
                step2Fragment.binding.section5Layout.clearAnimation();
                step2Fragment.binding.footerText.setAnimation(step2Fragment.createSlideOutAnimation(0L, step2Fragment.binding.footerText));
                step2Fragment.binding.titleText.setAnimation(step2Fragment.createSlideOutAnimation(0L, step2Fragment.binding.titleText));
                step2Fragment.binding.subtitleText.setAnimation(step2Fragment.createSlideOutAnimation(0L, step2Fragment.binding.subtitleText));
                step2Fragment.binding.dividerView.setAnimation(step2Fragment.createSlideOutAnimation(0L, step2Fragment.binding.dividerView));
                step2Fragment.binding.section1Layout.setAnimation(step2Fragment.createSlideOutAnimation(50L, step2Fragment.binding.section1Layout));
                step2Fragment.binding.section2Layout.setAnimation(step2Fragment.createSlideOutAnimation(100L, step2Fragment.binding.section2Layout));
                step2Fragment.binding.section3Layout.setAnimation(step2Fragment.createSlideOutAnimation(150L, step2Fragment.binding.section3Layout));
                step2Fragment.binding.section4Layout.setAnimation(step2Fragment.createSlideOutAnimation(200L, step2Fragment.binding.section4Layout));
                step2Fragment.binding.section5Layout.setAnimation(step2Fragment.createSlideOutAnimation(250L, step2Fragment.binding.section5Layout));
                step2Fragment.showAnimatedViews();
            }
        }
    }

    @Override
    public void onStepChanged(int step) {
        // The step argument is ignored; each call moves exactly one index, so two calls from step
        // 0 reach index 2 and finish with RESULT_OK.
        this.stepIndex++;
        showCurrentStep();
    }

    @Override
    public void onContinue() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void finish() {
        // Every finish, including those from showCurrentStep and onContinue, plays this
        // transition.
        super.finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onLinkClicked() {
        showLoading();
        registerTooltipListener();
        // The menu is kept in a field so onBack and onMoreInfoClicked can remove it and the
        // request callback can reach it through getBubbleMenuFragment.
        this.bubbleMenuVisible = true;
        this.bubbleMenu = OpenAccountClubsFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.bubblesMenuContainer, bubbleMenu, null);
        transaction.commit();
    }

    @Override
    public void onMoreInfoClicked() {
        // The flag is cleared with the removal, so a later back press on step 0 cancels the flow
        // instead of closing a menu.
        this.bubbleMenuVisible = false;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(bubbleMenu);
        transaction.commit();
        setupBubbleMenu();
    }

    /**
     * OpenAccountIntroCallback ends the loading started in onLinkClicked through these, and hands
     * the clubs to the menu shown there.
     */
    public static void reloadContent(OpenAccountIntroActivity activity) {
        activity.hideLoading();
    }

    public static void reloadContentOnError(OpenAccountIntroActivity activity) {
        activity.hideLoading();
    }

    public static OpenAccountClubsFragment getBubbleMenuFragment(OpenAccountIntroActivity activity) {
        return activity.bubbleMenu;
    }

    public void registerTooltipListener() {
        FibiApplication.instance.getSession().enqueue(new ClubsRequest(new OpenAccountIntroCallback(this)));
    }

    public final void showCurrentStep() {
        // Reset first so that, for an index with no step, currentStep stays null and no fragment
        // is shown after finish.
        currentStep = null;

        switch (this.stepIndex) {
            case 0:
                if (welcomeStep == null) {
                    welcomeStep = new OpenAccountStep1Fragment();
                }
                currentStep = welcomeStep;
                break;
            case 1:
                if (animatedStep == null) {
                    animatedStep = new OpenAccountStep2Fragment();
                }
                currentStep = animatedStep;
                break;
            default:
                // Example: from step 1, onStepChanged gives index 2 and RESULT_OK; an index of -1
                // or 3 gives RESULT_CANCELED.
                setResult(stepIndex == 2 ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
                finish();
                break;
        }

        if (currentStep != null) {
            showFragment(currentStep, R.id.mainContainer);
        }
    }

    @Override
    public void showTooltip(View view, String titleText, String massageText) {
        startTooltipActivity(view, titleText, massageText);
    }

    public void startTooltipActivity(View view, String titleText, String massageText) {
        final int[] point = new int[2];
        // getLocationInWindow fills point with the view's x and y in window coordinates. These go
        // out with the view's size, its top padding and the content view's height.
        view.getLocationInWindow(point);
        View top = getWindow().getDecorView().findViewById(android.R.id.content);
        Intent toolTipIntent = new Intent(this, RalviLixToolTipActivity.class);
        toolTipIntent.putExtra("titleText", titleText);
        toolTipIntent.putExtra("massageText", massageText);
        toolTipIntent.putExtra("xPosition", point[0]);
        toolTipIntent.putExtra("yPosition", point[1]);
        toolTipIntent.putExtra("topHeight", top.getHeight());
        toolTipIntent.putExtra("buttonHeight", view.getHeight());
        toolTipIntent.putExtra("buttonWidth", view.getWidth());
        toolTipIntent.putExtra("buttonPadding", view.getPaddingTop());
        startActivityForResult(toolTipIntent, 0);
        // The fade-in replaces the default opening transition of the tooltip activity.
        overridePendingTransition(R.anim.fadein, 0);
    }

    @Override
    public void onActionClicked() {
        // Opens the contracts URL from resources with whatever app handles a view intent.
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.contracts_url))));
    }

    @Override
    public void onAnimationsFinished() {
        // Called once the step 1 slide-outs from onBack end; going from 1 to 0 shows the kept
        // welcome fragment again.
        this.stepIndex--;
        showCurrentStep();
    }

}
