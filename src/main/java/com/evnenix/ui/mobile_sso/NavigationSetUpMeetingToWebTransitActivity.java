/*
 * Opens the meeting-scheduling web service in a WebView after a single-sign-on exchange and lets
 * that page add a meeting to the device calendar. onCreate queues an SsoRequest whose callback
 * hides the progress bar and either loads the returned URL with a JavaScript bridge named Android,
 * or shows an error. The bridge's addToCalendar accepts calls only from the open URL's origin and
 * builds pendingEvent. That event is inserted at once when calendar permissions are held;
 * otherwise handlePermissionsResult inserts it once request 11 is granted. handleRedirect switches
 * accounts before opening a native action, sharing errorDialog with the dismiss listener.
 */
package com.evnenix.ui.mobile_sso;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Keep;

import androidx.fragment.app.FragmentTransaction;

import api.request.SetAccountRequest;
import app.core.data.request.SsoRequest;
import app.network.result.NetworkResult;
import app.navigation.NativeAction;
import app.ui.base.BaseWorldActivity;
import app.dialog.TwoButtonDialog;
import app.core.ui.sso.MeetingWebChromeClient;
import app.core.ui.sso.MeetingWebViewClient;
import app.network2.RequestQueue;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.MobileSSOData;
import com.evnenix.data.SetAccountData;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NavigationSetUpMeetingToWebTransitActivity extends BaseWorldActivity {

    public WebView webView;
    public String pendingUrl;
    /**
     * Event built by the last accepted addToCalendar call, kept so a later permission result can
     * insert it; each new call replaces it.
     */
    public ContentValues pendingEvent;
    public ValueCallback<Uri[]> fileChooserCallback;
    public AlertDialog errorDialog;

    public Pattern actionCodePattern = Pattern.compile("(?=.*)(?<=actionCode=)\\d\\d\\d\\d");
    public Pattern redirectPattern = Pattern.compile("");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutRes(R.layout.fbweb_view_meeting_activity);
        initViews();
        SsoRequest ssoRequest = new SsoRequest(new MeetingSsoLoadCallback());
        fillSsoParams(ssoRequest, (FibiApplication) getApplication());
        FibiApplication.instance.getSession().enqueue(ssoRequest);
    }

    public void onSsoDataLoaded(MobileSSOData mobileSSOData) {
        // The progress bar is hidden on both paths, here and in the error callback.
        setProgressBarVisibile(false);
        if (!"".equalsIgnoreCase(mobileSSOData.getReturnCode()) || TextUtils.isEmpty(mobileSSOData.getOpenUrl())) {
            fibiHeader.setErrorMessage(getString(R.string.error_general_message));
            return;
        }
        // The suffix begins with &, so the open URL is expected to carry a query string already;
        // this suffixed URL is also the reference origin for isOpenUrlOrigin.
        pendingUrl = mobileSSOData.getOpenUrl() + "&env=1";
        webView.post(()-> {
            WebSettings webSettings = webView.getSettings();
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setDomStorageEnabled(true);
            webSettings.setSaveFormData(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setAllowFileAccess(true);
            // Exposes JavaScriptInterface to page scripts as the global Android; any page loaded
            // in this WebView can reach it, so addToCalendar checks the origin itself.
            webView.addJavascriptInterface(new JavaScriptInterface(),"Android");
            webView.setWebViewClient(new MeetingWebViewClient(this));
            webView.setWebChromeClient(new MeetingWebChromeClient(this));
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            if (pendingUrl != null && !pendingUrl.isEmpty())
                webView.loadUrl(pendingUrl);
        });
    }

    /**
     * Sets the toolbar as the action bar with the meeting title and no account spinner; must run
     * before onSsoDataLoaded, which uses webView and fibiHeader.
     */
    public void initViews() {
        toolbar = findViewById(R.id.fibifontToolbar);
        setSupportActionBar(toolbar);
        headerTitleLayout = toolbar.findViewById(R.id.headerTitleLayout);
        headerTitleText = toolbar.findViewById(R.id.headerTitleTextView);
        accountSpinner = toolbar.findViewById(R.id.accountSpinner);
        rightButton = toolbar.findViewById(R.id.toolBarRightButton);
        leftButton = toolbar.findViewById(R.id.toolBarLeftButton);
        leftButtonContainer =  toolbar.findViewById(R.id.toolBarLeftView);
        webView = findViewById(R.id.custom_webview);
        fibiHeader = findViewById(R.id.fibiHeader);
        accountSpinner.setVisibility(View.GONE);
        headerTitleText.setText(getString(R.string.set_up_meeting_web_view_title));
    }

    /**
     * Returns true whenever all three markers occur in the matched text, even if the switch later
     * fails, and false when nothing was done. The action opens at once when the target account is
     * current, otherwise only after a successful SetAccountRequest.
     */
    public final boolean handleRedirect(String url, Matcher matchedUrlMatcher) {
        String changeAccount = url.substring(matchedUrlMatcher.start(), matchedUrlMatcher.end());
        int actionCodeStart = changeAccount.indexOf("actionCode=");
        int branchStart = changeAccount.indexOf("branch=");
        int accNumberStart = changeAccount.indexOf("");
        if (actionCodeStart != -1 && branchStart != -1 && accNumberStart != -1) {
            // For actionCode=1234&branch=012, actionCodeStart is 0, so substring(11, 15) gives
            // 1234, and branchStart is 16, so substring(23, 26) gives 012. The account is the 6
            // characters starting 4 past its marker. Text shorter than these ends makes substring
            // throw.
            String actionCode = changeAccount.substring(actionCodeStart + 11, actionCodeStart + 15);
            String branchNumber = changeAccount.substring(branchStart + 7, branchStart + 10);
            String accountNubmer = changeAccount.substring(accNumberStart + 4, accNumberStart + 10);

            // The linked account has to become the current one before the action opens
            String targetAccId = branchNumber + "" + accountNubmer;
            if (!dataRepository.getCurrentAccountId().equals(targetAccId)) {
                List<String> accountsList = dataRepository.getAccountDisplayNames();
                // This index is later applied to getAccounts(), so the display-name list and the
                // account list must share order.
                int indexToSwitch = accountsList.indexOf(targetAccId);
                if (indexToSwitch != -1) {
                    MeetingAccountSwitchCallback setAccountCallback = new MeetingAccountSwitchCallback(indexToSwitch, actionCode);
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
     * Compares scheme and host ignoring case, and port exactly. Uri.getPort gives -1 when no port
     * is written, so a URL without a port and one naming port 443 count as different origins.
     * Returns false when either URL is null or pendingUrl lacks a scheme or host.
     */
    private boolean isOpenUrlOrigin(String url) {
        if (url == null || pendingUrl == null) {
            return false;
        }
        Uri current = Uri.parse(url);
        Uri expected = Uri.parse(pendingUrl);
        return expected.getScheme() != null && expected.getScheme().equalsIgnoreCase(current.getScheme())
                && expected.getHost() != null && expected.getHost().equalsIgnoreCase(current.getHost())
                && expected.getPort() == current.getPort();
    }

    /**
     * Writes pendingEvent into the first calendar the provider reports as primary; with none
     * found, nothing is inserted and the event stays pending. Callers must ensure calendar
     * permission and a non-null pendingEvent.
     */
    public final void insertCalendarEvent() {
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon().build();
        String calendarIdLabel = "";
        Cursor calendarCursor = this.getContentResolver().query(uri, new String[]{calendarIdLabel}, "isPrimary=1", null, null);
        if (calendarCursor.moveToFirst()) {
            String calendarIdString = calendarCursor.getString(calendarCursor.getColumnIndex(calendarIdLabel));
            pendingEvent.put("calendar_id", calendarIdString);
            this.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, pendingEvent);
        }
        // Closed whether or not a row was found.
        calendarCursor.close();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The file picked for the scheduler's page, or none when the chooser was cancelled.
        if (requestCode == 1111 && fileChooserCallback != null) {
            fileChooserCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            // Cleared after one delivery so the page is not answered twice.
            fileChooserCallback = null;
        }
    }

    /**
     * Not cancelable, so only the OK button closes it; stored in errorDialog for the listener to
     * dismiss.
     */
    public final void showSwitchAccountError() {
        errorDialog = new AlertDialog.Builder(this).create();
        errorDialog.setMessage(getString(R.string.login_error_cant_switch_account));
        errorDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.general_ok),
                new MeetingDismissDialogListener());
        errorDialog.setCancelable(false);
        errorDialog.show();
    }

    private class MeetingDismissDialogListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (errorDialog != null) {
                errorDialog.dismiss();
            }
        }
    }

    @Override
    public void handlePermissionsResult(int requestCode, String[] permissions, boolean isPermissionGranted) {
        super.handlePermissionsResult(requestCode, permissions, isPermissionGranted);
        if (!isPermissionGranted || pendingEvent == null) {
            return;
        }
        switch (requestCode) {
            case 11:
                insertCalendarEvent();
                break;
            default:
                break;
        }
    }

    /**
     * The SSO session is tied to the account and branch current when the screen was created.
     */
    public void fillSsoParams(SsoRequest ssoRequest, FibiApplication fibiApplication) {
        ssoRequest.fillParams("MeetingScheduler", fibiApplication.getDataRepository().getCurrentAccountNumber(), fibiApplication.getDataRepository().getCurrentBranchNumber());
    }

    @Override
    public NativeAction getCurrentAction() {
        return NativeAction.ACTION_SET_UP_MEETING_IN_BANK;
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

    private class MeetingSsoLoadCallback implements SsoRequest.SsoListener {

        @Override
        public void onSuccess(MobileSSOData response) {
            onSsoDataLoaded(response);
        }

        @Override
        public void onError(NetworkResult error) {
            // Hides the progress bar before the error dialog, whose OK button finishes the
            // activity.
            setProgressBarVisibile(false);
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
            transaction.commitAllowingStateLoss();
        });
    }

    private class MeetingAccountSwitchCallback implements SetAccountRequest.SetAccountListener {

        public final int accountIndex;
        public final String actionCode;

        public MeetingAccountSwitchCallback(int indexToSwitch, String actionCode) {
            accountIndex = indexToSwitch;
            this.actionCode = actionCode;
        }

        @Override
        public void onSuccess(SetAccountData response) {
            // Stores the new account's menus before making it current, then opens the requested
            // action.
            dataRepository.getLoginData().setSivugimMenu(response.getAccountMenus());
            dataRepository.setCurrentAccount(dataRepository.getAccounts().get(accountIndex));
            openAction(NativeAction.getActionByCode(actionCode));
        }

        @Override
        public void onError(NetworkResult error) {
            showSwitchAccountError();
        }
    }

    /**
     * Keeps code shrinking from removing or renaming the bridge, which page scripts reach only by
     * name.
     */
    @Keep
    public class JavaScriptInterface {

        /**
         * Page scripts call this on a WebView background thread, so the work is posted to the UI
         * thread, where webView.getUrl must run. Calls made while the WebView shows another origin
         * than the open URL are ignored.
         */
        @JavascriptInterface
        @SerializedName("addToCalendar")
        @Keep
        public void addToCalendar(String jsonObject) {
            webView.post(() -> {
                if (!isOpenUrlOrigin(webView.getUrl())) {
                    return;
                }
                Gson gson = new Gson();
                // Gson maps the JSON keys title, address, start and duration onto the
                // CalendarEventData fields.
                CalendarEventData calendarEventData = gson.fromJson(jsonObject, CalendarEventData.class);
                pendingEvent = new ContentValues();
                // DTSTART is the start in epoch milliseconds; the timezone stored is the display
                // name of the device's default zone.
                pendingEvent.put(CalendarContract.Events.DTSTART,calendarEventData.eventStart.getTime());
                pendingEvent.put(CalendarContract.Events.DURATION, String.format("" , calendarEventData.eventDuration));
                pendingEvent.put(CalendarContract.Events.TITLE, calendarEventData.eventTitle);
                pendingEvent.put(CalendarContract.Events.DESCRIPTION, "");
                pendingEvent.put(CalendarContract.Events.EVENT_LOCATION, calendarEventData.eventAddress);
                pendingEvent.put(CalendarContract.Events.EVENT_TIMEZONE, Calendar.getInstance().getTimeZone().getDisplayName());
                // Request code 11 ties a later permission result back to this event; when the
                // check passes at once, the insert happens here.
                if (safeCheckForPermissions(new String[]{ Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, 11)) {
                    insertCalendarEvent();
                }
            });
        }

        /**
         * JSON shape accepted by addToCalendar; a key absent from the JSON leaves its field null.
         */
        private class CalendarEventData {

            @SerializedName("title")
            public String eventTitle;

            @SerializedName ("address")
            public String eventAddress;

            @SerializedName ("start")
            public Date eventStart;

            @SerializedName ("duration")
            public Long eventDuration;
        }
    }
}
