/*
 * Shows either a web page or base64-encoded HTML inside a branded screen with a header, an
 * optional share button and a bottom close button, all set up from intent extras read in onCreate.
 * Navigation events go to ActionWebViewClient and file picking to FileChooserChromeClient. A
 * picked file comes back through onActivityResult, which feeds the pending upload callback, or
 * through onFileSelected. The static accessors expose the app-action flag, the patterns and
 * handleActionUrl, which turns a matched link into a native action. If the link names a different
 * account, handleActionUrl first queues a SetAccountRequest, and AccountSwitchCallback then opens
 * the action or shows the error dialog.
 */
package com.evnenix.ui.webview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import api.request.SetAccountRequest;
import app.network.result.NetworkResult;
import app.main.ui.base.activity.BaseFileActivity;
import c.f.e.webview.ActionWebViewClient;
import app.main.ui.webview.FileChooserChromeClient;
import app.navigation.NativeAction;
import app.navigation.SpanUtils;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.SetAccountData;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontButton;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FibiWebViewActivity extends BaseFileActivity {


    public String title;
    public String url;
    public String base64;
    public String closeText;
    public FibiHeader fibiHeader;
    public WebView webView;
    public View mainView;
    public FibiFontButton closeButton;
    public boolean showShareButton;
    public boolean hideBottomCloseButton;
    public boolean adjustMargins;
    public boolean supportAppActions;
    public AlertDialog dialog;
    /**
     * Matches the four digits that come right after "actionCode="; the empty lookahead in front
     * lets the match start at any position.
     */
    public Pattern actionCodePattern = Pattern.compile("(?=.*)(?<=actionCode=)\\d\\d\\d\\d");
    public Pattern linkPattern = Pattern.compile("");


    /**
     * Returns true when the markers are found in the matched part of url, meaning the link was
     * handled here, and false so the caller can treat it as an ordinary link. The branch number
     * and account part are joined into an account id and compared with the current one. Equal ids
     * open the action at once. Otherwise the account switch runs asynchronously and the action is
     * opened later from AccountSwitchCallback.
     */
    public final boolean handleActionUrl(String url, Matcher matcher) {
        String substring = url.substring(matcher.start(), matcher.end());
        int codeStartIndex = substring.indexOf("actionCode=");
        int branchStart = substring.indexOf("branch=");
        int accountStart = substring.indexOf("");
        if (codeStartIndex != -1 && branchStart != -1 && accountStart != -1) {
            // 11 and 7 are the lengths of "actionCode=" and "branch=", so this takes the four
            // characters after the first marker and the three after the second. For
            // "actionCode=1234&branch=012" the code is "1234" and the branch is "012".
            String actionCode = substring.substring(codeStartIndex + 11, codeStartIndex + 15);
            String branchNum = substring.substring(branchStart + 7, branchStart + 10);
            String accountNum = substring.substring(accountStart + 4, accountStart + 10);
            String accountId = branchNum + "" + accountNum;
            if (!dataRepository.getCurrentAccountId().equals(accountId)) {
                // different account
                int accountIndex = dataRepository.getAccountDisplayNames().indexOf(accountId);
                if (accountIndex != -1) {
                    // The callback carries the index and action code so the switch can be finished
                    // and the action opened once the session answers.
                    SetAccountRequest request = new SetAccountRequest(new AccountSwitchCallback(accountIndex, actionCode));
                    request.fillAccount(accountNum, branchNum);
                    FibiApplication.instance.getSession().enqueue(request);
                } else {
                    showAccountSwitchError();
                }
            } else {
                openAction(NativeAction.getActionByCode(actionCode));
            }
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fbweb_view_activity);

        fibiHeader = (FibiHeader) findViewById(R.id.fibiHeader);
        mainView = findViewById(R.id.webViewMain);
        webView = (WebView) findViewById(R.id.custom_webview);
        closeButton = (FibiFontButton) findViewById(R.id.webview_close_button);

        showShareButton = getIntent().getBooleanExtra("SHOW_SHARE_BUTTON", false);

        url = getIntent().getStringExtra("URL");
        base64 = getIntent().getStringExtra("BASE64");
        title = getIntent().getStringExtra("TITLE");
        closeText = getIntent().getStringExtra("CLOSE_TEXT");
        hideBottomCloseButton = getIntent().getBooleanExtra("EXTRA_HIDE_BOTTOM_CLOSE_BUTTON", false);
        adjustMargins = getIntent().getBooleanExtra("EXTRA_ADJUST_MARGINS", false);
        supportAppActions = getIntent().getBooleanExtra("EXTRA_SUPPORT_APP_ACTIONS", false);

        // Extras must be read before this call because setupHeader uses title; subclasses override
        // setupHeader to change the header.
        setupHeader();

        // Loaded pages get JavaScript, DOM storage, automatic window opening, saved form data and
        // file access, with built-in zoom controls shown.
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(true);
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);
        settings.setSaveFormData(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        webView.setWebViewClient(new ActionWebViewClient(this));
        webView.setWebChromeClient(new FileChooserChromeClient(this));
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // A non-empty URL wins over base64 content; with neither, nothing is loaded.
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        } else if (base64 != null && !base64.isEmpty()) {
            webView.loadData(base64, "text/html", "base64");
        }

        // The share button is off unless the extra asks for it, and its clicks go to the inherited
        // share().
        if (showShareButton) {
            fibiHeader.setRightButtonImage(R.drawable.share_icon);
            fibiHeader.showRightContainer();
            fibiHeader.setRightButtonClickListener(new ShareClickListener());
        }

        // Replaces the bottom, left and right margins of the main view with the dp value converted
        // to pixels, leaving the top margin as laid out; the cast requires a FrameLayout parent.
        if (adjustMargins) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mainView.getLayoutParams();
            int margin = SpanUtils.dpToPx(getResources(), 0f);
            layoutParams.bottomMargin = margin;
            layoutParams.rightMargin = margin;
            layoutParams.leftMargin = margin;
            mainView.setLayoutParams(layoutParams);
        }

        // A null close text keeps the label from the layout.
        if (closeText != null) {
            closeButton.setText(closeText);
        }
        // A hidden button also gets no listener; a visible one finishes the screen with RESULT_OK.
        if (hideBottomCloseButton) {
            closeButton.setVisibility(View.GONE);
        } else {
            closeButton.setOnClickListener(v -> {
                setResult(RESULT_OK);
                finish();
            });
        }
    }

    @Override
    public int getContainerId() {
        return R.id.webViewMain;
    }

    @Override
    public int getTitleResId() {
        return R.string.quatevik_transactions_swift_title;
    }


    /**
     * Files picked through the base activity are passed straight to handleFile.
     */
    @Override
    public void onFileSelected(File file) {
        handleFile(file);
    }

    /**
     * These static helpers give code that holds an activity reference its app-action flag, its
     * patterns and its action handling.
     */
    public static boolean isSupportAppActions(FibiWebViewActivity activity) {
        return activity.supportAppActions;
    }

    public static Pattern getBlankPattern(FibiWebViewActivity activity) {
        return activity.linkPattern;
    }

    public static Pattern getActionCodePattern(FibiWebViewActivity activity) {
        return activity.actionCodePattern;
    }

    public static boolean handleActionUrlFor(FibiWebViewActivity activity, String url, Matcher matcher) {
        return activity.handleActionUrl(url, matcher);
    }

    /**
     * Starts the plain variant with only URL and TITLE, so every boolean extra reads as false and
     * the close button keeps its default text.
     */
    public static void start(Context context, String url, String mTitle) {
        Intent intent = new Intent(context, FibiWebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", mTitle);
        context.startActivity(intent);
    }

    /**
     * Pending file-chooser callbacks: the single-Uri form for older platforms and the array form
     * from Lollipop on; each is set to null after it receives a value.
     */
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> uploadMessageLollipop;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // From Lollipop on, the array callback receives null unless the chooser returned RESULT_OK
        // with a data string under request code 1111, so the page learns the pick was cancelled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Uri[] results = null;

            //Check if response is positive
            if (resultCode == RESULT_OK) {
                if (requestCode == 1111) {
                    if (null == uploadMessageLollipop) {
                        return;
                    }
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            uploadMessageLollipop.onReceiveValue(results);
            uploadMessageLollipop = null;
        } else {
            // Older platforms handle only request code 1111, read the Uri from getData, and pass
            // null on cancel or when there is no intent.
            if (requestCode == 1111) {
                if (null == uploadMessage) {
                    return;
                }
                Uri result = null;
                if (intent != null && resultCode == RESULT_OK) {
                    result = intent.getData();
                }
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }    }

    /**
     * Base header: the title or empty text, no subtitle and a blue background.
     */
    public void setupHeader() {
        fibiHeader.setTitle(title == null ? "" : title);
        fibiHeader.setNoSubTitle(true);
        fibiHeader.setBackgroundColor(getResources().getColor(R.color.blue700));
    }

    /**
     * The dialog is kept in a field so DismissDialogListener can close it; because it cannot be
     * cancelled, its single button is the only way to close it.
     */
    public final void showAccountSwitchError() {
        dialog = new AlertDialog.Builder(this).create();
        dialog.setMessage(getString(R.string.login_error_cant_switch_account));
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.general_ok), new DismissDialogListener());
        dialog.setCancelable(false);
        dialog.show();
    }

    public class ShareClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            share();
        }
    }

    /**
     * Finishes an account switch started in handleActionUrl, using the index and action code saved
     * when the request was built.
     */
    private class AccountSwitchCallback implements SetAccountRequest.SetAccountListener {
        public final int accountIndex;
        public final String actionCode;

        public AccountSwitchCallback(int accountIndex, String actionCode) {
            this.accountIndex = accountIndex;
            this.actionCode = actionCode;
        }

        @Override
        public void onSuccess(SetAccountData response) {
            dataRepository.getLoginData().setSivugimMenu(response.getAccountMenus());
            dataRepository.setCurrentAccount(dataRepository.getAccounts().get(accountIndex));
            // open action
            openAction(NativeAction.getActionByCode(actionCode));
        }

        @Override
        public void onError(NetworkResult error) {
            showAccountSwitchError();
        }
    }

    private class DismissDialogListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Dismisses through the stored field rather than the dialog handed to the listener,
            // skipping the call when none was stored.
            if (FibiWebViewActivity.this.dialog != null) {
                FibiWebViewActivity.this.dialog.dismiss();
            }
        }
    }
}
