package ui.entrance.dataInClick;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.databinding2.LoginActivityBinding;
import app.navigation.AmountFormatter;
import app.navigation.SpanUtils;
import app.session.AnalyticsTracker;
import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.entrance.LoginActivity;
import com.evnenix.ui.entrance.data_in_click.DataInClickFragment;

import java.util.concurrent.Semaphore;

/**
 * A class for controlling interaction with the bottom panel on the login screen
 */
public class DataInClickPanel
{
    /**
     * Defines callback for animation end
     */
    public interface AnimationEndCallback {
        void onAnimationEnd();
    }

    /**
     * Interface for the host that is notified about panel state changes
     */
    public interface PanelHost {

    }

    public final Context context;
    public LoginActivityBinding binding;
    public BridaVanViewModel viewModel;
    public GestureDetector gestureDetector;
    public int openedOffset;
    public int panelOffset;
    public PanelHost panelHost;
    public DataInClickFragment fragment;
    public AnimationEndCallback panelCallback;
    public PanelGestureListener gestureListener;

    /**
     * Constructor
     * @param entranceBinding Entrance activity layout binding
     * @param panelFragment Panel's fragment
     * @param viewModel View-model for immediate balance request
     */
    public DataInClickPanel(LoginActivityBinding entranceBinding, DataInClickFragment panelFragment, BridaVanViewModel viewModel)
    {
        // created but never used
        new Semaphore(0);
        binding = entranceBinding;
        context = binding.headerLayout.getContext();
        fragment = panelFragment;
        this.viewModel = viewModel;

        // do initial setup and initialization
        binding.headerLayout.post(this::updatePanelOffset);
        fragment.setPageListener(new AccountNumberCallback());

        // set touch handler for the panel
        binding.headerLayout.setOnClickListener((view) -> { togglePanel(null); });
        gestureListener = new PanelGestureListener();
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        binding.dividerView.setOnTouchListener(
                (view, motionEvent) -> {
                    boolean handledTouchEvent = gestureDetector.onTouchEvent(motionEvent);
                    if (!handledTouchEvent && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        gestureListener.settlePanel();
                    }
                    return handledTouchEvent;
                });

        closePanel();
        binding.formLayout.setVisibility(View.GONE);
    }

    /**
     * Recalculates panel offset based on available area on the screen
     */
    public final void updatePanelOffset()
    {
        final int bottomContainerBottomY = binding.bottomLayout.getHeight();

        final int panelHalfHeight = binding.headerLayout.getHeight() / 2;
        openedOffset = bottomContainerBottomY - panelHalfHeight + (int)context.getResources().getDimension(R.dimen.data_in_click_height) / 2;
    }

    /**
     * Opens the panel by send opening event to the fragment and logs analytics.
     */
    public final void openPanel()
    {
        // update the host's state
        if (panelHost != null) {
            ((LoginActivity.LoginStateListener) panelHost).getNavigatorForOpenPanel().setEnabled(false);
            ((LoginActivity.LoginStateListener) panelHost).getBinding().arrowImage.setVisibility(View.VISIBLE);
            ((LoginActivity.LoginStateListener) panelHost).getBinding().closeButton.setVisibility(View.VISIBLE);
        }

        // send the opening (show) event to fragment only once - when the fragment is hidden
        if (fragment.isHidden()) {
            FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
            transaction.show(fragment);
            transaction.commit();

            setPanelOpenState(true);

            // Log analytics of the user opening the panel
            AnalyticsTracker.getInstance().sendEvent("Button", "BridaVan",
                    context.getString(R.string.immediate_balance_piwik_open_name), 0F);
        }

        // make the page indicator invisible
        binding.pageIndicator.setVisibility(View.INVISIBLE);
        // clear the account number text
        binding.registerText.setText("");
    }

    /**
     * Close the panel by send closing event to the fragment and logs analytics.
     */
    public final void closePanel()
    {
        // send the closing (hide) event to fragment only once - when the fragment is shown (not hidden)
        if (!fragment.isHidden()) {
            FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
            transaction.hide(fragment);
            transaction.commit();

            setPanelOpenState(false);

            // Log analytics of the user closing the panel
            AnalyticsTracker.getInstance().sendEvent("Button", "BridaVan",
                    context.getString(R.string.immediate_balance_piwik_close_name), 0F);
        }
    }

    /**
     * Renders the given view into a scaled, darkened bitmap and fades it in on the target image view
     */
    public final void setBlurredImage(ImageView targetImage, View blurredView)
    {
        targetImage.setImageDrawable(null);

        Bitmap blurredBitmapData = SpanUtils.createBitmap(blurredView, 4);
        // darken the bitmap with a half-transparent black
        blurredBitmapData = SpanUtils.tintBitmap(blurredBitmapData, context, Color.argb(127, 0, 0, 0));
        final Bitmap drawingBitmap = Bitmap.createScaledBitmap(blurredBitmapData, blurredView.getMeasuredWidth(), blurredView.getMeasuredHeight(), false);

        //Set resizedBitmap
        targetImage.setImageDrawable(new BitmapDrawable(context.getResources(), drawingBitmap));

        fadeImage(targetImage, true);
    }


    /**
     * Toggles panel between opened and closed states
     * @param callback Callback to be invoked on animation end
     */
    public void togglePanel(AnimationEndCallback callback)
    {
        panelCallback = callback;
        if (panelOffset == 0) {
            panelOffset = openedOffset;
        } else {
            panelOffset = 0;
        }
        // while the panel is open, touching the background or icons images toggles the panel
        final boolean isPanelOpen = (panelOffset > 0);
        binding.backgroundImage.setOnTouchListener(isPanelOpen ? new PanelTouchListener() : null);
        binding.iconImage.setOnTouchListener(isPanelOpen ? new PanelTouchListener() : null);

        animatePanelTo(panelOffset);
    }

    /**
     * Moves panel to the specified visible offset.
     * @param targetY Target offset from the panel's container top
     */
    public final void animatePanelTo(final float targetY)
    {
        binding.dividerView.setTranslationY(targetY);

        if (targetY == openedOffset) {
            viewModel.loadBalance();
        }
        if (binding.headerLayout.getTranslationY() == targetY)
            return;
        if (targetY == openedOffset) {
            openPanel();
        }

        panelOffset = (int)targetY;

        //Animate Bottom Bar
        ObjectAnimator bottomBarObjectAnimator = ObjectAnimator.ofFloat(binding.bottomLayout, "translationY", targetY);
        //Animate Handle
        ObjectAnimator drawerArcAnimator = ObjectAnimator.ofFloat(binding.headerLayout, "translationY", targetY);
        //Animate container
        ObjectAnimator containerAnimator = ObjectAnimator.ofFloat(binding.containerLayout, "translationY", -targetY);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);

        //Listener updating the panel state when the animation starts
        animatorSet.addListener(new PanelAnimatorListener(targetY == 0));

        //Set interpolator
        animatorSet.setInterpolator(new BounceInterpolator());

        //Play all together
        animatorSet.play(containerAnimator).with(bottomBarObjectAnimator).with(drawerArcAnimator);

        //Start!
        animatorSet.start();

    }

    /**
     * Attaches fade animation for given image view. This method is used to smoothly show or hide images within
     * immediate balance panel.
     * @param targetImage Image view to show or hide
     * @param showImage Parameter indicating either this image will be shown or hidden
     */
    public final void fadeImage(ImageView targetImage, final boolean showImage)
    {
        //Fade in images
        AlphaAnimation fadeAnimation;
        if (showImage) {
            //Fade in
            fadeAnimation = new AlphaAnimation(0, 1);
        } else {
            //Fade out
            fadeAnimation = new AlphaAnimation(1, 0);
        }
        fadeAnimation.setDuration(300);
        targetImage.startAnimation(fadeAnimation);

        // issue a listener for the fade-out animation, so the image view can set its source bitmap into null
        if (!showImage) {
            fadeAnimation.setAnimationListener(new ImageFadeListener(targetImage));
        }
    }

    /**
     * Updates the logo, the close image and the content description for the open or closed state
     */
    public final void setPanelOpenState(boolean isOpen)
    {
        // flip the logo if the panel is opened
        binding.logoImage.setScaleY(isOpen ? -1f : 1f);
        binding.closeImage.setVisibility(isOpen ? View.INVISIBLE : View.VISIBLE);

        final String accDescId = isOpen ? context.getString(R.string.conDesc_entrancePage_closeDataInClick) :
                context.getString(R.string.conDesc_entrancePage_openDataInClick);
        binding.headerLayout.setContentDescription(accDescId);
    }

    /**
     * Moves the panel to the given target offset.
     * If target offset is less 0, the move operation will not be performed.
     * @param targetY Target offset from the panel's container top
     */
    public final void dragPanel(float targetY)
    {
        if (targetY < 0) {
            return;
        }

        binding.bottomLayout.setTranslationY(targetY);
        binding.headerLayout.setTranslationY(targetY);
        binding.containerLayout.setTranslationY(-targetY);
    }


    /**
     * Handler for touches for immediate balance panel
     */
    private class PanelTouchListener implements View.OnTouchListener
    {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (view != null) {
                onOverlayTouched();
            }
            return false;
        }
    }

    /**
     * Panel listener responsible for handler panel gestures.
     */
    private class PanelGestureListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            if (e.getAction() == MotionEvent.ACTION_UP) {
                settlePanel();
            }
            openPanel();
            return true;
        }

        /**
         * Drags the panel along with the scroll
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            dragPanel(binding.headerLayout.getTranslationY() - distanceY);
            return true;
        }

        /**
         * Settles the panel to the top or bottom according to its current position
         */
        public final void settlePanel() {
            final float panelY = binding.headerLayout.getTranslationY();
            final float targetY = panelY > openedOffset / 2 ? openedOffset : 0F;
            animatePanelTo(targetY);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            binding.headerLayout.performClick();
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float v, float v2) {
            settlePanel();
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }
    }

    /**
     *  Handles click on either entire overlay or parts of screen that are behind the overlay.
     */
    public final void onOverlayTouched()
    {
        // either overlay, background image or the icons image has been tapped
        // toggle panel (if open - will be closed)
        togglePanel(null);
    }

    /**
     * Invokes different actions based on given animation event type.
     */
    private class PanelAnimatorListener implements android.animation.Animator.AnimatorListener {
        public boolean closing;

        public PanelAnimatorListener(boolean closing) {
            this.closing = closing;
        }

        @Override
        public void onAnimationStart(android.animation.Animator animator) {
            if (closing) {
                // update the host's state
                if (panelHost != null) {
                    ((LoginActivity.LoginStateListener) panelHost).getNavigatorForBack().setEnabled(true);
                    if (((LoginActivity.LoginStateListener) panelHost).isAddNodeMode() != 0 && ((LoginActivity.LoginStateListener) panelHost).isFastDemoMode()) {
                        ((LoginActivity.LoginStateListener) panelHost).getBinding().arrowImage.setVisibility(View.GONE);
                        ((LoginActivity.LoginStateListener) panelHost).getBinding().closeButton.setVisibility(View.GONE);
                    }
                }

                // close the panel - hide the fragment
                closePanel();

                //Hide forms
                binding.formLayout.setVisibility(View.GONE);

                //Fade out icons and background
                fadeImage(binding.iconImage, false);
                fadeImage(binding.backgroundImage, false);

                // reset accessibility importance
                binding.bottomLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            } else {
                setBlurredImage(binding.iconImage, binding.containerLayout);

                setBlurredImage(binding.backgroundImage, binding.bottomLayout);


                //Log analytics and show forms
                if (panelHost != null) {
                    String analyticsFileName = ((LoginActivity.LoginStateListener) panelHost).getContext().getString(R.string.piwik_login_immediate_balance);
                    AnalyticsTracker.getInstance().sendEvent("MainPage", "Button", analyticsFileName, 0F);
                }
                binding.formLayout.setVisibility(View.VISIBLE);
                ViewCompat.setImportantForAccessibility(binding.bottomLayout,
                        View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            }
        }

        @Override
        public void onAnimationEnd(android.animation.Animator animator) {
        }

        @Override
        public void onAnimationCancel(android.animation.Animator animator) {
        }

        @Override
        public void onAnimationRepeat(android.animation.Animator animator) { }

    }

    /**
     * Simple listener responsible for setting the image drawable into null-value as soon as the fade-out animation has been finished.
     */
    private class ImageFadeListener implements Animation.AnimationListener
    {
        public ImageView view;

        public ImageFadeListener(ImageView view) {
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animation animation) {}

        @Override
        public void onAnimationEnd (Animation animation)
        {
            view.setImageDrawable(null);
            if(panelCallback != null) {
                panelCallback.onAnimationEnd();
                panelCallback = null;
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {}
    }

    /**
     * Updates the account number text when the fragment's current page changes
     */
    public class AccountNumberCallback implements DataInClickFragment.PageListener
    {

        @Override
        public void subscribePager(ViewPager pager) {
            binding.pageIndicator.setViewPager(pager);
            binding.pageIndicator.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageChanged(int currentPage, String accountNumber) {
            final String maskedNumber = AmountFormatter.formatAccountNumber(accountNumber);
            binding.registerText.setText(context.getString(R.string.immediate_balance_account_number_title, maskedNumber));

            // add accessibility description as well
            final String accDescId = ViewUtils.buildTwoStrings(binding.registerText.getText().toString(), "").
                    append(context.getString(R.string.conDesc_swipeTwoFingersForPaging)).toString();
            binding.registerText.setContentDescription(accDescId);
            // move accessibility focus to the account number text
            binding.registerText.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                    null);
        }
    }
}
