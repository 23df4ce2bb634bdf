/*
 * Shared shell for the account-opening screens. On create it inflates the subclass layout and adds
 * a bubble menu fragment built from four abstract flags. It then sets itself as the header's
 * listener. Header, bubble-menu and step callbacks all arrive here and lead to loading overlays,
 * popups started for a result, or the FAQ, contact and meeting screens. The loading and
 * bubbleMenuOpen flags decide what a back press does. onActivityResult turns child result codes
 * into cancelling the flow or replaying a menu action.
 */
package app.openaccount.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.session.AnalyticsTracker;
import app.navigation.NativeAction;
import app.openaccount.base.OpenAccountStepFragment;
import app.openaccount.bubbles.BubblesMenuFragment;
import ocr.cache.OcrCache;
import ocr.flow.OcrSession;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.ralvilix.ui.custom_views.header_view.HeaderView;
import com.ralvilix.ui.custom_views.popup.RalviLixPopUpErrorDialogActivity;
import com.ralvilix.ui.main.contact_us.RalviLixContactUsActivity;
import com.ralvilix.ui.main.faq.OpenAccountFAQActivity;
import com.ralvilix.ui.main.meeting.OpenAccountMeetingActivity;

public abstract class OpenAccountBaseActivity extends TimeoutBaseActivity implements BubblesMenuFragment.BubblesMenuListener, HeaderView.HeaderListener, OpenAccountStepFragment.StepListener {
    public HeaderView header;
    public BubblesMenuFragment bubbleMenuFragment;
    public View topShadow;
    public boolean loading;
    public boolean bubbleMenuOpen;
    public boolean animateExit = true;
    public LinearLayout loadingContainer;
    public View loadingSubtitleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing 0 for both animations suppresses the enter transition for this screen.
        overridePendingTransition(0, 0);
        // The layout has to be set first, because every findViewById below and the bubble menu
        // fragment rely on views from it, including bubblesMenuContainer.
        setContentView(getLayoutResource());
        OcrCache.getInstance(this);
        // This runs before initViews, so the subclass answers to the shouldShow methods cannot
        // depend on anything that initViews sets up.
        setupBubbleMenu();
        topShadow = findViewById(R.id.top_shadow);
        header = findViewById(R.id.header);
        header.setListener(this);
        // The loading views are looked up only after initViews. If initViews calls showLoading,
        // the flag is set but loadingContainer is still null, so nothing becomes visible.
        initViews();
        loadingContainer = findViewById(R.id.loadingView);
        loadingSubtitleView = findViewById(R.id.loadingSubtitle);
    }

    public abstract int getLayoutResource();

    public abstract void initViews();

    //region tracking
    public String getTrackScreenName() {
        return "";
    }

    public void trackEvent(String category, String action, String label) {
        // Every event goes to the open-account tracker with a fixed value of zero.
        Float value = 0f;
        AnalyticsTracker.getOpenAccountTracker().sendEvent(category, action, label, value);
    }
    //endregion

    public void showLoading() {
        // The flag is set at once on the calling thread, while the view change is posted to the UI
        // thread. onBackPressed reads this flag to ignore back presses during loading.
        loading = true;
        runOnUiThread(() -> {
            if (loadingContainer != null) {
                loadingContainer.setVisibility(View.VISIBLE);
                loadingSubtitleView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Unlike showLoading, this leaves the loading flag unchanged, so back presses still reach
     * onBack while this overlay is shown.
     */
    public void showLoadingWithSubtitle() {
        runOnUiThread(() -> {
            if (loadingContainer != null) {
                loadingContainer.setVisibility(View.VISIBLE);
                loadingSubtitleView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void hideLoading() {
        loading = false;
        runOnUiThread(() -> {
            if (loadingContainer != null)
                loadingContainer.setVisibility(View.GONE);
        });
    }

    @Override
    public void onLogoLongClick() {
        hideBubbleMenu();
    }

    @Override
    public void onLeftButtonClick() {
        onBack();
    }

    @Override
    public void onBackClick() {
        onBack();
    }

    @Override
    public void onBackClicked() {
        // A back press reported by a step fragment is answered with the permission error popup,
        // not with navigation.
        showPermissionErrorPopup();
    }

    /**
     * Screens that host no steps ignore these step callbacks; the step screens override them.
     */
    @Override
    public void onStepChanged(int stepNumber) {
    }

    @Override
    public void onNextClicked() {
    }

    @Override
    public void onSkipClicked() {
    }

    @Override
    public void onSubmitClicked() {
    }

    @Override
    public void onHelpClicked() {
    }

    @Override
    public void onExitClicked() {
        // Exit from a step only raises the loading overlay and flag; onRetryClicked below clears
        // them.
        showLoading();
    }

    @Override
    public void onRetryClicked() {
        hideLoading();
    }

    @Override
    public void onRightButtonClick() {
        // Resets OCR state and the session, then finishes without calling setResult. The caller
        // therefore gets the default RESULT_CANCELED unless a result was set earlier.
        OcrSession.reset();
        clearSession();
        finish();
    }

    public void onBack() {
    }

    public void hideBubbleMenu() {
        // isAdded covers calls made before the asynchronous commit in setupBubbleMenu has attached
        // the fragment.
        if (bubbleMenuFragment != null && bubbleMenuFragment.isAdded())
            bubbleMenuFragment.animateBubbles();
    }

    public abstract boolean shouldShowTrack();

    public abstract boolean shouldShowMeeting();

    public abstract boolean shouldShowFaq();

    public abstract boolean shouldShowContactUs();

    public boolean isMeetingFlow() {
        return false;
    }

    public void setupBubbleMenu() {
        // The four flags are read only once, here. A subclass answer that changes later has no
        // effect on the menu already added.
        bubbleMenuFragment = BubblesMenuFragment.newInstance(
                shouldShowFaq(),
                shouldShowMeeting(),
                shouldShowContactUs(),
                shouldShowTrack());
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.bubblesMenuContainer, bubbleMenuFragment, null);
        ft.commit();
    }

    @Override
    public void onBubblesOpening() {
        String screenName = getTrackScreenName();
        trackEvent(getString(R.string.open_account_track_bubble_menu), getString(R.string.open_account_track_open), screenName);
        // While this is true, onBackPressed closes the menu instead of calling onBack.
        bubbleMenuOpen = true;
        header.setLeftIcon(R.drawable.white_x);
    }

    @Override
    public void onBubblesClosing() {
        bubbleMenuOpen = false;
        header.setLeftIcon(R.drawable.icon_bubble_menu);
    }

    @Override
    public void trackAction(NativeAction action, String trackString) {
        // A null action skips the switch but still closes the menu and sends the link event below.
        if (null != action) {
            // actions are told apart by their position in NativeAction
            switch (action.ordinal()) {
                // Ordinal 97 opens the exit popup, 96 the FAQ, 15 contact us and 95 the meeting
                // screen. Any other ordinal does nothing inside the switch.
                case 97:
                    showExitPopup();
                    break;
                case 96:
                    openFaq(isMeetingFlow());
                    break;
                case 15:
                    openContactUs(trackString, isMeetingFlow());
                    break;
                case 95:
                    // The meeting screen opens only when the shared session holds a token;
                    // otherwise this action is dropped.
                    if(FibiApplication.instance.getNotificationManager().hasSessionToken()){
                        openMeeting(false,null);
                    }
                    break;
                default:
                    break;
            }
        }
        // Runs for every action, including null and unhandled ordinals.
        hideBubbleMenu();
        String screenName = getTrackScreenName();
        trackEvent(getString(R.string.open_account_track_bubble_menu), getString(R.string.open_account_track_bubble_menu_link), screenName);
    }

    public void openContactUs(String trackString, boolean isMeeting) {
        Intent contactUsIntent = new Intent(this, RalviLixContactUsActivity.class);
        contactUsIntent.putExtra("IS_USER_LOGIN", false);
        contactUsIntent.putExtra("IS_FROM_OPEN_ACCOUNT", true);
        contactUsIntent.putExtra("ORIGIN_SCREEN_NAME", trackString);
        contactUsIntent.putExtra("IS_MEETING_EXTRA_KEY", isMeeting);
        // Request codes 9, 8 and 6 are passed through only. onActivityResult here branches on
        // result codes 99, 56 and 555, plus request code 56.
        startActivityForResult(contactUsIntent, 9);
    }

    public void openFaq(boolean isMeeting) {
        Intent faqIntent = new Intent(this, OpenAccountFAQActivity.class);
        faqIntent.putExtra("IS_MEETING_EXTRA_KEY", isMeeting);
        startActivityForResult(faqIntent, 8);

    }
    public void openMeeting(boolean isMeeting , BaseOpenAccountResponseData.Error error){
       Intent intent = new Intent(this, OpenAccountMeetingActivity.class);
       // The error extra is attached only when an error is given.
       if(error!=null){
           intent.putExtra("ERROR_DATA_EXTRA",error);
       }
       startActivityForResult(intent, 6);
    }
    public void showErrorPopup(int resImage,String error_title ,String error_text,String error_button_text,boolean isExit,int requestCode) {
        Intent errorIntent = new Intent(this, RalviLixPopUpErrorDialogActivity.class);
        errorIntent.putExtra("errorIconResource", resImage);
        errorIntent.putExtra("errorText", error_text);
        errorIntent.putExtra("TitleText", error_title);
        errorIntent.putExtra("popupBottomButtonText", error_button_text);
        errorIntent.putExtra("ERROR_HAS_EXIT_EXTRE_KEY",isExit);
        // The caller picks the request code. showExitPopup passes 56, which onActivityResult
        // matches; the other popups pass 0, which it does not branch on.
        startActivityForResult(errorIntent, requestCode);
    }
    public void showErrorPopup(int resImage,String error_title ,String error_text,String error_button_text,boolean isExit,int requestCode,String cancelText) {
        Intent errorIntent = new Intent(this, RalviLixPopUpErrorDialogActivity.class);
        errorIntent.putExtra("errorIconResource", resImage);
        errorIntent.putExtra("errorText", error_text);
        errorIntent.putExtra("TitleText", error_title);
        errorIntent.putExtra("popupBottomButtonText", error_button_text);
        errorIntent.putExtra("ERROR_HAS_EXIT_EXTRE_KEY",isExit);
        errorIntent.putExtra("ERROR_HAS_CANCEL_TEXT_EXTRA_KEY", cancelText);
        errorIntent.putExtra("ERROR_IS_BIG_FONT_EXTRA_KEY", true);
        // An empty or null cancelText still sets no cancel flag, although the text extra is always
        // added. The big-font flag is set on every call of this overload.
        if (cancelText != null && !cancelText.isEmpty()) {
            errorIntent.putExtra("ERROR_HAS_CANCEL_EXTRA_KEY", true);
        }
        startActivityForResult(errorIntent, requestCode);
    }
    public void showExitPopup() {
        trackEvent(getTrackScreenName(), getString(R.string.open_account_track_action_popup), getString(R.string.open_account_track_name_exit));
        // Request code 56 makes onActivityResult finish with cancel once this popup returns
        // RESULT_OK. This is the only popup here that supplies a cancel link text.
        showErrorPopup(-1, getString(R.string.open_account_exit_popup_title),
                getString(R.string.open_account_exit_popup_popup_content),
                getString(R.string.open_account_exit_popup_popup_button),
                true, 56,getString(R.string.open_account_exit_popup_popup_link));
    }

    public void showNetworkErrorPopup() {
        trackEvent(getTrackScreenName(), getString(R.string.open_account_track_action_popup), getString(R.string.open_account_track_name_network_error));
        showErrorPopup(R.drawable.icon_open_account_network_error, getString(R.string.open_account_network_error_popup_title),
                getString(R.string.open_account_network_error_popup_content), null,
                true, 0);
    }

    public void showGenericErrorPopup(boolean finishActivity) {
        trackEvent(getTrackScreenName(), getString(R.string.open_account_track_action_popup), getString(R.string.open_account_track_name_general_error));
        showErrorPopup(R.drawable.icon_open_account_generic_error, getString(R.string.open_account_generic_error_popup_title),
                getString(R.string.open_account_generic_error_popup_content), null,
                true, 0);
        // The popup is started before finishing, so with finishActivity true this screen closes
        // with result 56 while the popup opens.
        if (finishActivity)
            finishWithCancel();
    }

    public void showMandatoryFilesError() {
        trackEvent(getTrackScreenName(), getString(R.string.open_account_track_action_popup), getString(R.string.open_account_track_name_general_error));
        showErrorPopup(R.drawable.icon_open_account_generic_error,
                getString(R.string.open_account_mandatory_files_error_popup_content), null, null,
                true, 0);
    }

    public void showPermissionErrorPopup() {
        trackEvent(getTrackScreenName(), getString(R.string.open_account_track_action_popup), getString(R.string.open_account_track_name_permission_error));
        showErrorPopup(R.drawable.icon_open_account_permission_error, getString(R.string.open_account_permission_error_popup_title),
                null, null,
                true, 0);
    }

    public void addFragment(androidx.fragment.app.Fragment fragment, int containerId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // commitAllowingStateLoss lets the add go through even after the state is saved, at the
        // risk that it is lost if the activity is recreated.
        transaction.add(containerId, fragment, "");
        transaction.commitAllowingStateLoss();
    }

    public void showFragment(OpenAccountStepFragment fragment, int containerId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(containerId, fragment, "");
        transaction.commitAllowingStateLoss();
        // The header's right button is shown only for an optional step and hidden otherwise. The
        // header change is posted to the UI thread after the commit.
        runOnUiThread(() -> {
            if (fragment != null && header != null) {
                if (fragment.isOptional()) {
                    header.showRightButton();
                } else {
                    header.hideRightButton();
                }
            }
        });

    }

    /**
     * Expects a non-null Boolean. Loading is hidden for every value; only true clears the session,
     * calls setFirstTime(true) and finishes with cancel.
     */
    public class LogoutObserver implements Observer {
        @Override
        public void onChanged(Object loggedOut) {
            hideLoading();
            if ((Boolean) loggedOut) {
                clearSession();
                session.setFirstTime(true);
                finishWithCancel();
            }
        }
    }

    public void onNetworkError(boolean finish) {
        showNetworkErrorPopup();
        if (finish)
            finishWithCancel();
    }

    public void finishWithCancel() {
        clearSession();
        // onActivityResult treats result 56 as cancel. So if the caller is also one of these
        // screens, it finishes in turn, and the flow unwinds screen by screen.
        setResult(56);
        finish();
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        // The step's loading value is passed as finishActivity. True shows the generic error and
        // finishes with cancel; false only shows the popup.
        showGenericErrorPopup(loading);

    }

    @Override
    public void finish() {

        super.finish();
        // The fade-out replaces the default exit animation only when animateExit is true.
        if (animateExit)
            overridePendingTransition(0, R.anim.fadeout);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass already answers result 99 by finishing on timeout, so the 99 branch below
        // returns without doing anything more.
        super.onActivityResult(requestCode, resultCode, data);
        //region system results
        if (resultCode == 99) {
            // already handled by TimeoutBaseActivity
            return;
        }
        //endregion
        //region error popup results
        if (resultCode == 56) {
            // Result 56 from any child cancels this screen too, whatever the request code was.
            finishWithCancel();
            return;
        }
        // Request code 56 is the exit popup. Only RESULT_OK confirms the exit; any other result
        // just returns, and the screen stays open.
        if (requestCode == 56) {
            if (resultCode == RESULT_OK)
                finishWithCancel();
            return;
        }
        //endregion
        //region navigation results
        if (resultCode == 555) {
            // Result 555 carries a NativeAction and an origin screen name, and trackAction replays
            // it as if it had been tapped in the menu. Without data nothing happens.
            if (data != null) {
                NativeAction action = (NativeAction) data.getSerializableExtra("FibiActions");
                String originScreenName = data.getStringExtra("TRACK_STRING_EXTRA_KEY");
                trackAction(action, originScreenName);
                hideBubbleMenu();
            }
            return;
        }
        //endregion

    }

    @Override
    public void onBackPressed() {
        // Back never reaches super.onBackPressed, so the system never closes the screen on its
        // own. Subclasses decide in onBack, which is empty here.
        if (bubbleMenuOpen)
            hideBubbleMenu();
        else {
            if (!loading)
                onBack();
        }
    }

    @Override
    public void onSessionTimeout() {
        String timeoutString = "*** timeoutTimeMillis:" + session.timeoutMillis;
        String deltaString = "*** delta millis:" + (session.timeoutMillis - System.currentTimeMillis());
        clearSession();
        OcrSession.reset();
        finishOnTimeout();
        // Same steps as the base timeout, plus closing the bubble menu after finish has been
        // requested.
        if (bubbleMenuOpen) hideBubbleMenu();
    }
}
