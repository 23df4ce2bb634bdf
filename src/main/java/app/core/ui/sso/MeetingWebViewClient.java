package app.core.ui.sso;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.navigation.NativeAction;

import com.evnenix.ui.mobile_sso.NavigationSetUpMeetingToWebTransitActivity;

import java.util.regex.Matcher;

/**
 * Keeps the meeting scheduler's pages in the web view, except links back into the app: an
 * account-switch redirect is handled by the activity, and a link with an action code opens that action.
 */
public class MeetingWebViewClient extends WebViewClient {

    public final NavigationSetUpMeetingToWebTransitActivity activity;

    public MeetingWebViewClient(NavigationSetUpMeetingToWebTransitActivity activity) {
        this.activity = activity;
    }

    public final boolean shouldHandleUrl(String url) {
        Matcher redirectMatcher = activity.redirectPattern.matcher(url);
        if (redirectMatcher.find() && activity.handleRedirect(url, redirectMatcher)) {
            return true;
        }
        Matcher actionCodeMatcher = activity.actionCodePattern.matcher(url);
        if (actionCodeMatcher.find()) {
            activity.openAction(NativeAction.getActionByCode(url.substring(actionCodeMatcher.start(), actionCodeMatcher.end())));
            return true;
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldHandleUrl(request.getUrl().toString());
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return shouldHandleUrl(url);
    }
}
