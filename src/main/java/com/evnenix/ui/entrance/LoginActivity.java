/*
 * Runs the entrance screen shown before sign-in: it greets the user, can play a background video,
 * shows text banners and a rates carousel, and sends sign-in through openNewLogin, which starts
 * FibiNewLoginActivity. Actions meant to run after sign-in are collected in pendingAction,
 * pendingActionParams and pendingAccount from push extras, open-banking links, banner taps, drawer
 * items and child-screen results, then passed on as intent extras. On a fresh launch onCreate may
 * first start the license agreement or a push landing screen, and setup then resumes in
 * onActivityResult before onEntranceReady is called. When a splash is requested, a background
 * BannerLoader waits on BannersViewModel semaphores before runEntranceAnimation slides the hidden
 * views into place.
 */
package com.evnenix.ui.entrance;

import android.app.Activity;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Keep;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.intent.ViewUtils;

import app.core.data.user.SearchResolver;
import app.databinding2.LoginActivityBinding;
import app.navigation.AmountFormatter;
import app.navigation.NativeAction;
import app.navigation.PushTokenRegistrar;
import app.navigation.SpanUtils;
import app.network.result.NetworkResult;
import app.session.AnalyticsTracker;
import app.session.PreferencesStore;
import app.ui.base.IndicatorHelper;
import app.ui.base.NavDrawerActivity;
import app.dialog.TwoButtonDialog;
import app.navigation_drawer.NavigationDrawerListeners;
import app.navigation_drawer.NavigationDrawerPresenter;
import app.entrance.BannersViewModel;
import app.entrance.ZalreVikRatesCarousel;
import app.entrance.LoginVideoCompletionListener;
import ui.entrance.dataInClick.DataInClickPanel;
import ui.entrance.dataInClick.BridaVanViewModel;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.BannersData;
import com.evnenix.data.BridaVanSocratesData;
import com.evnenix.data.LoginData;
import com.evnenix.data.push_notification.PushNotificationData;
import com.evnenix.ui.entrance.data_in_click.DataInClickFragment;
import com.evnenix.ui.entrance.new_login.FibiNewLoginActivity;
import com.evnenix.ui.help_screens.HelpScreensActivity;
import com.evnenix.ui.landing.LandingActivity;
import com.evnenix.ui.shared.BannerPopupActivity;
import com.evnenix.ui.user_agreement.UserAgreementActivity;
import com.evnenix.ui.views.LinkView;
import com.ralvilix.ui.main.contact_us.RalviLixContactUsActivity;
import com.ralvilix.ui.main.open_account_steps.OpenAccountMainActivity;
import com.ts.mobile.sdk.TransmitSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Extends NavDrawerActivity. Its fields are shared with the inner listener classes and with
 * BannerLoader, which reads loginViewModel from a background thread.
 */
public class LoginActivity extends NavDrawerActivity {
    public LoginActivityBinding binding;
    public BannersViewModel loginViewModel;
    /**
     * True once the entrance animation has been triggered, or when no splash was requested. It is
     * saved in onSaveInstanceState so a recreated activity does not replay the splash, and
     * onResume restarts the video only when it is set.
     */
    public boolean splashAnimationDone;
    /**
     * Lets setupBanners register the banners LiveData observer at most once per instance. This
     * matters because setupBanners can run more than once, for example from onEntranceReady after
     * both request 2 and request 3 return.
     */
    public LoginActivity.BannersCallback bannerObserver;
    public BridaVanViewModel bannerViewModel;
    public DataInClickPanel bannerController;
    public ZalreVikRatesCarousel carouselHelper;
    /**
     * Action to carry into sign-in; null means plain sign-in. onEntranceReady opens sign-in
     * immediately when it is non-null.
     */
    public NativeAction pendingAction;
    /**
     * Extra arguments for pendingAction. openNewLogin copies them into an ArrayList extra only
     * when they are non-null.
     */
    public List<String> pendingActionParams;
    /**
     * Account number tied to the pending action, written by handlePushIntent and
     * openActionForAccount. It is always sent as EXTRA_ACCOUNT, even when null.
     */
    public String pendingAccount;
    /**
     * Starts true and is overwritten from saved state on recreation. It gates video restarts in
     * onResume and onDrawerClosed, and the panel reads it through
     * LoginStateListener.isFastDemoMode.
     */
    public boolean shouldPlayEntranceVideo = true;
    /**
     * Set by handlePushLanding after it starts LandingActivity, so one activity instance starts
     * that landing screen at most once.
     */
    public boolean pushHandled;
    public PreferencesStore userSession;
    public DataInClickFragment dataInClickFragment;

    /**
     * The order matters. The binding and session must exist before listeners read the user code,
     * and the panel and carousel need both view models, so all of these are created before the
     * splash and launch checks that may return early.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((FibiApplication) this.getApplication()).getDataRepository().setLoginData((LoginData) null);
        this.binding = LoginActivityBinding.inflate(this.getLayoutInflater());
        this.userSession = FibiApplication.instance.getAuthManager();
        this.setContentLayout(this.binding.rootLayout);
        this.setSupportActionBar(this.binding.toolbar);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Sends the analytics event, then opens plain sign-in with whatever action is currently
        // pending.
        this.binding.loginButton.setOnClickListener((v) -> {
            String actionName = this.getString(R.string.piwik_enter_account);
            AnalyticsTracker.getInstance().sendEvent("NewLogin", "Login", actionName, Float.valueOf(0.0F));
            this.openNewLogin(false);
        });
        // With a stored user code, the secondary text opens sign-in in change-user mode. Without
        // one the text is hidden with INVISIBLE, so it keeps its space in the layout.
        final String userCode = this.userSession.getUserCode();
        if (userCode != null) {
            this.binding.forgotPasswordText.setOnClickListener((v) -> {
                String actionNamex = this.getString(R.string.piwik_change_user, new Object[]{userCode});
                AnalyticsTracker.getInstance().sendEvent("NewLogin", "Button", actionNamex, Float.valueOf(0.0F));
                this.openNewLogin(true);
            });
        } else {
            this.binding.forgotPasswordText.setVisibility(View.INVISIBLE);
        }

        // The greeting observer, the panel and the fragment listener all work through this one
        // view model. getBalanceData feeds UserNameCallback, which rewrites the greeting.
        this.bannerViewModel = ViewModelProviders.of(this).get(BridaVanViewModel.class);
        this.bannerViewModel.getBalanceData().observe(this, new LoginActivity.UserNameCallback());
        // The fragment is looked up by id in the inflated layout, so setContentLayout has to run
        // first. Its AccountListener forwards taps to launchActionWithParams and
        // openActionForAccount.
        this.dataInClickFragment = (DataInClickFragment) this.getSupportFragmentManager().findFragmentById(R.id.dataInClickFragment);
        this.dataInClickFragment.setAccountListener(new LoginActivity.DataInClickListener());
        this.bannerController = new DataInClickPanel(this.binding, this.dataInClickFragment, this.bannerViewModel);
        this.bannerController.panelHost = new LoginActivity.LoginStateListener();
        this.loginViewModel = ViewModelProviders.of(this).get(BannersViewModel.class);
        this.carouselHelper = new ZalreVikRatesCarousel(this.binding.pagerView, new LoginActivity.CapitalRatesListener(), this.loginViewModel);
        // Cancels any control flow the Transmit SDK still has running when this screen is created.
        TransmitSDK.getInstance().cancelCurrentRunningControlFlow();
        // Example: with EXTRA_RUN_SPLASH_ANIMATION true and no saved state, the flag starts false
        // and the splash runs. After recreation the saved true is OR-ed in, so the splash is not
        // replayed. Without the extra, the flag is true from the start.
        this.splashAnimationDone = !this.getIntent().getBooleanExtra("EXTRA_RUN_SPLASH_ANIMATION", false);
        if (savedInstanceState != null) {
            this.splashAnimationDone |= savedInstanceState.getBoolean("EXTRA_DID_SPLASH_ANIMATION_RUN");
            // The restored value replaces the default true; a bundle without this key yields
            // false.
            this.shouldPlayEntranceVideo = savedInstanceState.getBoolean("EXTRA_SHOULD_PLAY_ENTRANCE_VIDEO");
        }

        if (!this.splashAnimationDone) {
            // The views stay hidden until the posted block runs after layout. That block reads
            // real widths and heights, moves each view off-screen, and only then makes it visible.
            this.binding.pagerView.setVisibility(View.INVISIBLE);
            this.binding.contentLayout.setVisibility(View.INVISIBLE);
            this.binding.footerLayout.setVisibility(View.INVISIBLE);
            this.binding.spinnerBinding.getRoot().post(() -> {
                this.binding.spinnerBinding.getRoot().setAlpha(1.0F);
                this.binding.footerLayout.setTranslationX((float) this.binding.footerLayout.getWidth());
                this.binding.footerLayout.setAlpha(0.0F);
                this.binding.pagerView.setTranslationX((float) (-this.binding.pagerView.getWidth()));
                // Moves the content down by the distance from its top to the root's bottom. For
                // example, a 2000px root with content at y=1400 gives translationY 600, which puts
                // the content's top at the bottom edge.
                this.binding.contentLayout.setTranslationY(this.binding.rootLayout.getHeight() - this.binding.contentLayout.getY());
                this.binding.pagerView.setVisibility(View.VISIBLE);
                this.binding.contentLayout.setVisibility(View.VISIBLE);
                this.binding.footerLayout.setVisibility(View.VISIBLE);
                this.setSplashLoginLineLoaderViewWidth(0);
                // ObjectAnimator finds setSplashLoginLineLoaderViewWidth by reflection from the
                // property name and grows the loader line from 0 to the spinner's full width over
                // 2000 ms. @Keep stops that private setter from being stripped or renamed.
                ObjectAnimator objectAnimator = ObjectAnimator.ofInt(this, "splashLoginLineLoaderViewWidth", new int[]{0, this.binding.spinnerBinding.getRoot().getWidth()});
                objectAnimator.setDuration(2000L);
                objectAnimator.start();
            });
            (new Thread(new LoginActivity.BannerLoader())).start();
        } else {
            // With no splash, the spinner is removed from layout entirely.
            this.binding.spinnerBinding.getRoot().setVisibility(View.GONE);
        }

        // Sets the video path and info listener here as well as in onResume, so they are in place
        // before runEntranceAnimation starts playback.
        this.setupEntranceVideo();
        boolean showedAgreement = false;
        // Launch checks run only on a fresh create. A recreated activity skips the agreement, push
        // landing and link handling, and only rebuilds the banners.
        if (savedInstanceState == null) {
            // Reads the license flag from the default shared preferences of the auth manager's
            // context; a missing key counts as not approved.
            if (!PreferenceManager.getDefaultSharedPreferences(((FibiApplication) this.getApplication()).getAuthManager().context).getBoolean("didUserApproveLicense", false)) {
                this.startActivityForResult(new Intent(this, UserAgreementActivity.class), 2);
                showedAgreement = true;
            }

            // Returning here defers push, link and banner setup to request 2 in onActivityResult,
            // which finishes this activity if the agreement is not accepted.
            if (showedAgreement) {
                return;
            }

            // When a general push starts the landing screen, setup continues from request 3
            // instead.
            if (this.handlePushLanding()) {
                return;
            }

            // The link is handled first, then the push. Both call setPendingAction, so a push with
            // an action and an account replaces an open-banking action from the same intent.
            this.handleOpenBankingLink(this.getIntent());
            this.handlePushIntent(this.getIntent());
            this.onEntranceReady();
        } else {
            this.setupBanners();
        }

        this.binding.buttonsLayout.setVisibility(View.GONE);
        // Resets the analytics user id to empty values before the page view is sent.
        AnalyticsTracker.getInstance().setUserId("", "");
        AnalyticsTracker.getInstance().sendPageView("/EnterScreen", this.getString(R.string.login_entrance));
    }

    /**
     * Refreshes the greeting from the current network user on each resume, using an empty name
     * when there is none. UserNameCallback may later replace it with the view model's name.
     */
    @Override
    public void onResume() {
        super.onResume();
        SearchResolver resolver = ((FibiApplication) this.getApplication()).getNetworkManager().getCurrentUser();
        String userLastName = resolver != null ? resolver.userName : "";
        this.binding.helpText.setText(ViewUtils.getGreeting(this, userLastName));
        // Runs only after the splash. The close and arrow controls reappear, and the video is
        // reset. When playback is allowed, the video is reconfigured and started again, and its
        // info listener hides the controls once playback reports code 3.
        if (this.splashAnimationDone) {
            this.binding.arrowImage.setVisibility(View.VISIBLE);
            this.binding.closeButton.setVisibility(View.VISIBLE);
            this.binding.backgroundVideo.resetVideo();
            if (this.shouldPlayEntranceVideo) {
                this.setupEntranceVideo();
                this.binding.backgroundVideo.start();
            }
        }

    }

    /**
     * Clears the text banner and link, then starts the carousel: it loads banners with the
     * carousel's observer, attaches its centered-item tracker, and initializes items after layout.
     */
    public final void setupBanners() {
        this.binding.signUpText.setText("");
        this.binding.linkView.setVisibility(View.GONE);
        ZalreVikRatesCarousel carousel = this.carouselHelper;
        carousel.viewModel.loadBanners(this, carousel.new BannersObserver(null));
        carousel.carouselView.setCenteredHorizontalViewListener(carousel.new BannerNavigationTracker(null));
        carousel.carouselView.post(() -> carousel.initItems());
        // The observer is created and attached once; later calls only reload the carousel.
        if (this.bannerObserver == null) {
            this.bannerObserver = new LoginActivity.BannersCallback();
            this.loginViewModel.getBannersLiveData().observe(this, this.bannerObserver);
        }
    }

    /**
     * Final step of the launch sequence, reached from onCreate or from the agreement and landing
     * results. Push token registration runs on its own thread.
     */
    public final void onEntranceReady() {
        (new Thread(new PushTokenRegistrar())).start();
        this.setupBanners();
        // A pending action from a push, a link or a landing result opens sign-in at once, without
        // change-user mode.
        if (this.pendingAction != null) {
            this.openNewLogin(false);
        }
    }

    /**
     * Sets the loader line's width in pixels. It is called with 0 before the animator starts and
     * then on each animator frame.
     */
    @Keep
    private void setSplashLoginLineLoaderViewWidth(int width) {
        ViewGroup.LayoutParams params = this.binding.spinnerBinding.lineLoaderView.getLayoutParams();
        params.width = width;
        this.binding.spinnerBinding.lineLoaderView.setLayoutParams(params);
        this.binding.spinnerBinding.lineLoaderView.requestLayout();
    }

    /**
     * Overwrites both fields together, so params from an earlier call are dropped. Null params
     * mean no EXTRA_ACTION_PARAMS extra is sent.
     */
    public void setPendingAction(NativeAction pendingAction, List<String> actionParams) {
        this.pendingAction = pendingAction;
        this.pendingActionParams = actionParams;
    }

    public Pair<String, String> getTitleAndSubtitle() {
        return null;
    }

    @Override
    public NavigationDrawerPresenter.NavigationDrawerView createNavDrawerConfig() {
        return new NavigationCallbacks();
    }

    /**
     * The drawer on this screen runs without account entries.
     */
    @Override
    public NavigationDrawerPresenter.AccountMode getNavDrawerMode() {
        return NavigationDrawerPresenter.AccountMode.NO_ACCOUNTS_MODE;
    }

    /**
     * Goes through runOnUIThreadSafe before changing the progress bar;
     * NavigationCallbacks.indicateLoading delegates here.
     */
    public final void indicateLoading(boolean loading) {
        this.runOnUIThreadSafe(() -> {
            this.setProgressBarVisibile(loading);
        });
    }

    /**
     * getIdentifier returns 0 when there is no raw resource named entrance_video.
     * setupEntranceVideo, onBackPressed and onDrawerClosed treat 0 as no video.
     */
    public final int getEntranceVideoResId() {
        return this.getResources().getIdentifier("entrance_video", "raw", this.getPackageName());
    }

    /**
     * Timeline from the post: the spinner fades over 0–600 ms, the footer slides and fades in over
     * 600–1200 ms, the content rises over 1200–1800 ms, and the pager bounces in over 1200–3600
     * ms. Posting to a view lets BannerLoader call this from its background thread.
     */
    private void runEntranceAnimation() {
        this.binding.spinnerBinding.getRoot().post(() -> {
            this.binding.backgroundVideo.start();
            this.binding.spinnerBinding.getRoot().animate().alpha(0.0F).setDuration(600L).start();
            this.binding.footerLayout.animate().translationX(0.0F).setDuration(600L).setStartDelay(600L).start();
            this.binding.footerLayout.animate().alpha(1.0F).setDuration(600L).setStartDelay(600L).start();
            this.binding.pagerView.animate().translationX(0.0F).setDuration(2400L).setStartDelay(1200L).setInterpolator(new BounceInterpolator()).start();
            this.binding.contentLayout.animate().translationY(0.0F).setDuration(600L).setStartDelay(1200L).setInterpolator(new DecelerateInterpolator()).start();
        });
    }

    /**
     * Picks one target in priority order: an external link opens in any app that can view it;
     * otherwise a non-empty banner with a second picture opens BannerPopupActivity for request 4;
     * otherwise a positive numeric action code runs that native action. The analytics event is
     * sent in every case and is labeled with the native action link, even when the external link
     * was used.
     */
    public final void handleBanner(BannersData.BannerEntity bannerEntity) {
        String bannerLink;
        if (!TextUtils.isEmpty(bannerEntity.getCallToActionExternalLink())) {
            bannerLink = bannerEntity.getCallToActionExternalLink();
            Uri uri = Uri.parse(bannerLink);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // Starts a viewer only if some activity resolves the intent; otherwise the tap leads
            // to analytics only.
            if (intent.resolveActivity(this.getBaseContext().getPackageManager()) != null) {
                this.startActivity(intent);
            }
        } else if (bannerEntity.getType() != BannersData.TYPE.EMPTY && bannerEntity.getSecondPic() != null && !bannerEntity.getSecondPic().isEmpty()) {
            Intent intent = new Intent(this.getBaseContext(), BannerPopupActivity.class);
            intent.putExtra("EXTRA_DATA", bannerEntity);
            this.startActivityForResult(intent, 4);
        } else if (!TextUtils.isEmpty(bannerEntity.getCallToActionLink()) && Integer.parseInt(bannerEntity.getCallToActionLink()) > 0) {
            // Account opening starts its own screen for request 9 instead of going through
            // sign-in.
            if (NativeAction.getActionByCode(bannerEntity.getCallToActionLink()) == NativeAction.ACTION_OPEN_ACCOUNT) {
                this.openOpenAccount();
            } else {
                this.launchAction(NativeAction.getActionByCode(bannerEntity.getCallToActionLink()));
            }
        }

        bannerLink = bannerEntity.getCallToActionLink();
        AnalyticsTracker.getInstance().sendEvent("Banner", "LoginBanner", bannerLink, Float.valueOf(0.0F));
    }

    /**
     * Stores the account before launching, so openNewLogin sends it as EXTRA_ACCOUNT together with
     * the action.
     */
    public void openActionForAccount(String accountNumber, NativeAction navAction, List<String> args) {
        this.pendingAccount = accountNumber;
        this.launchActionWithParams(navAction, args);
    }

    /**
     * Actions that need sign-in become the pending action and open sign-in. Any other action
     * starts directly as an implicit intent whose action string is the enum's toString.
     */
    public final void launchAction(NativeAction navAction) {
        if (navAction.needsLogin()) {
            this.launchActionWithParams(navAction, (List) null);
        } else {
            this.startActivity(new Intent(navAction.toString()));
        }

    }

    public void launchActionWithParams(NativeAction navAction, List<String> params) {
        this.setPendingAction(navAction, params);
        this.openNewLogin(false);
    }

    /**
     * Only stores the action. Navigation happens later, when onEntranceReady sees pendingAction.
     */
    public void handlePushIntent(Intent data) {
        PushNotificationData pushData = (PushNotificationData) data.getParcelableExtra("EXTRA_PUSH_DATA");
        if (pushData != null) {
            String navAction = pushData.getPushActionType();
            String accountNumber = pushData.getAccount();
            // Requires a non-empty action type whose name is not ACTION_GENERAL, compared
            // case-insensitively, and a non-empty account. General pushes are left to
            // handlePushLanding, and a push missing either field is ignored.
            if (navAction != null && !navAction.isEmpty() && !NativeAction.getActionName(navAction).equalsIgnoreCase(NativeAction.ACTION_GENERAL.toString()) && accountNumber != null && !accountNumber.isEmpty()) {
                NativeAction action = NativeAction.getActionByCode(navAction);
                this.pendingAccount = accountNumber;
                this.setPendingAction(action, pushData.getActionParams());
            }
        }

    }

    /**
     * Puts four things into the sign-in intent: the pending action (even when null), the optional
     * params copied into an ArrayList, the account, and the change-user flag.
     */
    public void openNewLogin(boolean isChangeUser) {
        Intent intent = new Intent(this, FibiNewLoginActivity.class);
        intent.putExtra("EXTRA_ACTION", this.pendingAction);
        if (this.pendingActionParams != null) {
            intent.putStringArrayListExtra("EXTRA_ACTION_PARAMS", new ArrayList<>(this.pendingActionParams));
        }

        intent.putExtra("EXTRA_ACCOUNT", this.pendingAccount);
        intent.putExtra("EXTRA_CHANGE_USER", isChangeUser);
        this.startActivity(intent);
    }

    /**
     * Back first closes an open drawer, then pops the fragment back stack, and only at the root
     * shows the exit confirmation.
     */
    @Override
    public void onBackPressed() {
        if (this.navDrawerPresenter.isDrawerOpen()) {
            this.navDrawerPresenter.closeDrawer();
        } else if (this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            this.getOnBackPressedDispatcher().onBackPressed();
        } else {
            TwoButtonDialog dialog = TwoButtonDialog.newInstance(false);
            dialog.setSingleButtonText(this.getString(R.string.dialog_positive_button));
            dialog.setContent(this.getString(R.string.exit_application_confirm));
            Resources resources = this.getResources();
            // The close and arrow controls are made visible just for the screenshot that becomes
            // the dialog's icon. They are then hidden again when the entrance video is in use,
            // which matches what the video's info listener does.
            this.binding.closeButton.setVisibility(View.VISIBLE);
            this.binding.arrowImage.setVisibility(View.VISIBLE);
            Bitmap screen = SpanUtils.takeScreenshot(this.getWindow().getDecorView().findViewById(android.R.id.content), this);
            if (this.getEntranceVideoResId() != 0 && this.shouldPlayEntranceVideo) {
                this.binding.arrowImage.setVisibility(View.GONE);
                this.binding.closeButton.setVisibility(View.GONE);
            }

            dialog.setIconDrawable(new BitmapDrawable(resources, screen));
            // Confirming finishes the activity; tapping the image sends back through the
            // dispatcher again.
            dialog.primaryClickListener = (v) -> {
                this.finish();
            };
            dialog.imageClickListener = (v) -> {
                this.getOnBackPressedDispatcher().onBackPressed();
            };
            this.showFragmentInContainer(android.R.id.content, "ALERT_FRAG_TAG", dialog, true);
        }

    }

    /**
     * Matches the URL by substring against two app-link string resources, checking open banking
     * first. The whole URL becomes the only action parameter, and any other URL is ignored.
     */
    public void handleOpenBankingLink(Intent intent) {
        String externalLink = intent.getStringExtra("EXTRA_OPEN_BANKING_URL");
        if (!TextUtils.isEmpty(externalLink)) {
            NativeAction action = null;
            if (externalLink.contains(this.getResources().getString(R.string.fibi_open_banking_app_link))) {
                action = NativeAction.ACTION_OPEN_BANKING;
            } else if (externalLink.contains(this.getResources().getString(R.string.fibi_pay_app_link))) {
                action = NativeAction.ACTION_CREDIT_CARD_FIBI_PAY;
            }

            if (action != null) {
                this.setPendingAction(action, Collections.singletonList(externalLink));
            }
        }

    }

    public void setupEntranceVideo() {
        int entranceVideoResId = this.getEntranceVideoResId();
        if (entranceVideoResId != 0) {
            this.binding.backgroundVideo.setVideoPath("android.resource://" + this.getPackageName() + "/" + entranceVideoResId);
            this.binding.backgroundVideo.setVisibility(View.VISIBLE);
            this.binding.backgroundVideo.setKeepScreenOn(false);
            this.binding.backgroundVideo.setSecure(false);

            // When the player reports info code 3, this attaches the completion listener and hides
            // the close and arrow controls. Returning false marks the info event as not handled.
            this.binding.backgroundVideo.setOnInfoListener((mp, what, extra) -> {
                if (what == 3) {
                    mp.setOnCompletionListener(new LoginVideoCompletionListener(this));
                    mp.setScreenOnWhilePlaying(false);
                    this.binding.arrowImage.setVisibility(View.GONE);
                    this.binding.closeButton.setVisibility(View.GONE);
                }

                return false;
            });
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(R.menu.login_screen_toolbar_menu, menu);
        return true;
    }

    /**
     * Contact opens the contact screen for request 8. Branch location sends analytics first, then
     * starts an implicit intent built from the enum's string.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_contact:
                this.openContactUs();
                return true;
            case R.id.action_locate_branches:
                String actionName = this.getString(R.string.piwik_login_locate_branches);
                AnalyticsTracker.getInstance().sendEvent("MainPage", "Button", actionName, Float.valueOf(0.0F));
                this.startActivity(new Intent(NativeAction.ACTION_LOCATE_BRANCHES.toString()));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Saves the two flags that onCreate reads back, so recreation neither replays the splash nor
     * resets the video setting.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("EXTRA_DID_SPLASH_ANIMATION_RUN", this.splashAnimationDone);
        outState.putBoolean("EXTRA_SHOULD_PLAY_ENTRANCE_VIDEO", this.shouldPlayEntranceVideo);
    }

    /**
     * The extras mark the contact screen as opened before sign-in and not from account opening. An
     * OK result on request 8 launches ACTION_CHAT_WITH_BANKER.
     */
    public final void openContactUs() {
        String actionName = this.getString(R.string.piwik_login_contact_us);
        AnalyticsTracker.getInstance().sendEvent("MainPage", "Button", actionName, Float.valueOf(0.0F));
        Intent intent = new Intent(this, RalviLixContactUsActivity.class);
        intent.putExtra("IS_USER_LOGIN", false);
        intent.putExtra("IS_FROM_OPEN_ACCOUNT", false);
        intent.putExtra("ORIGIN_SCREEN_NAME", "");
        this.startActivityForResult(intent, 8);
    }

    /**
     * An OK result on request 9 repeats the click on the user's sign-in entry.
     */
    public final void openOpenAccount() {
        this.startActivityForResult(new Intent(this, OpenAccountMainActivity.class), 9);
    }

    /**
     * Request codes match the startActivityForResult calls: 2 agreement, 3 push landing, 4 banner
     * popup, 5 rates screen, 8 contact, 9 account opening.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A declined agreement finishes this activity. An accepted one runs the deferred push
            // landing, shows the general help screens, then completes setup.
            case 2:
                if (resultCode != Activity.RESULT_OK) {
                    this.finish();
                    return;
                }

                // Its result is not checked, so onEntranceReady runs here and again when request 3
                // returns; bannerObserver keeps the banners observer single.
                this.handlePushLanding();
                Intent intent = new Intent(this, HelpScreensActivity.class);
                intent.putExtra("EXTRA_HELP_SCREEN_TYPE", HelpScreensActivity.HelpScreenType.GeneralHelp);
                this.startActivity(intent);
                this.onEntranceReady();
                break;
            // Any result continues setup, but only an OK result supplies a landing action, looked
            // up by code from the returned string.
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    String landingAction = data.getStringExtra("RESULT_LANDING_ACTION_STRING");
                    this.setPendingAction(NativeAction.getActionByCode(landingAction), (List) null);
                }

                this.onEntranceReady();
                break;
            case 4:
                // The popup can return without choosing anything. Only a returned action string is
                // launched, whatever the result code.
                if (data == null || !data.hasExtra("RESULT_BANNER_ACTION_STRING")) {
                    return;
                }

                String actionString = data.getStringExtra("RESULT_BANNER_ACTION_STRING");
                this.launchAction(NativeAction.getActionByCode(actionString));
                break;
            // After the rates screen returns OK, paper search is launched; it goes through sign-in
            // if the action needs login.
            case 5:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }

                this.launchAction(NativeAction.ACTION_GTO_PAPER_SEARCH);
                break;
            case 8:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }

                this.launchAction(NativeAction.ACTION_CHAT_WITH_BANKER);
                break;
            case 9:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }

                // Reuses the buttons' own click handlers, so analytics and the change-user flag
                // follow the same rules as a real tap. With a stored user code, this means
                // change-user sign-in.
                if (this.userSession.getUserCode() != null) {
                    this.binding.forgotPasswordText.performClick();
                } else {
                    this.binding.loginButton.performClick();
                }
        }

    }

    /**
     * Starts LandingActivity for request 3 only when the push has a non-empty message id and an
     * ACTION_GENERAL action type, and only once per instance. It returns whether it did, which
     * onCreate uses to stop further setup.
     */
    public final boolean handlePushLanding() {
        boolean startedLanding = false;
        PushNotificationData pushData = (PushNotificationData) this.getIntent().getParcelableExtra("EXTRA_PUSH_DATA");
        if (pushData != null && pushData.getMsgId() != null && !pushData.getMsgId().isEmpty() && !pushHandled) {
            String navAction = pushData.getPushActionType();
            if (navAction != null && !navAction.isEmpty() && NativeAction.getActionName(navAction).equalsIgnoreCase(NativeAction.ACTION_GENERAL.toString())) {
                Intent intent = new Intent(this, LandingActivity.class);
                intent.putExtra("messageid", pushData.getMsgId());
                this.startActivityForResult(intent, 3);
                pushHandled = true;
                startedLanding = true;
            }
        }

        return startedLanding;
    }

    /**
     * Bound to one banner by BannersCallback. Tapping the link sends analytics built from the
     * banner's text lines, then passes the banner to handleBanner.
     */
    private class BannerLinkListener implements LinkView.LinkActionListener {
        public BannersData.BannerEntity bannerEntity;

        public BannerLinkListener(BannersData.BannerEntity bannerEntity) {
            this.bannerEntity = bannerEntity;
        }

        @Override
        public void onLinkAction(String link, String label) {
            // The empty check stops substring(0, -1) from running when the banner has no text.
            String navAction = TextUtils.join(" ", this.bannerEntity.getTextLines());
            if (!navAction.isEmpty()) {
                navAction = navAction.substring(0, navAction.length() - 1);
            }

            String actionName = LoginActivity.this.getString(R.string.piwik_login_banner) + "_" + navAction;
            AnalyticsTracker.getInstance().sendEvent("MainPage", "Button", actionName, Float.valueOf(0.0F));
            LoginActivity.this.handleBanner(this.bannerEntity);
        }
    }

    // Waits for the banners to load (at most 2 seconds) before running the entrance animation.
    private class BannerLoader implements Runnable {
        private BannerLoader() {
        }

        /**
         * Three waits in order: initSemaphore with no time limit, then bannersSemaphore and
         * imagesSemaphore sharing one 2000 ms budget measured from startedAt.
         */
        @Override
        public void run() {
            boolean didInitAcquire = false;

            // An interrupt is logged and the acquire retried, so the loop exits only after a
            // permit is taken.
            while (!didInitAcquire) {
                try {
                    synchronized (LoginActivity.this.loginViewModel.initSemaphore) {
                        LoginActivity.this.loginViewModel.initSemaphore.acquire();
                        didInitAcquire = true;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            long startedAt = System.currentTimeMillis();
            boolean didBannersAcquire = false;

            while (!didBannersAcquire) {
                try {
                    synchronized (LoginActivity.this.loginViewModel.bannersSemaphore) {
                        // Example: if 300 ms have passed, the banners wait gets 1700 ms. Both a
                        // timeout and a success set didBannersAcquire, so the loader goes on
                        // either way.
                        long timeout = 2000L - (System.currentTimeMillis() - startedAt);
                        LoginActivity.this.loginViewModel.bannersSemaphore.tryAcquire(1, timeout, TimeUnit.MILLISECONDS);
                        didBannersAcquire = true;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // The count comes from the LiveData's current value, which may still be null; in that
            // case the image wait is skipped.
            int bannersCount = 0;
            if (LoginActivity.this.loginViewModel.getBannersLiveData() != null && LoginActivity.this.loginViewModel.getBannersLiveData().getValue() != null) {
                BannersData bannersData = LoginActivity.this.loginViewModel.getBannersLiveData().getValue();
                if (bannersData.getBannerList() != null) {
                    bannersCount = bannersData.getBannerList().size();
                }
            }

            // Waits for up to 4 image permits. For example, 7 banners wait for 4 images, and 0
            // banners skip the wait. If the 2000 ms budget is already spent, the remainder is zero
            // or negative and tryAcquire does not wait.
            int count = Math.min(bannersCount, 4);
            boolean didImagesAcquire = false;
            if (count > 0) {
                while (!didImagesAcquire) {
                    try {
                        synchronized (LoginActivity.this.loginViewModel.imagesSemaphore) {
                            long timeout = 2000L - (System.currentTimeMillis() - startedAt);
                            LoginActivity.this.loginViewModel.imagesSemaphore.tryAcquire(count, timeout, TimeUnit.MILLISECONDS);
                            didImagesAcquire = true;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The flag is set before the animation is posted, so any state saved after this point
            // records the splash as done.
            LoginActivity.this.splashAnimationDone = true;
            LoginActivity.this.runEntranceAnimation();
        }
    }

    /**
     * Rebuilds the text banner on each LiveData change: it clears the banner, then shows the first
     * one whose banner text is "1" and whose activateLogin matches whether a user code is stored.
     */
    private class BannersCallback implements Observer {
        private BannersCallback() {
        }

        @Override
        public void onChanged(Object data) {
            BannersData bannersData = (BannersData) data;
            LoginActivity.this.hideBannerView();
            if (bannersData != null) {
                List<BannersData.BannerEntity> banners = bannersData.getBannerList();
                boolean loggedIn = LoginActivity.this.userSession.getUserCode() != null;
                // Example: with a stored user code only banners with activateLogin "1" qualify;
                // without one, only "0".
                String activateLogin = loggedIn ? "1" : "0";

                for (BannersData.BannerEntity colorBanner : banners) {
                    if (colorBanner.getBannerText().equals("1") && colorBanner.getActivateLogin().equals(activateLogin)) {
                        String finalText = AmountFormatter.join(colorBanner.getTextLines(), "\n");
                        // Skips any banner whose joined text contains "null" in any letter case,
                        // and tries the next one.
                        if (finalText.toLowerCase().contains("null")) {
                            continue;
                        }

                        LoginActivity.this.binding.signUpText.setText(finalText);
                        // The link control appears only when the banner has an external or native
                        // action link; otherwise only the text is shown.
                        if ((colorBanner.getCallToActionExternalLink() != null && !"".equals(colorBanner.getCallToActionExternalLink())) || (colorBanner.getCallToActionLink() != null && !"".equals(colorBanner.getCallToActionLink()))) {
                            LoginActivity.this.binding.linkView.setVisibility(View.VISIBLE);
                            LoginActivity.BannerLinkListener bannerListener = new LoginActivity.BannerLinkListener(colorBanner);
                            LoginActivity.this.binding.linkView.setListener(bannerListener);
                        }
                        break;
                    }
                }
            }

        }
    }

    /**
     * Same reset that setupBanners starts with, run before each banner render.
     */
    private void hideBannerView() {
        this.binding.signUpText.setText("");
        this.binding.linkView.setVisibility(View.GONE);
    }

    /**
     * Sets the greeting from the balance data's private name. It also stores that name on the
     * current user and in the auth manager under the user's key prefix plus _user_private_name,
     * then rebuilds the drawer menu.
     */
    private class UserNameCallback implements Observer {
        private UserNameCallback() {
        }

        @Override
        public void onChanged(Object data) {
            BridaVanSocratesData immediateData = (BridaVanSocratesData) data;
            String lastName = immediateData.getUserPrivateName();
            LoginActivity.this.binding.helpText.setText(ViewUtils.getGreeting(LoginActivity.this.getApplicationContext(), lastName));
            SearchResolver resolver = ((FibiApplication) LoginActivity.this.getApplication()).getNetworkManager().getCurrentUser();
            if (resolver != null) {
                resolver.userName = lastName;
                resolver.application.getAuthManager().setString(resolver.userKeyPrefix + "_user_private_name", resolver.userName);
            }
            LoginActivity.this.navDrawerPresenter.populateMenu();
        }
    }

    /**
     * Gives DataInClickPanel the binding, the context and the toolbar, which serves for both
     * open-panel and back navigation.
     */
    public class LoginStateListener implements DataInClickPanel.PanelHost {
        public LoginStateListener() {
        }

        public LoginActivityBinding getBinding() {
            return LoginActivity.this.binding;
        }

        public Context getContext() {
            return LoginActivity.this;
        }

        // The toolbar holds the drawer's navigation button: it is disabled while the panel is open.
        public View getNavigatorForOpenPanel() {
            return LoginActivity.this.binding.toolbar;
        }

        public View getNavigatorForBack() {
            return LoginActivity.this.binding.toolbar;
        }

        /**
         * Returns the entrance video resource id, which is 0 when the video is absent.
         */
        public int isAddNodeMode() {
            return LoginActivity.this.getEntranceVideoResId();
        }

        /**
         * Mirrors shouldPlayEntranceVideo.
         */
        public boolean isFastDemoMode() {
            return LoginActivity.this.shouldPlayEntranceVideo;
        }
    }

    /**
     * The info data service goes through sign-in with no account. A banner action in the panel
     * carries its bank number as the pending account.
     */
    public class DataInClickListener implements DataInClickFragment.AccountListener {
        public DataInClickListener() {
        }

        public void onInfoDataServiceClicked() {
            LoginActivity.this.launchActionWithParams(NativeAction.ACTION_INFO_DATA_SERVICE, (List) null);
        }

        public void onBannerActionClicked(String bankNumber, NativeAction navAction) {
            LoginActivity.this.openActionForAccount(bankNumber, navAction, (List) null);
        }
    }

    /**
     * Opens the rates screen with request 5, whose OK result launches paper search.
     */
    public class CapitalRatesListener implements ZalreVikRatesCarousel.CarouselCallback {
        public final LoginActivity loginActivity = LoginActivity.this;

        public CapitalRatesListener() {
        }

        public void onCapitalRatesClick() {
            Intent intent = new Intent(LoginActivity.this, ZalreVikRatesBeforeLoginActivity.class);
            LoginActivity.this.startActivityForResult(intent, 5);
        }
    }

    /**
     * Connects drawer events to this screen: the video pauses while the drawer is open and
     * restarts on close when there is a video to play, and item clicks go to contact, account
     * opening or launchAction.
     */
    protected class NavigationCallbacks implements NavigationDrawerPresenter.NavigationDrawerView {
        public NavigationCallbacks() {
        }

        @Override
        public void onExitClicked() {
            NavigationDrawerListeners.onDrawerClosedStub(this);
        }

        @Override
        public void onDrawerStateChanged(int newState) {
            NavigationDrawerListeners.onDrawerStateChanged(this, newState);
        }

        @Override
        public void onDrawerOpened(View drawerView) {
            LoginActivity.this.binding.backgroundVideo.pause();
        }

        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
            NavigationDrawerListeners.onDrawerSlide(this, drawerView, slideOffset);
        }

        @Override
        public void onChildClick(NativeAction navAction, String accountNumber) {
            // Cases are chosen by enum ordinal, so they depend on NativeAction's declaration
            // order; reordering the enum changes which items open contact and account opening.
            switch (navAction.ordinal()) {
                case 15:
                    LoginActivity.this.openContactUs();
                    break;
                case 94:
                    LoginActivity.this.openOpenAccount();
                    break;
                default:
                    LoginActivity.this.launchAction(navAction);
            }

        }

        @Override
        public void onAccountSelected(int status) {
            IndicatorHelper.indicateStatus(this, status);
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            if (LoginActivity.this.getEntranceVideoResId() != 0 && LoginActivity.this.shouldPlayEntranceVideo) {
                LoginActivity.this.binding.backgroundVideo.start();
            }

        }

        @Override
        public void indicateLoading(boolean loading) {
            LoginActivity.this.indicateLoading(loading);
        }

        /**
         * Errors are shown through a new HeaderCallbacks instance of this activity.
         */
        @Override
        public void showFibiError(NetworkResult networkResult) {
            LoginActivity.this.new HeaderCallbacks().showFibiError(networkResult);
        }
    }
}
