/*
 * Builds the home screen and reacts to its network results. onAccountChanged inflates the layout,
 * sets up the personal banner and the Talvira teaser, and queues a features request and a
 * total-positions request. YozmaFeaturesCallback picks entries by location code: it slides in a
 * banner, opens the FibiPay landing page or opens a full-screen ad, and reports shown or pressed
 * ads through AdRequest. showTotalPositions binds the scroll views and adds the totals, my-account
 * and Osh card fragments, then showLoadedContent creates a new HomeCardsController. onPause drops
 * that controller and sets bannerPending, and onResume or onActivityResult decide when it is
 * rebuilt. The Talvira list and insight fragments share one container and the back stack, so
 * onBackPressed closes them through InsightCallback.onInsightClosed.
 */
package com.evnenix.ui.home_screen;

import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.navigation.NativeAction;
import app.network.FibiNetworkManager;
import api.request.AdRequest;
import api.request.BaseRequest;
import app.core.network.request.FibiYozmaFeaturesRequest;
import app.core.network.request.TotalPositionsRequest;
import api.request.WelcomeClientRequest;
import app.network.result.NetworkResult;
import app.session.AnalyticsTracker;
import app.session.TalviraWidget;
import app.session.PreferencesStore;
import app.ui.base.BaseWorldActivity;
import app.core.ui.home.GlobalLayoutListener;
import app.home.cards.HomeCardsController;
import app.home.cards.MyAccountCardFragment;
import app.home.cards.OshCardFragment;
import app.home.cards.TotalsFragment;
import home.talvira.TalviraFragment;
import home.talvira.TalviraHost;
import home.talvira.TalviraInsightFragment;
import app.home.welcome.WelcomeFragment;
import app.http.client.params.RequestParams;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.AdData;
import com.evnenix.data.FibiYozmaFeaturesData;
import com.evnenix.data.TotalPositionsData;
import com.evnenix.data.WelcomeClientData;
import com.evnenix.ui.fibi_pay.FibiPayMainActivity;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.ad_view.AdWholeScreenActivity;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.evnenix.ui.views.scrolling_utils.NGObservableScrollView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the view references and state that the inner listeners and callbacks share. Most view
 * fields are null until onAccountChanged or bindViews has run, so callbacks that touch them depend
 * on that order.
 */
public class HomeScreenActivity extends BaseWorldActivity {

    public ViewGroup currentScreenLayout;
    /**
     * Set to true in showTotalPositions when the first totals card is added. PinchListener shows
     * the totals again on a pinch-in only while it is true, and it is passed to the Osh card as
     * KEY_CAN_PINCH.
     */
    public boolean pinched;
    /**
     * Created in onCreate and fed by both scroll views' touch listeners, so one detector sees
     * pinches on either view.
     */
    public ScaleGestureDetector scaleDetector;

    /**
     * The session taken from the application in onCreate. It carries the total-positions request
     * and the ad reports, while the features request goes through getRequestManager().
     */
    public FibiNetworkManager dataRequester;

    /**
     * Rebuilt by showLoadedContent and onResume, and set to null in onPause. Its shownFragmentTags
     * is the list clearFragments removes, so it must still be set when clearFragments runs.
     */
    public HomeCardsController scrollPager;
    public TotalPositionsData totalPositions;

    public NGObservableScrollView mainScroll;
    public ScrollView totalsScroll;
    public FrameLayout oshContainer;
    public CommentsAndClarificationsView disclosure;
    public CommentsAndClarificationsView totalsDisclosure;
    public FrameLayout talviraLayout;

    public View talviraTeaser;
    public TextView teaserBadge;

    class ScaleTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent ev) {

            // Every touch on the two scroll views passes through the detector, which calls
            // PinchListener once it recognises a scale gesture.
            scaleDetector.onTouchEvent(ev);
            return false; // return false to allow for scroll event, too
        }
    }

    public View bannerView;
    public FibiFontTextView bannerText;
    public ImageView bannerClose;
    /**
     * The personal banner chosen in onYozmaFeaturesLoaded. BannerClickListener does nothing while
     * it is null, and onActivityResult reports it as shown after the ad or landing screen returns.
     */
    public FibiYozmaFeaturesData.MessageBean.YozmaFeaturesBean banner;
    /**
     * True after onPause dropped an existing card controller. onResume then builds a new one, and
     * onActivityResult clears the flag.
     */
    public boolean bannerPending = false;

    public InsightCallback insightCallback;
    public TalviraWidget insightController;

    @Override
    public String getContextMenuTitle() {
        return getString(R.string.my_account_context_header);
    }

    @Override
    public void onAccountChanged() {
        super.onAccountChanged();
        hideErrorMessage();

        currentScreenLayout = findViewById(R.id.currentScreenLayout);
        // Removing the old views first keeps repeated account changes from stacking several home
        // layouts in the same container.
        currentScreenLayout.removeAllViews();
        // Inflation must come before the findViewById calls below, because the banner, teaser and
        // Talvira views live inside this layout.
        getLayoutInflater().inflate(R.layout.home_screen_main_layout, currentScreenLayout);

        bannerView = findViewById(R.id.basePersonalBanner);
        bannerText = bannerView.findViewById(R.id.msgPersonalBanner);
        bannerClose = bannerView.findViewById(R.id.closePersonalBanner);
        // The banner starts hidden. showBanner slides it in only when a personal message arrives.
        bannerView.setVisibility(View.GONE);
        bannerClose.setOnClickListener(new CloseBannerClickListener());

        insightCallback = new InsightCallback();
        insightController = new TalviraWidget(insightCallback, this);
        insightController.initTalvira();

        talviraTeaser = findViewById(R.id.talviraTeaser);
        talviraTeaser.setOnClickListener(new TalviraTeaserClickListener(insightCallback));
        teaserBadge = findViewById(R.id.talviraTeaserBadge);

        talviraLayout = findViewById(R.id.talviraFragmentLayout);
        currentScreenLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));

        // The banner is not visible at this point, so the Talvira container gets the fixed top
        // margin of 4.
        adjustTalviraMargin();
        talviraLayout.setVisibility(View.GONE);
        talviraTeaser.setVisibility(View.GONE);

        // True only when the intent carries EXTRA_ACTION and that action is a web action. In that
        // case the features request is skipped, so no banner, ad screen or FibiPay landing page
        // appears, but totals are still requested.
        boolean bShouldRefresh = getIntent().hasExtra("EXTRA_ACTION") && ((NativeAction) getIntent().getSerializableExtra("EXTRA_ACTION")).isWebAction();
        if (!bShouldRefresh) {
            // The parameters carry the app version, the OS release and the device type, and
            // YozmaFeaturesCallback handles the reply.
            BaseRequest<FibiYozmaFeaturesData> request = new FibiYozmaFeaturesRequest(new YozmaFeaturesCallback());
            AdRequest.AdPlacement location = AdRequest.AdPlacement.HOME_POPUP;
            RequestParams requestParams = request.getParams();
            requestParams.values.put("appVer", "6.0.23");
            requestParams.values.put("ezorCode", "");
            requestParams.values.put("osVer", Build.VERSION.RELEASE);
            requestParams.values.put("device", "android");
            getRequestManager().enqueue(request);
        }
        // The progress bar is hidden again by onYozmaFeaturesLoaded or by showLoadedContent,
        // whichever runs.
        setProgressBarVisibile(true);
        // Queued on every account change, whether or not the features request was sent.
        // dataRequester must already have been set in onCreate.
        dataRequester.enqueue(new TotalPositionsRequest(new DataResultCallback()));
    }

    /**
     * Static helper that looks up the scroll views, the Osh container and the disclosures. It runs
     * at the start of showTotalPositions, so those fields exist before the card fragments and
     * showLoadedContent use them. Each scroll view gets its own ScaleTouchListener, but both feed
     * the same scaleDetector.
     */
    public static void bindViews(HomeScreenActivity homeScreenActivity) {
        homeScreenActivity.mainScroll = (NGObservableScrollView) homeScreenActivity.findViewById(R.id.mainScroll);
        homeScreenActivity.totalsScroll = (ScrollView) homeScreenActivity.findViewById(R.id.totalsScrollView);
        homeScreenActivity.oshContainer = (FrameLayout) homeScreenActivity.findViewById(R.id.containerOsh);
        homeScreenActivity.disclosure = (CommentsAndClarificationsView) homeScreenActivity.findViewById(R.id.disclosure);
        homeScreenActivity.totalsDisclosure = (CommentsAndClarificationsView) homeScreenActivity.findViewById(R.id.totalsDisclosure);
        homeScreenActivity.disclosure.setDirectionalText(homeScreenActivity.getString(R.string.home_screen_end_disclosure), 2);
        homeScreenActivity.totalsDisclosure.setDirectionalText(homeScreenActivity.getString(R.string.home_screen_end_disclosure), 2);
        homeScreenActivity.mainScroll.setOnTouchListener(homeScreenActivity.new ScaleTouchListener());
        homeScreenActivity.totalsScroll.setOnTouchListener(homeScreenActivity.new ScaleTouchListener());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        ((FibiApplication) getApplication()).getAuthManager();
        // Must be set before onAccountChanged runs, since that method and markAdShown enqueue
        // through it.
        dataRequester = ((FibiApplication) getApplication()).getSession();

        headerTitleText.setText(getString(R.string.action_home_page));
        initChatButton();

        // Quick scale (double-tap and drag) is turned off right after creation, so only a
        // two-finger pinch reaches PinchListener.
        scaleDetector = new ScaleGestureDetector(this, new PinchListener());
        int sdkVersion = Build.VERSION.SDK_INT;
        scaleDetector.setQuickScaleEnabled(false);

        // Clearing the flag here means the first onResume after creation does not rebuild the
        // screen through onAccountChanged.
        FibiApplication.instance.setSessionActive(false);

    }

    @Override
    public void onResume() {
        super.onResume();

        // When the flag has been set again, onResume clears it before rebuilding, so the next
        // resume does not rebuild a second time.
        if (FibiApplication.instance.isSessionActive()) {
            FibiApplication.instance.setSessionActive(false);
            onAccountChanged();

        } else {
            // bannerPending is set by onPause only when a card controller existed.
            // onActivityResult clears it for request codes 0, 1 and 2, and it runs before
            // onResume, so a missing controller is also rebuilt once the card views are bound.
            if (bannerPending || (scrollPager == null && mainScroll != null)) {
                bannerPending = false;

                // Example: onPause with a live controller sets bannerPending and clears
                // scrollPager. On the next resume the condition holds, so a fresh controller is
                // built over the same mainScroll.
                scrollPager = new HomeCardsController(this, mainScroll, new PagerListener());
            }
        }
    }

    @Override
    public NativeAction getCurrentAction() {
        return NativeAction.ACTION_HOME_SCREEN;
    }

    @Override
    public int getActionNamesRes() {
        return R.array.home_context_menu_actions;
    }

    @Override
    public int getContextMenuItemsRes() {
        return R.array.home_context_menu_names;
    }

    @Override
    public String getWorldContentDescTitle() {
        return getString(R.string.conDesc_homeScreenTitle);
    }

    /**
     * Reports a message as shown by sending message_code together with isShown=1, with no result
     * listener. A null or empty code sends nothing. A banner click sends message_code without
     * isShown.
     */
    public final void markAdShown(String messageCode) {
        if (messageCode != null && messageCode.length() > 0) {
            BaseRequest<AdData> adRequest = new AdRequest(null);
            RequestParams adRequestParams = adRequest.getParams();
            adRequestParams.values.put("message_code", messageCode);
            adRequestParams.values.put("isShown", "1");
            dataRequester.enqueue(adRequest);
        }
    }

    /**
     * When the slide-up ends, the banner is hidden and the Talvira margin falls back to 4, because
     * the banner is no longer visible.
     */
    private class HideBannerAnimationListener implements Animation.AnimationListener {

        public void onAnimationEnd(Animation animation) {
            bannerView.setVisibility(View.GONE);
            adjustTalviraMargin();
        }

        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }

    }

    /**
     * When the slide-down ends, the banner is visible, so the Talvira margin is set to the
     * banner's measured height.
     */
    private class ShowBannerAnimationListener implements Animation.AnimationListener {

        public void onAnimationEnd(Animation animation) {
            bannerView.clearAnimation();
            adjustTalviraMargin();
        }

        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }

    }

    /**
     * Static helper that plays slide_up on the banner. The visibility change and the margin update
     * wait for HideBannerAnimationListener at the end of the animation.
     */
    public static void hideBannerAnimated(HomeScreenActivity homeScreenActivity) {
        Animation topDown =
            AnimationUtils.loadAnimation(homeScreenActivity.getApplicationContext(), R.anim.slide_up);
        topDown.setAnimationListener(homeScreenActivity.new HideBannerAnimationListener());

        homeScreenActivity.bannerView.startAnimation(topDown);
    }

    private class CloseBannerClickListener implements View.OnClickListener {

        public void onClick(View arg0) {
            hideBannerAnimated(HomeScreenActivity.this);
        }

    }

    /**
     * showBanner sets either a native action or an external URL, never both.
     */
    private class BannerClickListener implements View.OnClickListener {

        public NativeAction action;
        public String url;

        public BannerClickListener(NativeAction act, String url) {
            this.action = act;
            this.url = url;
        }

        public void onClick(View v) {

            // The banner is hidden first, even when the checks below stop the navigation.
            hideBannerAnimated(HomeScreenActivity.this);

            // Nothing opens when no banner is stored or when the action is the home screen's own
            // action. A null action with a URL passes this check and goes to the browser branch.
            if (banner != null && action != getCurrentAction()) {
                try {
                    if (action != null) {
                        openAction(action, null, 0L);
                    } else {
                        // The URL already has the message code appended by showBanner.
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(webIntent);
                    }

                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                    String messageCode = banner.getMessageCode();
                    String templateCode = banner.getTemplateCode();

                    // The label joins the two codes with an underscore; for example, message code
                    // 17 and template code 5 give "17_5".
                    AnalyticsTracker.getInstance().sendEvent(
                        "BannerYozma", "BannerPressed", messageCode + "_" + templateCode, 0.0f);

                    // A click report sends only message_code, unlike markAdShown, which also sends
                    // isShown=1.
                    if (messageCode != null && messageCode.length() > 0) {
                        BaseRequest<AdData> adRequest = new AdRequest(null);
                        RequestParams adRequestParams = adRequest.getParams();
                        adRequestParams.values.put("message_code", messageCode);
                        dataRequester.enqueue(adRequest);
                    }

                } catch (ActivityNotFoundException exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    /**
     * Does nothing when the personal message is null or empty. The message is Base64 text, decoded
     * with the platform default charset before it is shown.
     */
    public final void showBanner(FibiYozmaFeaturesData.MessageBean.YozmaFeaturesBean yozmaFeatures) {

        if (yozmaFeatures.getBannerPersonalMessage() != null && yozmaFeatures.getBannerPersonalMessage().length() > 0) {
            byte[] encodeByte = Base64.decode(yozmaFeatures.getBannerPersonalMessage(), Base64.DEFAULT);
            String messageToDisplay = new String(encodeByte);
            bannerText.setText(messageToDisplay);
            String action = yozmaFeatures.getActionName();
            // An action made only of digits, for example "12", is looked up as a NativeAction
            // code. An empty or non-numeric action falls through to the external URL.
            if (!TextUtils.isEmpty(action) && TextUtils.isDigitsOnly(action)) {
                NativeAction act = NativeAction.getActionByCode(action);
                bannerText.setOnClickListener(new BannerClickListener(act, null));
            } else {
                String url = yozmaFeatures.getActionExternalUrl();
                if (!URLUtil.isValidUrl(url)) {
                    // An invalid URL leaves the banner text with no click handler, so tapping it
                    // does nothing.
                    bannerText.setOnClickListener(null);
                } else {
                    // The message code is appended to the URL directly, with no separator added.
                    bannerText.setOnClickListener(new BannerClickListener(null, url + yozmaFeatures.getMessageCode()));
                }
            }

            Animation bottomUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
            bottomUp.setAnimationListener(new ShowBannerAnimationListener());

            // The banner is made visible before the animation starts so that the slide-down is
            // drawn. ShowBannerAnimationListener fixes the margin afterwards.
            bannerView.setVisibility(View.VISIBLE);
            bannerView.startAnimation(bottomUp);
        }
    }

    /**
     * Request code 2 sends the result to onActivityResult, which reports the personal banner as
     * shown. The whole features data is passed along with the ad's index.
     */
    public final void openAdScreen(FibiYozmaFeaturesData featuresData, int position) {
        Intent intent = new Intent(this, AdWholeScreenActivity.class).putExtra("EXTRA_ITEM_POSITION", position).putExtra("EXTRA_DATA", featuresData);
        startActivityForResult(intent, 2);
    }

    /**
     * onScale returns false so the detector keeps measuring from the start of the gesture.
     * getScaleFactor in onScaleEnd therefore reflects the whole pinch.
     */
    public class PinchListener implements ScaleGestureDetector.OnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // Example: spreading to 1.3 hides the totals. Pinching to 0.8 shows them again only if
            // pinched is true, that is, only once a totals card exists.
            if (detector.getScaleFactor() > 1) {
                totalsScroll.setVisibility(View.GONE);
            } else {
                if (pinched) {
                    totalsScroll.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public class DataResultCallback implements TotalPositionsRequest.TotalPositionsListener {

        @Override
        public void onRequestResult(NetworkResult resultCode) {

            // The error path runs when the request failed, or when it succeeded but its primary
            // message equals BRIDGE_ERROR (ignoring case). Any other success closes this screen
            // and opens the current-account action with no transition animation.
            if (resultCode.isSuccess() && "BRIDGE_ERROR".equalsIgnoreCase(resultCode.response.getPrimaryMessage()) || !resultCode.isSuccess()) {
                setErrorMessage(resultCode);
            } else {
                finish();
                startActivity(new Intent(NativeAction.ACTION_CURRENT_ACCOUNT.toString()));
                overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onRefresh() {
            hideContextMenuNoMargin();
        }

        /**
         * Adds one TotalsFragment per totals entry of each account, then one MyAccountCardFragment
         * per my-account entry, then a single Osh card. Each is committed in its own transaction
         * with commitAllowingStateLoss, so a commit after state saving does not throw but may be
         * lost on restore.
         */
        public final void showTotalPositions(TotalPositionsData data) {

            // Views are bound before the finishing check, so the fields are set even when the
            // method returns early.
            bindViews(HomeScreenActivity.this);

            if (isDestroyed() || isFinishing()) {
                return;
            }

            Iterator<TotalPositionsData.TotalAccountEntity> totalIterator = data.getTotalAccount().iterator();
            boolean makeDouble = true;
            while (totalIterator.hasNext()) {
                TotalPositionsData.TotalAccountEntity acc = totalIterator.next();

                Iterator<TotalPositionsData.TotalsEntity> it = acc.getTotals().iterator();
                while (it.hasNext()) {
                    TotalPositionsData.TotalsEntity totals = it.next();

                    Fragment totalsFragment = new TotalsFragment();
                    totalsFragment.setArguments(new Bundle());
                    totalsFragment.getArguments().putParcelable("KEY_DATA", totals);
                    // Only the first totals card gets KEY_PINCH true. For example, accounts
                    // holding 2 and 1 totals give three cards, and only the first has the flag.
                    totalsFragment.getArguments().putBoolean("KEY_PINCH", makeDouble);
                    if (makeDouble) {
                        pinched = true;
                        makeDouble = false;
                    }



                    FragmentTransaction fragmentTransaction =
                            getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.containerTotals, totalsFragment, null);
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }

            // A second pass over the same accounts, so all totals cards are queued before any
            // my-account card.
            totalIterator = data.getTotalAccount().iterator();
            while (totalIterator.hasNext()) {
                TotalPositionsData.TotalAccountEntity acc = totalIterator.next();

                Iterator<TotalPositionsData.MyaccountEntity> it = acc.getMyaccount().iterator();
                while (it.hasNext()) {
                    TotalPositionsData.MyaccountEntity myaccount = it.next();

                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new MyAccountCardFragment();
                    // The date defaults to the data's day and is replaced by the first item's date
                    // whenever the entry has items.
                    String d = data.getDateDay();
                    if (myaccount != null && myaccount.getItems() != null && myaccount.getItems().size() > 0) {
                        d = myaccount.getItems().get(0).getDate();
                    }
                    fragment.setArguments(new Bundle());
                    fragment.getArguments().putParcelable("KEY_DATA", myaccount);
                    fragment.getArguments().putString("KEY_DATE", d);
                    fragmentTransaction.add(R.id.containerMyaccount, fragment, null);
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }

            Fragment oshFragment = new OshCardFragment();
            oshFragment.setArguments(new Bundle());
            oshFragment.getArguments().putParcelable("KEY_DATA", data);
            // pinched is read here after both loops, so it is true only if at least one totals
            // card was added.
            oshFragment.getArguments().putBoolean("KEY_CAN_PINCH", pinched);
            addFragment(oshFragment, R.id.containerOsh);

            // Showing the content also replaces the card controller, which makes the new fragments
            // visible through HomeCardsController.
            showLoadedContent();
        }
    }

    /**
     * Adds the fragment without a tag, so it cannot later be found by tag, and commits allowing
     * state loss.
     */
    public void addFragment(Fragment fragment, int container) {

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(container, fragment, null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public class YozmaFeaturesCallback implements FibiYozmaFeaturesRequest.YozmaFeaturesListener {

        /**
         * Linear search that returns the first entry whose location code equals the given one, or
         * null when none matches.
         */
        public final FibiYozmaFeaturesData.MessageBean.YozmaFeaturesBean findBannerByCode(List<FibiYozmaFeaturesData.MessageBean.YozmaFeaturesBean> yozmaFeatures, String locationCode) {
            for (int i = 0; i < yozmaFeatures.size(); ++i) {
                FibiYozmaFeaturesData.MessageBean.YozmaFeaturesBean banner = yozmaFeatures.get(i);
                if (banner.getLocationCode().equals(locationCode))
                    return banner;
            }
            return null;
        }

        public void onYozmaError(NetworkResult resultCode) {

        }

        @Override
        public void onYozmaFeaturesLoaded(FibiYozmaFeaturesData data) {
            // The progress bar is hidden as soon as features arrive, even if the totals are still
            // loading.
            setProgressBarVisibile(false);
            if (data == null)
                return;

            List<FibiYozmaFeaturesData.MessageBean.YozmaFeaturesBean> yozmaFeatures = data.getMessageBean().getYozmaFeatures();
            if (yozmaFeatures == null)
                return;

            FibiYozmaFeaturesData.MessageBean.YozmaFeaturesBean adBanner = findBannerByCode(yozmaFeatures, "2");
            FibiYozmaFeaturesData.MessageBean.YozmaFeaturesBean personalBanner = findBannerByCode(yozmaFeatures, "3");
            FibiYozmaFeaturesData.MessageBean.YozmaFeaturesBean beforeLoginBanner = findBannerByCode(yozmaFeatures, "4");

            // The personal banner is shown first and independently of the other entries. Its
            // shown-report is made below or after the next screen returns.
            if (personalBanner != null) {
                banner = personalBanner;
                showBanner(banner);
            }
            if (beforeLoginBanner != null) {

                PreferencesStore authManager = ((FibiApplication) getApplication()).getAuthManager();

                // The wallet user defaults to an empty string and FibiPay defaults to active when
                // the keys are missing.
                boolean hasWallet = PreferenceManager.getDefaultSharedPreferences(authManager.context).getBoolean("hasWallet", false);
                String walledUserId = PreferenceManager.getDefaultSharedPreferences(authManager.context).getString("walletUserId", "");
                boolean isFibiPayActive = PreferenceManager.getDefaultSharedPreferences(authManager.context).getBoolean("isFibiPayActive", true);
                KeyguardManager myKM = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);

                // Example: with no saved wallet, FibiPay active and a secure lock screen, the
                // landing page opens. With a wallet saved for another username, it does not.
                if ((!hasWallet || walledUserId.equals(FibiApplication.instance.getNetworkManager().username)) && isFibiPayActive && myKM.isKeyguardSecure()) {
                    Intent intent = new Intent(HomeScreenActivity.this, FibiPayMainActivity.class);
                    intent.putExtra("SHOW_LANDING_PAGE", true);
                    intent.putExtra("SPLASH_MESSAGE_CODE", beforeLoginBanner.getMessageCode());
                    // Request code 1 leads to onActivityResult, which then reports the personal
                    // banner.
                    startActivityForResult(intent, 1);
                }
                // Returns whenever a before-login entry exists, launched or not, so the ad screen
                // below is never opened in that case.
                return;
            }
            if (adBanner != null) {
                markAdShown(adBanner.getMessageCode());
                // The index is taken from the same list, so the ad screen can locate the entry
                // inside the data it receives.
                openAdScreen(data, data.getMessageBean().getYozmaFeatures().indexOf(adBanner));
            }

            // mark personal banner shown now if no other features are present
            if (beforeLoginBanner == null && adBanner == null && personalBanner != null
                    && personalBanner.getBannerPersonalMessage() != null
                    && personalBanner.getBannerPersonalMessage().length() > 0) {
                // When the ad screen opens instead, this report is made in onActivityResult once
                // that screen returns with request code 2.
                markAdShown(personalBanner.getMessageCode());
            }
        }
    }

    /**
     * Runs on the UI thread whatever thread calls it. Card fragments from an earlier controller
     * are removed before the new controller takes over.
     */
    public void showLoadedContent() {
        runOnUiThread(() -> {
            setProgressBarVisibile(false);
            oshContainer.setVisibility(View.VISIBLE);
            disclosure.setVisibility(View.VISIBLE);

            if (scrollPager != null) {
                clearFragments();
            }

            // setup scrolling navigation when the cards arrive
            scrollPager = new HomeCardsController(this, mainScroll, new PagerListener());
            // Posted so the scroll to the top happens after the new cards have been laid out.
            mainScroll.post(() -> mainScroll.smoothScrollTo(0,0));
        });
    }

    /**
     * Removes every fragment tagged in the controller's shownFragmentTags in one transaction, then
     * empties that list. Nothing happens when there is no controller or no shown tags.
     */
    public final void clearFragments() {
        if (scrollPager != null) {
            if (scrollPager.shownFragmentTags.size() > 0) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction t = fm.beginTransaction();
                for (String tag : scrollPager.shownFragmentTags) {
                    t.remove(scrollPager.activity.getSupportFragmentManager().findFragmentByTag(tag));
                }
                scrollPager.shownFragmentTags.clear();
                t.setTransition(FragmentTransaction.TRANSIT_NONE);
                t.commit();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must run before scrollPager is set to null, because it reads the controller's tags.
        clearFragments();
        if (scrollPager != null) {
            bannerPending = true;
            scrollPager = null;
        }
    }

    /**
     * When the welcome data loads, it shows the welcome page and hides the progress bar with
     * animation.
     */
    public class WelcomeClientCallback implements WelcomeClientRequest.WelcomeClientListener {

        public final HomeScreenActivity activity = HomeScreenActivity.this;


        public WelcomeClientCallback() {
            super();
        }

        public void onWelcomeClientLoaded(WelcomeClientData data) {
            HomeScreenActivity.showWelcomeClient(HomeScreenActivity.this, data);
            setProgressBarVisibleAnimated(false);
        }
    }

    /**
     * Sends a screen-entry analytics event, then shows a WelcomeFragment wired to
     * ClientPageCallback. It uses currentScreenLayout, the same container the home layout is
     * inflated into.
     */
    public static void showWelcomeClient(HomeScreenActivity homeScreenActivity, WelcomeClientData data) {

        String piwikEventCategory = homeScreenActivity.getString(R.string.piwik_new_user_home_screen);
        AnalyticsTracker.getInstance().sendEvent("דף ראשי ללקוח חדש", "כניסה למסך", piwikEventCategory, 0.0f);

        WelcomeFragment fragment = WelcomeFragment.newInstance(data);
        fragment.listener = homeScreenActivity.new ClientPageCallback();
        homeScreenActivity.showFragmentInContainer(R.id.currentScreenLayout, WelcomeFragment.class.getName(), fragment, false);
    }

    public class ClientPageCallback implements WelcomeFragment.WelcomeActionListener {
        public final HomeScreenActivity activity = HomeScreenActivity.this;
    }

    /**
     * Host shared by the Talvira list fragment and each insight fragment. It opens insights,
     * closes them and updates the teaser count.
     */
    public class InsightCallback implements TalviraWidget.NavigationHost, TalviraHost {

        public final HomeScreenActivity outer = HomeScreenActivity.this;


        InsightCallback() {}

        /**
         * The insight's id is read from the insightId key and passed as a fragment argument. The
         * fragment is pushed on the back stack through showTalviraFragment.
         */
        public void onInsightSelected(HashMap<String, Object> insight) {

            Fragment insightFragment = new TalviraInsightFragment();
            Bundle parameters = new Bundle();
            parameters.putString("insightId", (String)insight.get("insightId"));
            insightFragment.setArguments(parameters);
            ((TalviraInsightFragment)insightFragment).host = this;

            showTalviraFragment(HomeScreenActivity.this, insightFragment, TalviraInsightFragment.class.getName());
        }

        /**
         * Refreshes the count, then pops the top entry at once so the lookup below sees the
         * result. Closing an insight opened from a still-visible list keeps the container. Closing
         * the list itself hides the container and restores the context menu.
         */
        public void onInsightClosed() {
            insightController.fetchInsightCount();

            getSupportFragmentManager().popBackStackImmediate();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(TalviraFragment.class.getName());
            if (fragment == null || !fragment.isVisible()) {
                talviraLayout.setVisibility(View.GONE);
                showContextMenuWithMargin();
            }
        }

        /**
         * A hidden flag hides the teaser. Otherwise the teaser is shown, and a count of 3 sets the
         * badge to "3" while a count of 0 hides the badge.
         */
        public void onInsightCountChanged(final int count, final boolean isHidden) {
            runOnUIThreadSafe( () -> {
                if(isHidden) {
                    talviraTeaser.setVisibility(View.GONE);
                } else {
                    talviraTeaser.setVisibility(View.VISIBLE);
                    if(count > 0) {
                        teaserBadge.setText(String.valueOf(count));
                    } else {
                        teaserBadge.setVisibility(View.GONE);
                    }
                }
            }, true);
        }
    }

    /**
     * Skipped while the activity is finishing or destroyed. The fragment goes into the Talvira
     * container, and its class-name tag doubles as the back-stack name, which lets onBackPressed
     * and onInsightClosed find it.
     */
    public static void showTalviraFragment(HomeScreenActivity homeScreenActivity, Fragment fragment, String tag) {

        if (homeScreenActivity.isFinishing() || homeScreenActivity.isDestroyed()) {
            return;
        }

        FragmentManager fragmentManager = homeScreenActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.addToBackStack(tag);
        transaction.add(R.id.talviraFragmentLayout, fragment, tag);
        transaction.commit();
    }

    @Override
    public Pair<String, String> getScreenTagPair() {
        return new Pair<>("/HomeScreen", getString(R.string.action_home_page));
    }

    private class TalviraTeaserClickListener implements View.OnClickListener {

        public InsightCallback insightCallback;

        public TalviraTeaserClickListener(InsightCallback callback) {
            insightCallback = callback;
        }

        /**
         * Opens the insight list: the container is shown and the context menu hidden before the
         * list fragment is added with the shared callback as its host.
         */
        @Override
        public void onClick(View view) {

            talviraLayout.setVisibility(View.VISIBLE);
            hideContextMenuNoMargin();

            Fragment insightListFragment = new TalviraFragment();
            ((TalviraFragment)insightListFragment).host = insightCallback;
            showTalviraFragment(HomeScreenActivity.this, insightListFragment, TalviraFragment.class.getName());
        }
    }

    /**
     * Does nothing until both views are bound. The top margin is the banner's height while the
     * banner is visible, for example 120 pixels, and 4 otherwise.
     */
    public final void adjustTalviraMargin() {
        if (bannerView != null && talviraLayout != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)talviraLayout.getLayoutParams();
            layoutParams.topMargin = bannerView.getVisibility() == View.VISIBLE ? bannerView.getHeight(): 4;
            talviraLayout.requestLayout();
        }
    }

    /**
     * Handles results from the FibiPay landing page (code 1) and the ad screen (code 2) by
     * reporting the personal banner as shown when it has a message. Codes 0, 1 and 2 all clear
     * bannerPending, other codes are ignored, and the result code is not checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 0:
                bannerPending = false;
                break;
            case 1:
            case 2:
                bannerPending = false;
                if (banner != null) {
                    if (banner.getBannerPersonalMessage() != null && banner.getBannerPersonalMessage().length() > 0) {
                        markAdShown(banner.getMessageCode());
                    }
                }
                break;
        }
    }

    /**
     * Empty host passed to every HomeCardsController this screen builds.
     */
    private class PagerListener implements HomeCardsController.CardHost {

    }

    /**
     * Back first hides a shown error. Next, while the back stack holds entries and a Talvira list
     * or insight fragment exists, it closes one level through onInsightClosed. Otherwise the
     * default back handling runs.
     */
    @Override
    public void onBackPressed() {

        if (isErrorDisplayed()) {
            hideErrorMessage();
            return;
        }

        Fragment insightListFragment = getSupportFragmentManager().findFragmentByTag(TalviraFragment.class.getName());
        Fragment insightContentFragment = getSupportFragmentManager().findFragmentByTag(TalviraInsightFragment.class.getName());
        if (getSupportFragmentManager().getBackStackEntryCount() > 0 && (insightListFragment != null || insightContentFragment != null)) {
            insightCallback.onInsightClosed();
        } else {
            super.onBackPressed();
        }
    }
}
