/*
 * Opens the account-aggregation web service in a WebView after a single-sign-on exchange. onCreate
 * wires the views, then queues an SsoRequest filled by fillSsoParams. Its callback either feeds
 * onSsoDataLoaded, which configures the WebView and loads the returned URL, or shows an error
 * dialog that closes the screen. handleRedirect reads an action code, branch and account from a
 * matched URL and, when needed, switches the current account through a SetAccountRequest before
 * opening the native action. errorDialog and fileChooserCallback are shared fields that the
 * dismiss listener and onActivityResult act on.
 */
package com.evnenix.ui.mobile_sso;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import androidx.fragment.app.FragmentTransaction;

import api.request.SetAccountRequest;
import app.core.data.request.SsoRequest;
import app.network.result.NetworkResult;
import app.navigation.NativeAction;
import app.ui.base.BaseWorldActivity;
import app.dialog.TwoButtonDialog;
import app.core.ui.sso.SsoWebChromeClient;
import app.core.ui.sso.SsoWebViewClient;
import app.network2.RequestQueue;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.MobileSSOData;
import com.evnenix.data.SetAccountData;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NavigationAggregationToWebTransitActivity extends BaseWorldActivity {

    public WebView webView;
    /**
     * Open URL from the last successful SSO response; the posted setup reads it again before
     * loading.
     */
    public String pendingUrl;
    public Button drawerButton;
    /**
     * Page callback waiting on a file chooser; onActivityResult answers it once for request code
     * 1111 and then drops it.
     */
    public ValueCallback<Uri[]> fileChooserCallback;
    /**
     * Last switch-account error dialog, kept so the dismiss listener can reach it; each new error
     * replaces it.
     */
    public AlertDialog errorDialog;
    public FibiFontTextView errorText;

    /**
     * The lookbehind requires actionCode= directly before the four digits, so a match covers only
     * the digits; the leading lookahead accepts anything and adds no restriction.
     */
    public Pattern actionCodePattern = Pattern.compile("(?=.*)(?<=actionCode=)\\d\\d\\d\\d");
    public Pattern redirectPattern = Pattern.compile("");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutRes(R.layout.fbweb_view_aggregation_activity);
        initViews();
        // The response arrives through SsoLoadCallback, so the WebView is configured only after
        // it; fillSsoParams must run before the request is queued.
        SsoRequest ssoRequest = new SsoRequest(new SsoLoadCallback());
        fillSsoParams(ssoRequest, (FibiApplication) getApplication());
        FibiApplication.instance.getSession().enqueue(ssoRequest);
    }

    public void onSsoDataLoaded(MobileSSOData mobileSSOData) {
        // A return code other than the expected one (compared ignoring case), or a blank open URL,
        // leaves the general error text on screen and the WebView unloaded.
        if (!"".equalsIgnoreCase(mobileSSOData.getReturnCode()) || TextUtils.isEmpty(mobileSSOData.getOpenUrl())) {
            errorText.setText(getString(R.string.error_general_message));
            return;
        }
        pendingUrl = mobileSSOData.getOpenUrl();
        // Posting to the WebView runs the settings and the load on the UI thread, whichever thread
        // delivers the SSO callback.
        webView.post(() -> {
            WebSettings webSettings = webView.getSettings();
            webSettings.setSupportZoom(false);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setDisplayZoomControls(false);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setDomStorageEnabled(true);
            webSettings.setSaveFormData(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setAllowFileAccess(true);
            webView.setWebViewClient(new SsoWebViewClient(this));
            webView.setWebChromeClient(new SsoWebChromeClient(this));
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            if (pendingUrl != null && !pendingUrl.isEmpty())
                webView.loadUrl(pendingUrl);
        });
    }

    /**
     * Hides the toolbar, leaving the drawer button as the screen's navigation; must run before
     * onSsoDataLoaded, which writes to errorText and webView.
     */
    public void initViews() {
        toolbar = findViewById(R.id.fibifontToolbar);
        toolbar.setVisibility(View.GONE);
        webView = findViewById(R.id.custom_webview);
        drawerButton = findViewById(R.id.navigationDrawerBtn);
        drawerButton.setOnClickListener(new DrawerButtonListener());
        errorText = findViewById(R.id.aggregationErrorText);
    }

    /**
     * Returns true whenever all three markers occur in the matched part of the URL, even if the
     * account switch later fails; false means nothing was done. The action opens at once when the
     * target account is already current, or only after a successful switch otherwise.
     */
    public final boolean handleRedirect(String url, Matcher matchedUrlMatcher) {
        String changeAccount = url.substring(matchedUrlMatcher.start(), matchedUrlMatcher.end());
        int actionCodeStart = changeAccount.indexOf("actionCode=");
        int branchStart = changeAccount.indexOf("branch=");
        int accNumberStart = changeAccount.indexOf("");
        if (actionCodeStart != -1 && branchStart != -1 && accNumberStart != -1) {
            // Offsets skip each marker: 11 and 7 are the lengths of actionCode= and branch=,
            // giving a 4-digit code and 3-character branch, and the account is the 6 characters
            // starting 4 past its marker. For actionCode=1234&branch=012, actionCodeStart is 0
            // giving 1234, and branchStart is 16 giving substring(23, 26) = 012. The match must
            // reach these ends or substring throws.
            String actionCode = changeAccount.substring(actionCodeStart + 11, actionCodeStart + 15);
            String branchNumber = changeAccount.substring(branchStart + 7, branchStart + 10);
            String accountNubmer = changeAccount.substring(accNumberStart + 4, accNumberStart + 10);

            // The linked account has to become the current one before the action opens
            String targetAccId = branchNumber + "" + accountNubmer;
            if (!dataRepository.getCurrentAccountId().equals(targetAccId)) {
                List<String> accountsList = dataRepository.getAccountDisplayNames();
                // The index found among display names is later used on getAccounts(), so both
                // lists must keep the same order.
                int indexToSwitch = accountsList.indexOf(targetAccId);
                if (indexToSwitch != -1) {
                    // The callback carries the index and action code so the switch can be
                    // completed and the action opened when the server answers.
                    AccountSwitchCallback setAccountCallback = new AccountSwitchCallback(indexToSwitch, actionCode);
                    RequestQueue requestQueue = FibiApplication.instance.getSession();
                    SetAccountRequest setAccountRequest = new SetAccountRequest(setAccountCallback);
                    setAccountRequest.fillAccount(accountNubmer, branchNumber);
                    requestQueue.enqueue(setAccountRequest);
                } else {
                    showSwitchAccountError();
                }
            } else {
                openAction(NativeAction.getActionByCode(actionCode));
            }
            return true;
        }

        return false;
    }

    /**
     * Not cancelable, so the single OK button is the only way out; stored in errorDialog for the
     * listener to dismiss.
     */
    public final void showSwitchAccountError() {
        errorDialog = new AlertDialog.Builder(this).create();
        errorDialog.setMessage(getString(R.string.login_error_cant_switch_account));
        errorDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.general_ok),
                new DismissDialogListener());
        errorDialog.setCancelable(false);
        errorDialog.show();
    }

    private class DismissDialogListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (errorDialog != null) {
                errorDialog.dismiss();
            }
        }
    }

    /**
     * The SSO session is tied to the account and branch current when the screen was created.
     */
    public void fillSsoParams(SsoRequest ssoRequest, FibiApplication fibiApplication) {
        ssoRequest.fillParams("AccAgregation", fibiApplication.getDataRepository().getCurrentAccountNumber(), fibiApplication.getDataRepository().getCurrentBranchNumber());
    }

    @Override
    public NativeAction getCurrentAction() {
        return NativeAction.ACTION_AGGREGATION;
    }

    @Override
    public int getContextMenuItemsRes() {
        return 0;
    }

    @Override
    public int getActionNamesRes() {
        return 0;
    }

    @Override
    public String getContextMenuTitle() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The file picked for the service's page, or none when the chooser was cancelled.
        if (requestCode == 1111 && fileChooserCallback != null) {
            fileChooserCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            // Cleared after one delivery so a later result with the same code does not answer the
            // page twice.
            fileChooserCallback = null;
        }
    }

    private class SsoLoadCallback implements SsoRequest.SsoListener {

        @Override
        public void onSuccess(MobileSSOData response) {
            onSsoDataLoaded(response);
        }

        @Override
        public void onError(NetworkResult error) {
            // Any SSO failure ends in the error dialog, whose OK button finishes the activity.
            showPasswordErrorFragment(error.message);
        }
    }

    public final void showPasswordErrorFragment(String errorMessage) {
        runOnUIThreadSafe(() -> {
            TwoButtonDialog errorFragment = TwoButtonDialog.newInstance(false);
            errorFragment.setTitle(getString(R.string.release_password_error_title));
            errorFragment.getArguments().putString("CONTENT_KEY", errorMessage);
            errorFragment.setSingleButtonText(getString(R.string.general_ok));
            errorFragment.primaryClickListener = (v) -> {
                finish();
            };
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(android.R.id.content, errorFragment);
            // Allows the dialog to be added even after the activity's state was saved, at the cost
            // that it may not be restored with that state.
            transaction.commitAllowingStateLoss();
        });
    }

    private class AccountSwitchCallback implements SetAccountRequest.SetAccountListener {

        public final int accountIndex;
        public final String actionCode;

        public AccountSwitchCallback(int indexToSwitch, String actionCode) {
            accountIndex = indexToSwitch;
            this.actionCode = actionCode;
        }

        @Override
        public void onSuccess(SetAccountData response) {
            // Stores the new account's menus before making it current, then opens the action the
            // redirect asked for.
            dataRepository.getLoginData().setSivugimMenu(response.getAccountMenus());
            dataRepository.setCurrentAccount(dataRepository.getAccounts().get(accountIndex));
            openAction(NativeAction.getActionByCode(actionCode));
        }

        @Override
        public void onError(NetworkResult error) {
            showSwitchAccountError();
        }
    }

    class DrawerButtonListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Toggles the drawer, the screen's navigation while the toolbar is hidden.
            if (navDrawerPresenter.isDrawerOpen()) {
                navDrawerPresenter.closeDrawer();
            } else {
                navDrawerPresenter.openDrawer();
            }
        }
    }
}
