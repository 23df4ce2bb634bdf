/*
 * Web view client that starts the widget after each page load and lets the view navigate only to
 * bundled asset files. Other file URLs are dropped, and all remaining URLs are handed to the
 * system as view intents.
 */
package app.webview.bridge.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.intent.ViewUtils;

public class TalviraWebViewClient extends WebViewClient {
    public final TalviraWebView webView;

    // Starts the widget with the view's arguments once the page has loaded
    @Override
    public void onPageFinished(WebView view, String url) {
        // Runs on every page finish, including reloads, so startWidget is called again each time.
        view.loadUrl(ViewUtils.newStringBuilder("javascript:talvira.startWidget(JSON.parse(JSON.stringify(").append(TalviraWebView.getArgumentsJson(this.webView))
                .append(")));").toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the web view from following the link itself; any load happens only
        // through the explicit calls below.
        if (url == null) {
            return true;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("file".equalsIgnoreCase(scheme)) {
            // /android_asset/talviraWebResources/home/home.html passes; a path outside
            // /android_asset/ or one containing .. is dropped.
            if (isAssetPath(uri.getPath())) {
                view.loadUrl(url);
            }
            return true;
        }
        try {
            // If no app handles the URI, the exception is printed and the link is dropped.
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    private static boolean isAssetPath(String path) {
        return path != null && path.startsWith("/android_asset/") && !path.contains("..");
    }

    public TalviraWebViewClient(TalviraWebView talviraWebView) {
        this.webView = talviraWebView;
    }
}
