/*
 * Shared abstract base for full screens. It builds a common layout of toolbar, slide-up context
 * menu, blur overlay, error banner, ad container and chat badge, and connects them to the
 * navigation drawer, the account spinner, the logout flow and network callbacks. onCreate looks up
 * the views, sets up the action bar and, when a subclass supplies menu items, builds the menu rows
 * and moves the menu below the screen; onStart and onResume then refresh the header text, any
 * pending account change and the chat badge. Open/closed state lives in the menuOpen and
 * contextMenuOpen flags, which the header click, item click and fling handlers flip around 200 ms
 * animators that also fade the overlay and cross-fade the plus/minus icons. Account changes from
 * the spinner or the drawer all go through notifyAccountChanged, which applies them at once when
 * resumed or leaves them for the next onResume. The static one-line accessors at the end read and
 * write the same fields for inner classes and other callers.
 */
package app.ui.base;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.intent.ViewUtils;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;

import api.request.AdRequest;
import api.request.BaseRequest;
import api.request.LogoutRequest;
import api.request.OpenAppealsRequest;

import app.databinding.ErrorListener;
import app.dialog.TwoButtonDialog;
import app.home.cards.BadgeImageView;
import app.navigation.AmountFormatter;
import app.navigation.NativeAction;
import app.navigation.SpanUtils;
import app.navigation.SpannableTextBuilder;
import app.navigation_drawer.NavigationDrawerPresenter;
import app.network.result.NetworkResult;
import app.session.AnalyticsTracker;
import app.session.PreferencesStore;
import app.ui.accessibility.AccessibilityUtils;
import app.ui.contextmenu.ContextMenuAdapter;
import app.ui.listeners2.ViewLayerResetAnimatorListener;
import app.main.ui.widgets.ads.AdBannerController;
import app.http.client.params.RequestParams;
import app.network2.RequestQueue;
import header.ErrorMessageResolver;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.AdData;
import com.evnenix.data.LogoutData;
import com.evnenix.data.OpenAppealsData;
import com.evnenix.ui.authentication_methods.FibiAuthenticationMethodsActivity;
import com.evnenix.ui.entrance.LoginActivity;
import com.evnenix.ui.home_screen.HomeScreenActivity;
import com.evnenix.ui.views.FibiSpinner;
import com.evnenix.ui.views.ad_view.AdView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.net.CookieHandler;
import java.util.ArrayList;

/**
 * Subclasses supply the menu item and action-name resources, the menu title and their own
 * NativeAction; everything else here works through the shared view fields filled in onCreate.
 */
public abstract class BaseActivity extends NavDrawerActivity implements ErrorListener {

    /**
     * Created lazily in createNavDrawerConfig; onResume reads its selectedIndex whenever the
     * drawer is open, so it must exist by then.
     */
    public DrawerListener drawerListener;
    /**
     * Set true in onResume and false in onDestroy; openFragment and openLogoutFragment do nothing
     * while it is false.
     */
    public boolean active = true;
    /**
     * Badge count. updateChatBadge loads it from the default shared preferences, and
     * OpenAppealsCallback replaces it when the server answers with a success code.
     */
    public int openAppealsNumber;
    public FibiFontTextView headerTitleText;
    public RelativeLayout headerAndScreenLayout;
    public LinearLayout headerTitleLayout;
    public RelativeLayout baseWorldLayout;
    public FibiSpinner accountSpinner;
    public LinearLayout contextMenuLayout;
    public LinearLayout contextMenuContainer;
    public View contextMenuHeader;
    public FibiFontTextView contextMenuTitleText;
    public ImageView plusImage;
    public ImageView minusImage;
    public ImageView floatingButtonImage;
    public ImageButton leftButton;
    public FrameLayout leftButtonContainer;
    public ImageButton rightButton;
    public BadgeImageView chatButton;
    /**
     * Stays null when the repository has no accounts at setupActionBar time, which is why onResume
     * checks it before use.
     */
    public AccountSpinnerPresenter accountSpinnerController;
    public androidx.core.view.GestureDetectorCompat gestureDetector;
    /**
     * Screenshot shown behind the open context menu; replaced each time the menu opens and
     * recycled by hideBlurOverlay.
     */
    public Bitmap blurBitmap;
    public FrameLayout blurLayout;
    /**
     * Account whose open appeals were last requested; updateChatBadge compares it with the
     * repository's current account to decide whether to ask again.
     */
    public String currentAccountNumber;
    public ContextMenuAdapter contextMenuAdapter;
    /**
     * translationY in pixels for the closed context menu, computed once in onCreate from the item
     * count.
     */
    public float contextMenuTranslation;
    /**
     * Account index this screen last applied. onResume compares it with the spinner to catch a
     * change made while the screen was paused.
     */
    public int selectedAccountIndex2;
    /**
     * Flipped by the header click right after its animation starts, and by the item listener when
     * its hide animation ends; onBackPressed and the fling handler read this flag.
     */
    public boolean menuOpen;
    /**
     * Set the moment a show or hide begins; it drives the header's content description and
     * isAnyMenuOpen.
     */
    public boolean contextMenuOpen;
    /**
     * Set when a change arrives while the screen is not resumed or the spinner has moved; onResume
     * clears it and applies the change once.
     */
    public boolean accountChangePending2;
    public Toolbar toolbar;

    /**
     * Intent extras that onCreate reads on a fresh start to open a NativeAction with an optional
     * list of string parameters.
     */
    public static final String EXTRA_ACTION = "EXTRA_ACTION";
    public static final String EXTRA_ACTION_PARAMS = "EXTRA_ACTION_PARAMS";

    /**
     * Slides the context menu down from its current translationY by the item container's height
     * over 200 ms. Example: translationY 0 and a container 260 px tall animate to 260.
     * contextMenuOpen is cleared before the slide starts, but menuOpen is left for the caller's
     * listener to flip.
     */
    public static void hideContextMenuAnimated(BaseActivity activity, Animator.AnimatorListener listener) {
        activity.contextMenuOpen = false;
        final AnimatorSet contextMenuTranslate = new AnimatorSet();
        float startHeight = activity.contextMenuLayout.getTranslationY();
        final PropertyValuesHolder translate = PropertyValuesHolder.ofFloat("translationY", startHeight, startHeight + activity.contextMenuContainer.getHeight());
        final ObjectAnimator menuAnimator = ObjectAnimator.ofPropertyValuesHolder(activity.contextMenuLayout, translate);
        menuAnimator.setDuration(200);
        contextMenuTranslate.addListener(listener);
        contextMenuTranslate.addListener(new ViewLayerResetAnimatorListener(activity.contextMenuLayout));
        contextMenuTranslate.play(menuAnimator);
        contextMenuTranslate.start();
    }

    /**
     * Fades the blur overlay from opaque to transparent over 200 ms and stops it taking clicks, so
     * taps reach the screen below again. The plus/minus icons swap back at the same time. The
     * overlay's background is cleared before the screenshot is recycled, so the view no longer
     * draws the recycled bitmap.
     */
    public static void hideBlurOverlay(BaseActivity activity) {
        activity.blurLayout.setClickable(false);
        FrameLayout layout;
        layout = activity.blurLayout;
        final AnimatorSet blurAnimator = new AnimatorSet();
        final PropertyValuesHolder hide = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
        final ObjectAnimator hideAnimator = ObjectAnimator.ofPropertyValuesHolder(layout, hide);
        hideAnimator.setDuration(200);
        blurAnimator.addListener(new ViewLayerResetAnimatorListener(layout));
        blurAnimator.play(hideAnimator);
        blurAnimator.start();
        activity.animateMenuButtonsVisibility(false);
        activity.blurLayout.setBackground(null);
        if (activity.blurBitmap != null) {
            activity.blurBitmap.recycle();
        }
    }

    /**
     * Enables or disables the item container and the header together. An item click disables both
     * before the menu hides, and ContextMenuItemAnimationListener enables them again when the
     * slide ends.
     */
    public static void setContextMenuEnabled(BaseActivity activity, boolean enabled) {
        activity.contextMenuContainer.setEnabled(enabled);
        activity.contextMenuHeader.setEnabled(enabled);
    }

    /**
     * Resource id 0 yields null. onCreate treats null and an empty array alike: no menu rows, no
     * margin and no fling detection.
     */
    public String[] getContextMenuItems() {
        return getContextMenuItemsRes() == 0 ? null : getResources().getStringArray(getContextMenuItemsRes());
    }

    public abstract int getContextMenuItemsRes();

    /**
     * The tapped menu row's index is used to pick from this array, so it must have at least as
     * many entries as getContextMenuItems, in the same order.
     */
    public String[] getActionNames() {
        return getResources().getStringArray(getActionNamesRes());
    }

    public abstract int getActionNamesRes();

    /**
     * Screenshots the content view to blur the background of a confirmation dialog, which is added
     * over android.R.id.content on the back stack. Confirming shows the progress bar, enqueues a
     * LogoutRequest whose LogoutCallback completes the flow, and pops the dialog.
     * executePendingTransactions makes the add happen now rather than on a later loop pass.
     */
    public final void showLogoutDialog() {
        Bitmap blurBitmap = SpanUtils.takeScreenshot(getWindow().getDecorView().findViewById(android.R.id.content), this);
        final TwoButtonDialog dialog = TwoButtonDialog.newInstance(false);
        dialog.setSingleButtonText(getString(R.string.dialog_positive_button));
        dialog.setContent(getString(R.string.logout_confirm));
        dialog.setBlurBackground(new BitmapDrawable(getResources(), blurBitmap));
        dialog.primaryClickListener =
                v -> {
                    setProgressBarVisibile(true);
                    ((FibiApplication)getApplication()).getSession().enqueue(new LogoutRequest(new LogoutCallback()));
                    getSupportFragmentManager().popBackStack();
                };
        openLogoutFragment(dialog, true);
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Both outcomes end in onLogoutSuccess, so a failed logout still goes to the login screen and
     * still clears cookies on this device.
     */
    public class LogoutCallback implements LogoutRequest.LogoutListener {

        /**
         * A null logoutData, as passed by onLogoutFailure, skips the success event; that path has
         * already sent its own failure event and cleared the user id.
         */
        public void onLogoutSuccess(LogoutData logoutData) {
            if (logoutData != null) {
                AnalyticsTracker.getInstance().sendEvent("UserSession",
                        "Logout",
                        getString(R.string.user_session_piwik_login_logout_success_name),
                        0F);
                AnalyticsTracker.getInstance().setUserId("", "");
            }
            // Navigation is skipped if this screen is already going away, but the cookies below
            // are cleared in every case.
            if (!isDestroyed() && !isFinishing()) {
                navigateToLogin(BaseActivity.this);
            }
            // drop the session cookies
            final RequestQueue session = ((FibiApplication) getApplication()).getSession();
            // Empties the shared cookie store, then installs the same manager as the process-wide
            // CookieHandler, so later requests start without the old session cookies.
            session.cookieManager.getCookieStore().removeAll();
            CookieHandler.setDefault(session.cookieManager);
        }

        /**
         * The error code is sent as the event's numeric value. Example: "401" is sent as 401.0,
         * while null or non-numeric text such as "E12" is sent as 0.
         */
        public void onLogoutFailure(NetworkResult request) {
            float errorValue = 0F;
            if (request.errorCode != null) {
                try {
                    errorValue = Float.parseFloat(request.errorCode);
                } catch (NumberFormatException ex) {
                    errorValue = 0F;
                }
            }
            AnalyticsTracker.getInstance().sendEvent("UserSession",
                    "Logout",
                    getString(R.string.user_session_piwik_login_logout_failure_name),
                    errorValue);
            AnalyticsTracker.getInstance().setUserId("", "");
            onLogoutSuccess(null);
        }
    }

    /**
     * Calls the application's logout, then starts LoginActivity with FLAG_ACTIVITY_CLEAR_TOP,
     * which clears activities above an existing login instance in the task. The left-slide
     * transition plays in place of the default one.
     */
    public static void navigateToLogin(BaseActivity activity) {
        ((FibiApplication) activity.getApplication()).logout();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Returns early until initChatButton has created the badge. It first shows the count cached in
     * shared preferences. When no account was cached, or the cached account differs from the
     * repository's current one, it saves the new account number and posts an OpenAppealsRequest
     * for that branch and account. Example: cached "123" with current "456" shows the old count,
     * saves "456" and requests fresh counts.
     */
    public final void updateChatBadge() {
        if (chatButton != null) {
            final PreferencesStore preferencesStore = ((FibiApplication) getApplication()).getAuthManager();
            String bankAccountNumber = PreferenceManager.getDefaultSharedPreferences(preferencesStore.context)
                    .getString("chatWithBankerNeedToUpdateCurrentAccount", "");
            this.currentAccountNumber = bankAccountNumber;
            openAppealsNumber = PreferenceManager.getDefaultSharedPreferences(preferencesStore.context)
                    .getInt("chatWithBankerOpenAppealsNumber", 0);
            // The cached count shows at once; OpenAppealsCallback may replace it when the reply
            // arrives.
            runOnUIThreadSafe(() -> chatButton.setBadgeNumber(openAppealsNumber));
            // refresh the open appeals only when the selected account changed
            if (TextUtils.isEmpty(bankAccountNumber) || !currentAccountNumber.equals(dataRepository.getCurrentAccount().getAccountNumber())) {
                // The number is saved before the request is sent, so a later call for the same
                // account skips the request whatever this one's outcome.
                currentAccountNumber = dataRepository.getCurrentAccount().getAccountNumber();
                ((FibiApplication) getApplicationContext()).getAuthManager()
                        .setString("chatWithBankerNeedToUpdateCurrentAccount", currentAccountNumber);
                // A Handler created without arguments uses the calling thread's looper, so the
                // request is built and enqueued after the current message has run.
                new Handler().post(() -> {
                    final BaseRequest<OpenAppealsData> openAppealsRequest;
                    openAppealsRequest = new OpenAppealsRequest(new OpenAppealsCallback());
                    final String bankNumber = dataRepository.getCurrentAccount().getBranchNumber();
                    final String accountNumber = currentAccountNumber;
                    RequestParams params = openAppealsRequest.getParams();
                    // bankID is a fixed value here; BRANCH and ACCOUNT come from the current
                    // account at the moment the posted task runs.
                    params.values.put("bankID", "031");
                    params.values.put("BRANCH", bankNumber);
                    params.values.put("ACCOUNT", accountNumber);
                    ((FibiApplication) getApplication()).getSession().enqueue(openAppealsRequest);
                });
            }
        }
    }

    public final class OpenAppealsCallback implements OpenAppealsRequest.OpenAppealsListener {
        /**
         * A strError of "0" means success: the count of appeals waiting for the customer is parsed
         * into openAppealsNumber and shown. Any other value shows 0 on the badge and leaves
         * openAppealsNumber as it was, and that field is what gets written to preferences below.
         */
        public void onOpenAppealsLoaded(OpenAppealsData openAppealsData) {
            if ("0".equals(openAppealsData.getStrError())) {
                setOpenAppealsNumber(BaseActivity.this, AmountFormatter.parseAmountInt(openAppealsData.getAppealsWaitForCustomer()));
                getChatButton(BaseActivity.this).setBadgeNumber(getOpenAppealsNumber(BaseActivity.this));
            } else {
                getChatButton(BaseActivity.this).setBadgeNumber(0);
            }
            final PreferencesStore preferencesStore = ((FibiApplication) getApplicationContext()).getAuthManager();
            int appealsNumber = getOpenAppealsNumber(BaseActivity.this);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(preferencesStore.context).edit();
            editor.putInt("chatWithBankerOpenAppealsNumber", appealsNumber);
            editor.apply();
        }

        /**
         * Sets both the badge and the cached preference to 0; the openAppealsNumber field itself
         * keeps its value.
         */
        public void resetOpenAppeals() {
            getChatButton(BaseActivity.this).setBadgeNumber(0);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
                    ((FibiApplication) getApplicationContext()).getAuthManager().context).edit();
            editor.putInt("chatWithBankerOpenAppealsNumber", 0);
            editor.apply();
        }
    }

    /**
     * Checks whether the lifecycle has reached RESUMED; only then does the change apply at once.
     */
    @Override
    public void notifyAccountChanged() {
        if (((androidx.lifecycle.LifecycleRegistry) getLifecycle()).getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
            onAccountChanged();
        } else {
            // applied on the next resume
            accountChangePending2 = true;
        }
    }

    /**
     * Apart from the chat badge refresh at the end, all of this is skipped while the repository
     * has no accounts. A spinner index that changed while paused counts as a pending change and is
     * applied once. If the drawer is open with a different chosen index, the drawer spinner goes
     * back to the applied index and the drawer menu is rebuilt through DrawerListener.closeDrawer.
     */
    @Override
    public void onResume() {
        super.onResume();
        active = true;
        if (FibiApplication.instance.getDataRepository().getAccounts() != null) {
            if (accountSpinnerController != null && selectedAccountIndex2 != accountSpinnerController.getSelectedIndex()) {
                selectedAccountIndex2 = accountSpinnerController.getSelectedIndex();
                accountChangePending2 = true;
            }
            if (accountChangePending2) {
                accountChangePending2 = false;
                onAccountChanged();
            }
            if (navDrawerPresenter.isDrawerOpen()) {
                if (drawerListener.selectedIndex != selectedAccountIndex2) {
                    navDrawerPresenter.accountSpinner.setSelection(selectedAccountIndex2);
                    final DrawerListener listener = drawerListener;
                    listener.selectedIndex = selectedAccountIndex2;
                    runOnUIThreadSafe(() -> listener.closeDrawer());
                }
            }
        }
        updateChatBadge();
    }

    /**
     * Rebuilds the header's accessibility text each time the screen becomes visible, so a subtitle
     * changed on another screen is picked up.
     */
    @Override
    public void onStart() {
        super.onStart();
        updateHeaderDescription();
    }

    /**
     * active is cleared before super.onDestroy, so fragment commits requested during teardown are
     * dropped.
     */
    @Override
    public void onDestroy() {
        active = false;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Joins the screen title, the branch-and-account label and the repository's header subtitle
     * with no separator of its own; any spacing must come from the strings themselves.
     */
    public final void updateHeaderDescription() {
        headerTitleLayout.setContentDescription(
                getWorldContentDescTitle() +
                        getString(R.string.conDesc_branchAndAccount) +
                        ((FibiApplication)getApplication()).getDataRepository().getHeaderSubtitle());
    }

    /**
     * Fallback accessibility title for subclasses that do not override it.
     */
    public String getWorldContentDescTitle() {
        return "חסר שם";
    }

    public void onContextMenuClosed() {}

    public void onContextMenuOpened() {}

    /**
     * Does nothing without a support action bar, which onCreate installs from the toolbar first.
     * The default title is hidden because the toolbar has its own title views. The account spinner
     * is built, refreshed and shown only when account data has already loaded; otherwise it keeps
     * the visibility set in the layout.
     */
    public void setupActionBar() {
        if (getSupportActionBar() == null) return;
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (FibiApplication.instance.getDataRepository().getAccounts() != null) {
            accountSpinnerController = new AccountSpinnerPresenter(accountSpinner, new AccountSpinnerListener(), AccountSpinnerAdapter.HeaderStyle.HEADER_WITHOUT_ACCOUNT_NAME);
            accountSpinnerController.refresh();
            accountSpinner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The layout must be set before any findViewById call, and setSupportActionBar must come
     * before setupActionBar. Context menu rows, margin and fling detection are set up only for a
     * non-empty item array. The EXTRA_ACTION request runs only when there is no saved state, so it
     * is not repeated after the activity is recreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayoutRes(R.layout.base_world_activity);

        baseWorldLayout = (RelativeLayout) findViewById(R.id.baseWorldLayout);
        LinearLayout drawerScreenLayout = (LinearLayout) findViewById(R.id.drawerScreen_worldLayoutContent);
        FrameLayout baseScreenContentLayout = (FrameLayout) findViewById(R.id.currentScreenLayout);
        headerAndScreenLayout = (RelativeLayout) findViewById(R.id.baseHeaderAndCurrentScreenLayout);
        blurLayout = (FrameLayout) findViewById(R.id.blurBaseHeaderAndCurrentScreenLayout);
        toolbar = (Toolbar) findViewById(R.id.fibifontToolbar);
        setSupportActionBar(toolbar);
        headerTitleLayout = (LinearLayout) toolbar.findViewById(R.id.headerTitleLayout);
        headerTitleText = (FibiFontTextView) toolbar.findViewById(R.id.headerTitleTextView);
        accountSpinner = (FibiSpinner) toolbar.findViewById(R.id.accountSpinner);
        rightButton = (ImageButton) toolbar.findViewById(R.id.toolBarRightButton);
        leftButton = (ImageButton) toolbar.findViewById(R.id.toolBarLeftButton);
        leftButtonContainer = (FrameLayout) toolbar.findViewById(R.id.toolBarLeftView);
        contextMenuLayout = (LinearLayout) findViewById(R.id.contextMenuLayout);
        contextMenuContainer = (LinearLayout) findViewById(R.id.fibiContextMenu);
        contextMenuHeader = findViewById(R.id.contextMenuHeaderLayout);
        minusImage = (ImageView) findViewById(R.id.minusImage);
        plusImage = (ImageView) findViewById(R.id.plusImage);
        contextMenuTitleText = (FibiFontTextView) contextMenuHeader.findViewById(R.id.contextMenuTitleTextView);
        floatingButtonImage = (ImageView) findViewById(R.id.floating_button_image_view);
        setupActionBar();

        String[] contextMenuItems = getContextMenuItems();
        if (contextMenuItems != null && contextMenuItems.length != 0) {
            // set the base layout to leave space for the context menu layout at the bottom
            ((ViewGroup.MarginLayoutParams) headerAndScreenLayout.getLayoutParams()).bottomMargin = (int) getResources().getDimension(R.dimen.base_activity_context_menu_height);
            contextMenuLayout.setVisibility(View.VISIBLE);
            contextMenuHeader.setOnClickListener(new ContextMenuHeaderClickListener());
            contextMenuAdapter = new ContextMenuAdapter(this, R.layout.context_menu_cell, contextMenuItems);
            // Each row is built by the adapter and added directly to the container, not to a list
            // view. Its click listener keeps the row index, which later selects the action name.
            for (int i = 0; i < contextMenuAdapter.items.length; i++) {
                View itemView = contextMenuAdapter.getView(i, null, contextMenuContainer);
                contextMenuContainer.addView(itemView);
                itemView.setOnClickListener(new ContextMenuItemClickListener(i, contextMenuAdapter.items[i]));
            }

            // the closed menu is pushed down by the height of its items (52dp each)
            contextMenuTranslation = contextMenuAdapter.items.length * 52 * getResources().getDisplayMetrics().density;
            // Example: 4 items at density 2.0 give 4 × 52 × 2 = 416 px, so the closed menu sits
            // 416 px below its laid-out position.
            contextMenuLayout.setTranslationY(contextMenuTranslation);
            contextMenuTitleText.setText(getContextMenuTitle());
            contextMenuHeader.setContentDescription(getContextMenuDescription(contextMenuOpen));
            gestureDetector = new androidx.core.view.GestureDetectorCompat(BaseActivity.this, new ContextMenuFlingListener());
            // The same listener goes on every view under baseWorldLayout that exists now, so a
            // fling anywhere on the screen reaches the detector. A touch is consumed only when the
            // detector reports that it handled it.
            setTouchListenerRecursive(baseWorldLayout, (v, event) -> gestureDetector.onTouchEvent(event));
        }

        if (getIntent().hasExtra(EXTRA_ACTION) && savedInstanceState == null) {
            NativeAction action = (NativeAction) getIntent().getSerializableExtra(EXTRA_ACTION);
            ArrayList<String> actionParams = getIntent().getStringArrayListExtra(EXTRA_ACTION_PARAMS);
            openAction(action, actionParams, 500L);
        }
    }

    /**
     * Used to ignore navigation to the screen that is already showing, both in openAction2 and in
     * the drawer's onChildClick.
     */
    public abstract NativeAction getCurrentAction();

    /**
     * Refreshes the header text, moves the toolbar spinner to the applied index and re-checks the
     * chat badge; the badge check sends a new appeals request when the account number changed.
     */
    @Override
    public void onAccountChanged() {
        updateHeaderDescription();
        accountSpinner.setSelection(selectedAccountIndex2);
        updateChatBadge();
    }

    /**
     * Depth first: sets the listener on the view, then on each child and its descendants in child
     * order.
     */
    public void setTouchListenerRecursive(View view, View.OnTouchListener listener) {
        view.setOnTouchListener(listener);
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View v = vg.getChildAt(i);
                setTouchListenerRecursive(v, listener);
            }
        }
    }

    public void onNavDrawerClosed() {}

    public void onNavDrawerOpened() {}

    /**
     * Example: with a maximum fling velocity of 8000 px/s, a downward velocityY of 2400 gives 0.3,
     * which is above 0.25; if it also exceeds |velocityX| while the menu is open, the header is
     * clicked to close the menu. A velocityY of 1600 gives 0.2 and is ignored.
     */
    class ContextMenuFlingListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // a fast downward fling closes the open context menu
            if (velocityY / ViewConfiguration.get(BaseActivity.this).getScaledMaximumFlingVelocity() > 0.25 && velocityY > Math.abs(velocityX)
                    && isMenuOpen(BaseActivity.this) && getContextMenuHeader(BaseActivity.this) != null) {
                getContextMenuHeader(BaseActivity.this).performClick();
                return true;
            }
            return false;
        }
    }

    /**
     * Example: when closed, this builds the open-menu label, then the menu title, then ", " and
     * then the button label; the only spacing added here is the comma and space.
     */
    public String getContextMenuDescription(boolean menuOpened) {
        return getString((menuOpened ? R.string.conDesc_closeMenu : R.string.conDesc_openMenu)).concat(getContextMenuTitle())
                .concat(", ").concat(getString(R.string.conDesc_Button));
    }

    /**
     * Toggles the menu. The header stays disabled until the chosen animation listener enables it
     * at the end, so repeated taps cannot stack animations. Opening takes a fresh screenshot for
     * the overlay and slides the menu to 0; closing slides it from wherever it is back to
     * contextMenuTranslation.
     */
    public class ContextMenuHeaderClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String conLabel = getString(R.string.piwik_login_navigation_fast_actions,
                    getString(R.string.piwik_login_navigation_fast_actions_title));
            AnalyticsTracker.getInstance().sendEvent("InAppNavigation", "Button", conLabel, 0F);
            getContextMenuHeader(BaseActivity.this).setEnabled(false);

            AnimatorSet contextMenuHeaderAnimator = new AnimatorSet();
            final PropertyValuesHolder translate;
            Animator.AnimatorListener animatorListener;
            if (isMenuOpen(BaseActivity.this)) {
                setContextMenuOpen(BaseActivity.this, false);
                getContextMenuHeader(BaseActivity.this).setContentDescription(getContextMenuDescription(isContextMenuOpen(BaseActivity.this)));
                translate = PropertyValuesHolder.ofFloat("translationY", contextMenuLayout.getTranslationY(), getContextMenuTranslation(BaseActivity.this));
                animatorListener = new ContextMenuHideAnimationListener();
            } else {
                setContextMenuOpen(BaseActivity.this, true);
                getContextMenuHeader(BaseActivity.this).setContentDescription(getContextMenuDescription(isContextMenuOpen(BaseActivity.this)));
                setBlurBitmap(BaseActivity.this, SpanUtils.takeScreenshot(getWindow().getDecorView().findViewById(android.R.id.content), BaseActivity.this));
                getBlurLayout(BaseActivity.this).setBackground(new BitmapDrawable(getResources(), getBlurBitmap(BaseActivity.this)));
                translate = PropertyValuesHolder.ofFloat("translationY", contextMenuLayout.getTranslationY(), 0f);
                animatorListener = new ContextMenuShowAnimationListener();
            }
            contextMenuHeaderAnimator.addListener(animatorListener);
            final ObjectAnimator menuAnimator = ObjectAnimator.ofPropertyValuesHolder(contextMenuLayout, translate);
            menuAnimator.setDuration(200);
            contextMenuHeaderAnimator.addListener(new ViewLayerResetAnimatorListener(contextMenuLayout));

            // set up all animators, play them and start:
            contextMenuHeaderAnimator.play(menuAnimator);
            contextMenuHeaderAnimator.start();
            // Flipped from its current value rather than set directly, so it must stay in step
            // with contextMenuOpen, which was set above.
            setMenuOpen(BaseActivity.this, !isMenuOpen(BaseActivity.this));
        }
    }

    /**
     * When the slide starts, the overlay begins taking clicks, fades in and the icons cross-fade.
     * When it ends, the header is enabled again and accessibility is limited to the menu: the
     * screen content and all its descendants are hidden from accessibility services.
     */
    private class ContextMenuShowAnimationListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationCancel(Animator animation) {}

        @Override
        public void onAnimationRepeat(Animator animation) {}

        @Override
        public void onAnimationStart(Animator animation) {
            getBlurLayout(BaseActivity.this).setClickable(true);
            fadeInView(getBlurLayout(BaseActivity.this));
            animateMenuButtons(BaseActivity.this, true);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            getContextMenuHeader(BaseActivity.this).setEnabled(true);
            ViewCompat.setImportantForAccessibility(headerAndScreenLayout, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            ViewCompat.setImportantForAccessibility(contextMenuLayout, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
            onContextMenuOpened();
        }
    }

    /**
     * The reverse of the fade in hideBlurOverlay: alpha goes from 0 to 1 over 200 ms on the given
     * view.
     */
    public void fadeInView(View view) {
        final AnimatorSet blurAnimator = new AnimatorSet();
        final PropertyValuesHolder show = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
        final ObjectAnimator showAnimator = ObjectAnimator.ofPropertyValuesHolder(view, show);
        showAnimator.setDuration(200);
        blurAnimator.addListener(new ViewLayerResetAnimatorListener(view));
        blurAnimator.play(showAnimator);
        blurAnimator.start();
    }

    /**
     * Fades the overlay out as soon as the slide starts. When it ends, it enables the header again
     * and returns the screen content's accessibility to automatic; the importance given to the
     * menu layout when it opened is left unchanged.
     */
    private class ContextMenuHideAnimationListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationCancel(Animator animation) {}

        @Override
        public void onAnimationRepeat(Animator animation) {}

        @Override
        public void onAnimationStart(Animator animation) {
            hideBlurOverlay(BaseActivity.this);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            getContextMenuHeader(BaseActivity.this).setEnabled(true);
            headerAndScreenLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
            onContextMenuClosed();
        }
    }

    /**
     * Changes only the icon and the listener; unlike setLeftButton, it does not change visibility.
     */
    public void setRightButton(int iconResId, View.OnClickListener listener) {
        rightButton.setImageResource(iconResId);
        rightButton.setOnClickListener(listener);
    }

    /**
     * Makes the floating button visible; desc becomes its accessibility label.
     */
    public void setFloatingButton(int iconResId, View.OnClickListener listener, String desc) {
        floatingButtonImage.setContentDescription(desc);
        floatingButtonImage.setImageResource(iconResId);
        floatingButtonImage.setVisibility(View.VISIBLE);
        floatingButtonImage.setOnClickListener(listener);
    }

    public void setFloatingButtonAccessible(boolean accessible) {
        floatingButtonImage.setImportantForAccessibility(accessible ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /**
     * Hiding uses NO_HIDE_DESCENDANTS, so accessibility services also skip the toolbar's child
     * views.
     */
    public void setToolbarAccessible(boolean accessible) {
        ViewCompat.setImportantForAccessibility(toolbar, accessible ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_AUTO : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    public void setLeftButton(int iconResId, String desc, View.OnClickListener listener) {
        leftButton.setImageResource(iconResId);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(listener);
        leftButton.setContentDescription(desc);
    }

    /**
     * Replaces whatever the left slot held before, such as the chat badge set by initChatButton.
     */
    public void setLeftView(View view) {
        leftButtonContainer.removeAllViews();
        leftButtonContainer.addView(view);
        leftButtonContainer.setVisibility(View.VISIBLE);
    }

    /**
     * updateChatBadge has no effect until this has run, because it returns while chatButton is
     * null. Taps on the badge go through openAction2, so they are ignored while this screen is
     * itself the chat action.
     */
    public void initChatButton() {
        chatButton = new BadgeImageView(this);
        chatButton.setMainImage(getResources().getDrawable(R.drawable.chat_with_banker));
        chatButton.setViewListener(new ContextMenuListener());

        setLeftView(chatButton);
    }

    /**
     * Returns the same DrawerListener on every call, so onResume and the drawer presenter share
     * one selectedIndex.
     */
    @Override
    public NavigationDrawerPresenter.NavigationDrawerView createNavDrawerConfig() {
        if (drawerListener == null) {
            drawerListener = new DrawerListener();
        }
        return drawerListener;
    }

    private class ContextMenuListener implements BadgeImageView.BadgeViewListener {
        /**
         * The chat button opens the chat with the banker.
         */
        @Override
        public void onBadgeClicked() {
            openAction2(NativeAction.ACTION_CHAT_WITH_BANKER);
        }
    }

    /**
     * Ignores null, ACTION_EMPTY and the current screen's action. The three password-renewal
     * actions open URLs from string resources with ACTION_VIEW. Every other action starts an
     * implicit intent named by the NativeAction's toString, with a right-slide transition; if no
     * activity handles it, the exception is only logged.
     */
    public void openAction2(NativeAction action) {
        if (action != null && action != getCurrentAction() && action != NativeAction.ACTION_EMPTY) {
            Intent intent;
            if (NativeAction.ACTION_CAL_PASSWORD_RENEWAL.equals(action)) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_cal_password_renewal)));
            } else if (NativeAction.ACTION_ISRACART_PASSWORD_RENEWAL.equals(action)) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_isracart_password_renewal)));
            } else {
                if (!NativeAction.ACTION_AMERICAN_EXPRESS_PASSWORD_RENEWAL.equals(action)) {
                    try {
                        startActivity(new Intent(action.toString()));
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        return;
                    } catch (ActivityNotFoundException ex) {
                        ex.printStackTrace();
                        return;
                    }
                }
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_american_express_password_renewal)));
            }
            startActivity(intent);
        }
    }

    /**
     * A null result shows nothing; the error code also selects the optional link shown under the
     * message.
     */
    public void setErrorMessage(NetworkResult request) {
        if (request != null) {
            setErrorMessage(request.message, request.errorCode);
        }
    }

    /**
     * Returns before touching the UI when there is no message. Hiding the progress bar must come
     * first because setProgressBarVisibile also hides the error layout, which is then shown again.
     * Right-to-left marks around the text keep a message with mixed directions in right-to-left
     * order.
     */
    public void setErrorMessage(CharSequence errorMessage, String errorLink) {
        if (errorMessage == null) {
            return;
        }
        runOnUIThreadSafe(() -> {
            setProgressBarVisibile(false);
            findViewById(R.id.errorMessageLayout).setVisibility(View.VISIBLE);
            TextView textView = (TextView) findViewById(R.id.errorMessageText);
            textView.setText(new SpannableStringBuilder("\u200F").append(errorMessage).append("\u200F"));
            showErrorLink(errorLink);
        });
    }

    /**
     * Works like setErrorMessage, but the link row shows the given text, underlined, as one
     * clickable span that calls listener, instead of text resolved from an error code. When text
     * is null, the link row keeps whatever visibility it had.
     */
    public void setErrorMessageWithLink(final String text /*clickable*/, final String errorMessageText, final SpannableTextBuilder.OnSpanClickListener listener) {
        if (errorMessageText == null) {
            return;
        }
        runOnUIThreadSafe(() -> {
            setProgressBarVisibile(false);
            findViewById(R.id.errorMessageLayout).setVisibility(View.VISIBLE);
            TextView textView = (TextView) findViewById(R.id.errorMessageText);
            textView.setText(new SpannableStringBuilder("\u200F").append(errorMessageText).append("\u200F"));
            if (text != null) {
                TextView errorLinkView = (TextView) findViewById(R.id.errorMessageLink);
                errorLinkView.setVisibility(View.GONE);
                SpannableTextBuilder builder = new SpannableTextBuilder(text, listener);
                SpannableTextBuilder.SpanRange entireItemRange = builder.fullRange();
                entireItemRange.addUnderline();
                entireItemRange.addClickSpan(0);
                errorLinkView.setVisibility(View.VISIBLE);
                errorLinkView.setText(builder.text);
                errorLinkView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        });
    }


    /**
     * Looks the view up on each call; if there is no errorMessageLayout, nothing happens.
     */
    public void hideErrorMessage() {
        RelativeLayout errorMessage = (RelativeLayout) findViewById(R.id.errorMessageLayout);
        if (errorMessage != null) {
            errorMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the link, then asks ErrorMessageResolver, with enabled set to false, for text tied to
     * the code. The link reappears only when that text is non-null; LinkMovementMethod lets its
     * spans respond to taps.
     */
    public final void showErrorLink(String errorCode) {
        TextView errorLink = (TextView) findViewById(R.id.errorMessageLink);
        errorLink.setVisibility(View.GONE);

        if (errorCode != null) {
            ErrorMessageResolver errorMessageResolver = new ErrorMessageResolver();
            errorMessageResolver.enabled = false;
            CharSequence link = errorMessageResolver.getMessageForCode(errorCode, this);

            if (link != null) {
                errorLink.setVisibility(View.VISIBLE);
                errorLink.setText(link);
                errorLink.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    /**
     * For request 2: RESULT_OK with an intent naming some other component starts that component;
     * result 2001 shows the NetworkResult stored under EXTRA_FIBI_ERROR when present; any other
     * result only hides the progress bar. For request 3 with result 2, the int extra is used as a
     * string resource id and shown in a one-button dialog over a blurred screenshot.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (resultCode != Activity.RESULT_OK) {
                if (resultCode != 2001) {
                    setProgressBarVisibile(false);
                } else if (data.hasExtra("EXTRA_FIBI_ERROR")) {
                    setErrorMessage((NetworkResult) data.getParcelableExtra("EXTRA_FIBI_ERROR"));
                }
            } else if (data != null && data.getComponent() != null && !data.getComponent().getClassName().endsWith(getLocalClassName())) {
                startActivity(data);
            }
        } else if (requestCode == 3 && resultCode == 2) {
            String validateErrorMessage = getString(data.getIntExtra("RESULT_VALIDATE_ERROR", -1));
            Bitmap blurBitmap = SpanUtils.takeScreenshot(getWindow().getDecorView().findViewById(android.R.id.content), BaseActivity.this);
            final TwoButtonDialog validateErrorDialog;
            validateErrorDialog = TwoButtonDialog.newInstance(false);
            validateErrorDialog.setContent(validateErrorMessage);
            validateErrorDialog.setBlurBackground(new BitmapDrawable(getResources(), blurBitmap));
            validateErrorDialog.setSingleButtonText(getString(R.string.general_ok));
            openFragment(validateErrorDialog, true);
        }
    }

    /**
     * Adds the fragment into currentScreenLayout, whereas openLogoutFragment adds it over
     * android.R.id.content. commitAllowingStateLoss lets the commit go ahead even after state has
     * been saved, in which case it is not restored later.
     */
    public void openFragment(androidx.fragment.app.Fragment fragment, boolean addToBackStack) {
        if (!active) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ViewUtils.addFragmentWithClassName(fragment, transaction, R.id.currentScreenLayout, fragment);
        if (addToBackStack) {
            ViewUtils.addClassName(fragment, transaction);
        }
        transaction.commitAllowingStateLoss();
    }

    public void openLogoutFragment(androidx.fragment.app.Fragment fragment, boolean addToBackStack) {
        if (!active) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ViewUtils.addFragmentWithClassName(fragment, transaction, android.R.id.content, fragment);
        if (addToBackStack) {
            ViewUtils.addClassName(fragment, transaction);
        }
        transaction.commitAllowingStateLoss();
    }

    public abstract String getContextMenuTitle();

    /**
     * Records the tap, disables the menu and slides it closed; the action for itemIndex opens only
     * after the slide ends.
     */
    public class ContextMenuItemClickListener implements View.OnClickListener {

        public int itemIndex;
        public String itemName;

        public ContextMenuItemClickListener(int itemIndex, String itemName) {
            this.itemIndex = itemIndex;
            this.itemName = itemName;
        }

        @Override
        public void onClick(View view) {
            String conLabel = getString(R.string.piwik_login_navigation_fast_actions_inner_events, itemName);
            AnalyticsTracker.getInstance().sendEvent("InAppNavigation", "Button", conLabel, 0F);
            setContextMenuEnabled(BaseActivity.this, false);
            hideContextMenuAnimated(BaseActivity.this, new ContextMenuItemAnimationListener(itemIndex));
        }
    }

    /**
     * Cross-fades the minus and plus icons over 200 ms. true takes minus from 0 to 1 and plus from
     * 1 to 0; false does the reverse, so the icons swap whichever way the menu moves.
     */
    public final void animateMenuButtonsVisibility(boolean isShow) {
        final PropertyValuesHolder fadeIn, fadeOut;

        if (isShow)
        {
            fadeIn = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
            fadeOut = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
        }
        else
        {
            fadeIn = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
            fadeOut = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
        }

        final AnimatorSet blurAnimator = new AnimatorSet();
        final ObjectAnimator menuHide = ObjectAnimator.ofPropertyValuesHolder(minusImage, fadeIn);
        menuHide.setDuration(200);
        final ObjectAnimator menuShow = ObjectAnimator.ofPropertyValuesHolder(plusImage, fadeOut);
        menuShow.setDuration(200);
        blurAnimator.addListener(new ViewLayerResetAnimatorListener(minusImage, plusImage));
        blurAnimator.play(menuHide).with(menuShow);
        blurAnimator.start();
    }

    /**
     * The overlay fade starts together with the item-triggered slide. When the slide ends,
     * actionIndex is mapped to a name from getActionNames and that action opens; then menuOpen is
     * flipped back and the menu is enabled again.
     */
    private class ContextMenuItemAnimationListener implements
            Animator.AnimatorListener {

        public final int actionIndex;

        public ContextMenuItemAnimationListener(int actionIndex) {
            this.actionIndex = actionIndex;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // the specific index of custom item was pressed
            if (getContextMenuAdapter(BaseActivity.this).items.length != actionIndex) {
                NativeAction action = NativeAction.getFibiActionByActionName(getActionNames()[actionIndex]);
                openAction2(action);
            }
            setMenuOpen(BaseActivity.this, !isMenuOpen(BaseActivity.this));
            setContextMenuEnabled(BaseActivity.this, true);
            onContextMenuClosed();
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }

        @Override
        public void onAnimationStart(Animator animation) {
            hideBlurOverlay(BaseActivity.this);
        }

    }

    /**
     * Stores the chosen index before posting notifyAccountChanged, so the posted call applies that
     * index; loading and error reports go to the activity's own handlers.
     */
    public class AccountSpinnerListener implements AccountSpinnerPresenter.AccountSpinnerView {

        @Override
        public void onAccountSelected(int index) {
            setSelectedAccountIndex(BaseActivity.this, index);
            runOnUIThreadSafe(BaseActivity.this::notifyAccountChanged);
        }

        @Override
        public void indicateLoading(boolean loading) {
            BaseActivity.this.indicateLoading(loading);
        }

        @Override
        public void showFibiError(NetworkResult r) {
            BaseActivity.this.setErrorMessage(r);
        }
    }

    /**
     * selectedIndex holds the account chosen in the drawer; it is applied only when the drawer
     * closes, so choosing in an open drawer does not reload the screen until then.
     */
    protected class DrawerListener implements NavigationDrawerPresenter.NavigationDrawerView {

        public int selectedIndex;

        public DrawerListener() {
        }

        /**
         * Starts selectedIndex at the applied index, so a drawer closed without a new choice
         * causes no reload.
         */
        @Override
        public void onDrawerOpened(View drawerView) {
            selectedIndex = getSelectedAccountIndex(BaseActivity.this);
            AccessibilityUtils.runSafely(drawerView.findViewById(R.id.navDrawerHeader_exit), BaseActivity.this);
            onNavDrawerOpened();
        }

        /**
         * Hides the keyboard, applies a changed choice, then notifies the subclass. Example:
         * applied 0 and chosen 2 sets 2 and notifies; chosen 0 only notifies the subclass.
         */
        @Override
        public void onDrawerClosed(View drawerView) {
            ViewUtils.hideKeyboard(drawerView.getContext(), drawerView);
            // we want to send this only if something actually changed
            int currentIndex = getSelectedAccountIndex(BaseActivity.this);
            int chosenIndex = selectedIndex;
            if (currentIndex != chosenIndex) {
                setSelectedAccountIndex(BaseActivity.this, chosenIndex);
                notifyAccountChanged();
            }
            onNavDrawerClosed();
        }

        /**
         * Only records the choice and rebuilds the drawer menu through closeDrawer; the account
         * switch itself happens in onDrawerClosed.
         */
        @Override
        public void onAccountSelected(int index) {
            selectedIndex = index;
            runOnUIThreadSafe(this::closeDrawer);
        }

        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
        }

        @Override
        public void onDrawerStateChanged(int newState) {
        }

        @Override
        public void onExitClicked() {
            // The drawer's exit button opens the logout confirmation.
            showLogoutDialogStatic(BaseActivity.this);
        }

        /**
         * Closes the drawer first so the error banner can be seen, then shows the message and
         * optional link as setErrorMessage does, but leaves the progress bar as it is.
         */
        @Override
        public void showFibiError(final NetworkResult r) {
            if (r == null) return;
            runOnUIThreadSafe(() -> {
                navDrawerPresenter.closeDrawer();
                String errorMessageText = r.message;
                String errorLink = r.errorCode;
                findViewById(R.id.errorMessageLayout).setVisibility(View.VISIBLE);
                TextView textView = (TextView) findViewById(R.id.errorMessageText);
                textView.setText(new SpannableStringBuilder("\u200F").append(errorMessageText).append("\u200F"));
                showErrorLinkStatic(BaseActivity.this, errorLink);
            });
        }

        public void closeDrawer() {
            // fill the drawer data with the current state
            navDrawerPresenter.populateMenu();
        }

        @Override
        public void indicateLoading(boolean loading) {
            BaseActivity.this.indicateLoading(loading);
        }

        /**
         * A null action or the current screen's action just closes the drawer. If isWorld is true,
         * this screen finishes before the next one starts. Ordinals 17 and 18 send a page view
         * with a title and section id, others send nulls; the listed ordinals skip the slide
         * transition; 21, 25 and 26 open password-renewal URLs; 39 opens
         * FibiAuthenticationMethodsActivity with EXTRA_METHOD_TYPE 1. Everything else starts an
         * implicit intent named by toString.
         */
        @Override
        public void onChildClick(final NativeAction action, String name) {
            if (action == null || getCurrentAction() == action) {
                navDrawerPresenter.closeDrawer();
                return;
            }

            if (action.isWorld()) {
                finish();
            }

            // the switches below go by the action's position in NativeAction
            String title = null;
            String sectionId;
            switch (action.ordinal()) {
                case 17:
                    title = getString(R.string.action_check_deposit_terms);
                    sectionId = "ChequeDepositTerms";
                    break;
                case 18:
                    title = getString(R.string.action_duchifat);
                    sectionId = "Duchifat";
                    break;
                default:
                    sectionId = null;
                    break;
            }
            AnalyticsTracker.getInstance().sendPageView(sectionId, title);
            switch (action.ordinal()) {
                case 12:
                case 18:
                case 19:
                case 20:
                case 22:
                case 24:
                    break;
                default:
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    break;
            }
            Intent broadcast = new Intent(action.toString());
            Intent intent = broadcast;
            switch (action.ordinal()) {
                case 21:
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_cal_password_renewal)));
                    break;
                case 25:
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_isracart_password_renewal)));
                    break;
                case 26:
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_american_express_password_renewal)));
                    break;
                default:
                    break;
            }

            try {
                // Inside the try, so a failure to start this explicit intent is logged the same
                // way as an unresolved implicit one.
                if (action.ordinal() == 39) {
                    intent = new Intent(BaseActivity.this, FibiAuthenticationMethodsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("EXTRA_METHOD_TYPE", 1);
                    intent.putExtras(bundle);
                }

                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                ex.printStackTrace();
            }
        }
    }

    //LOADING

    @Override
    public void showFibiError(final NetworkResult result) {
        setErrorMessage(result);
    }

    /**
     * Runs the change through runOnUIThreadSafe, as the other network-facing UI updates here do.
     */
    @Override
    public void indicateLoading(boolean loading) {
        runOnUIThreadSafe(() -> setProgressBarVisibile(loading));
    }

    /**
     * Hides the error banner whether the progress bar is shown or hidden, so starting a new load
     * clears an old error.
     */
    @Override
    public void setProgressBarVisibile(boolean visible) {
        hideErrorMessage();
        progressBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    //MENU

    public void hideContextMenu() {
        // Keeps the bottom margin reserved in onCreate, so the empty gap stays;
        // hideContextMenuNoMargin removes it as well.
        contextMenuLayout.setVisibility(View.GONE);
    }
    /**
     * Sets the reserved margin to 0 so the screen content reaches the bottom edge while the menu
     * is gone.
     */
    public void hideContextMenuNoMargin() {
        ((ViewGroup.MarginLayoutParams) headerAndScreenLayout.getLayoutParams()).bottomMargin = 0;
        contextMenuLayout.setVisibility(View.GONE);
    }
    public void showContextMenu() {
        contextMenuLayout.setVisibility(View.VISIBLE);
    }
    /**
     * Puts back the same bottom margin that onCreate reserves, for screens that hid the menu with
     * hideContextMenuNoMargin.
     */
    public void showContextMenuWithMargin() {
        contextMenuLayout.setVisibility(View.VISIBLE);
        ((ViewGroup.MarginLayoutParams) headerAndScreenLayout.getLayoutParams()).bottomMargin = (int) getResources().getDimension(R.dimen.base_activity_context_menu_height);
    }
    /**
     * Reads contextMenuOpen, which changes as soon as a slide starts, rather than menuOpen.
     */
    public boolean isAnyMenuOpen() {
        return contextMenuOpen || navDrawerPresenter.isDrawerOpen();
    }
    public boolean isErrorDisplayed() {
        return findViewById(R.id.errorMessageLayout).getVisibility() == View.VISIBLE;
    }

    /**
     * Hides the whole ad container; AdViews already added to it stay inside it.
     */
    public void hideBanner() {
        ViewGroup adRootLayout = (ViewGroup) findViewById(R.id.adRootLayout);
        adRootLayout.setVisibility(View.GONE);
    }


    //ADS

    public void sendAdRequest(AdRequest.AdPlacement placement) {
        // The reply is handled by a new AdRequestCallback created for this request.
        AdRequest request = new AdRequest(new AdRequestCallback());
        request.setPlacement(placement);
        ((FibiApplication)getApplication()).getSession().enqueue(request);
    }

    /**
     * On success, hides the progress bar, shows the ad container and appends a new AdView driven
     * by AdBannerController; banner taps call openAction with null parameters and 0L. Errors show
     * the usual error banner.
     */
    class AdRequestCallback implements AdRequest.AdListener {
        public AdRequestCallback() {
        }

        @Override
        public void onSuccess(AdData adData) {
            runOnUIThreadSafe(()->{
                setProgressBarVisibile(false);
                ViewGroup adRootLayout = (ViewGroup) findViewById(R.id.adRootLayout);
                adRootLayout.setVisibility(View.VISIBLE);
                AdView adView = new AdView(BaseActivity.this);
                new AdBannerController(adView, adData, new AdBannerController.BannerListener() {
                    @Override
                    public void openItem(NativeAction action) {
                        BaseActivity.this.openAction(action, null, 0L);
                    }
                });
                adRootLayout.addView(adView);
            });
        }

        @Override
        public void onError(NetworkResult r) {
            setErrorMessage(r);
        }
    }

    /**
     * Handled in order: pop a back-stack fragment, close the drawer, close the context menu by
     * clicking its header, offer logout on the home screen, otherwise return to HomeScreenActivity
     * when account data exists or fall back to the default handling. finish runs before
     * startActivity, so this screen does not stay beneath home.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getOnBackPressedDispatcher().onBackPressed();
        } else if (navDrawerPresenter.isDrawerOpen()) {
            navDrawerPresenter.closeDrawer();
        } else if (menuOpen) {
            contextMenuHeader.performClick();
        } else if (this instanceof HomeScreenActivity) {
            showLogoutDialog();
        } else {
            if (hasAccountData()) {
                Intent intent = new Intent(this, HomeScreenActivity.class);
                finish();
                startActivity(intent);
            } else {
                getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }

    /**
     * Static accessors used by inner classes and callers. Each setter returns the value it
     * assigned.
     */
    public static Bitmap getBlurBitmap(BaseActivity baseActivity) { return baseActivity.blurBitmap;}

    public static FrameLayout getBlurLayout(BaseActivity baseActivity) { return baseActivity.blurLayout;}

    public static boolean isMenuOpen(BaseActivity baseActivity) { return baseActivity.menuOpen;}

    public static int getOpenAppealsNumber(BaseActivity baseActivity) { return baseActivity.openAppealsNumber;}

    public static BadgeImageView getChatButton(BaseActivity baseActivity) { return baseActivity.chatButton;}

    public static int getSelectedAccountIndex(BaseActivity baseActivity) { return baseActivity.selectedAccountIndex2;}

    public static View getContextMenuHeader(BaseActivity baseActivity) { return baseActivity.contextMenuHeader;}

    public static void showLogoutDialogStatic(BaseActivity baseActivity) { baseActivity.showLogoutDialog();}

    public static void showErrorLinkStatic(BaseActivity baseActivity, String errorCode) { baseActivity.showErrorLink(errorCode);}

    /**
     * Changes only the flag; the header's content description is updated separately by its
     * callers.
     */
    public static boolean setContextMenuOpen(BaseActivity baseActivity, boolean isOpen) { return baseActivity.contextMenuOpen = isOpen;}

    public static float getContextMenuTranslation(BaseActivity baseActivity) { return baseActivity.contextMenuTranslation;}

    public static int setOpenAppealsNumber(BaseActivity baseActivity, int openAppealsNumber) { return baseActivity.openAppealsNumber = openAppealsNumber;}

    public static boolean setMenuOpen(BaseActivity baseActivity, boolean menuOpen) { return baseActivity.menuOpen = menuOpen;}

    public static boolean isContextMenuOpen(BaseActivity baseActivity) { return baseActivity.contextMenuOpen;}

    public static ContextMenuAdapter getContextMenuAdapter(BaseActivity baseActivity) { return baseActivity.contextMenuAdapter;}

    public static Bitmap setBlurBitmap(BaseActivity baseActivity, Bitmap blurBitmap) { return baseActivity.blurBitmap = blurBitmap;}

    /**
     * Changes only the stored index; a separate call to notifyAccountChanged is what refreshes the
     * screen.
     */
    public static int setSelectedAccountIndex(BaseActivity baseActivity, int selectedAccountIndex) { return baseActivity.selectedAccountIndex2 = selectedAccountIndex;}

    public static void animateMenuButtons(BaseActivity baseActivity, boolean isShow) { baseActivity.animateMenuButtonsVisibility(isShow);}
}
