/*
 * Intercepts WebView navigations and, when the hosting activity supports app actions, turns URLs
 * that match its blank-action pattern or action-code pattern into native actions instead of
 * loading them. Both shouldOverrideUrlLoading overloads pass the URL string to shouldHandleUrl, so
 * the newer and older WebView callbacks behave the same. After each page finishes loading, a
 * success=true query parameter sets the activity result to OK.
 */
package c.f.e.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.intent.ViewUtils;
import app.navigation.NativeAction;

import com.evnenix.ui.webview.FibiWebViewActivity;

import java.util.regex.Matcher;

public class ActionWebViewClient extends WebViewClient {

    public final FibiWebViewActivity activity;

    public ActionWebViewClient(final FibiWebViewActivity activity) {
        this.activity = activity;
    }

    public final boolean shouldHandleUrl(final String url) {
        final String urlWithActionPattern = "urlWithActionPattern REAL url = ";
        ViewUtils.computeConcatStrings(urlWithActionPattern, url);

        // With app actions turned off, returning false lets the WebView load every URL itself.
        if (!activity.supportAppActions) {
            return false;
        }

        // The blank pattern is tried first. On a match, its handler's return value decides the
        // outcome, and the action-code pattern is never tried.
        Matcher blankNativeActionMatcher = FibiWebViewActivity.getBlankPattern(activity).matcher(url);
        if (blankNativeActionMatcher.find()) {
            return FibiWebViewActivity.handleActionUrlFor(activity, url, blankNativeActionMatcher);
        }

        final Matcher actionCodeMatcher = activity.actionCodePattern.matcher(url);

        final String urlWithActionPattern1 = "urlWithActionPattern url = " + url;

        if (actionCodeMatcher.find()) {
            // Only the span of the first match becomes the action code, not the whole URL.
            // Returning true below stops the WebView from loading the URL.
            final String actionCodeString = url.substring(actionCodeMatcher.start(), actionCodeMatcher.end());

            ViewUtils.computeConcatStrings("urlWithActionPattern = ", actionCodeString);

            activity.openAction(NativeAction.getActionByCode(actionCodeString));

            return true;
        }

        return false;
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Used on API 24 and newer, where the request object carries the URL.
        return shouldHandleUrl(request.getUrl().toString());
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Used on older platforms, which pass the URL string directly.
        return shouldHandleUrl(url);
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
        Uri uri = Uri.parse(url);
        String query = uri.getQuery();
        // getQuery returns null when the URL has no query, so the parameter lookup is skipped.
        if (query != null) {
            String success = uri.getQueryParameter("success");
            // The comparison ignores case, so "TRUE" also counts. Any other value, or no
            // parameter, leaves the current result untouched rather than clearing it.
            if (success != null && success.equalsIgnoreCase("true")) {
                activity.setResult(Activity.RESULT_OK);
            }
        }
    }
}
