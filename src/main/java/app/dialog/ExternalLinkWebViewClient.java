/*
 * Sends every link navigation from a WebView to FibiWebViewActivity, with the URL passed under
 * "URL", instead of loading it in place.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evnenix.ui.webview.FibiWebViewActivity;

public class ExternalLinkWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Context context = view.getContext();

        Intent intent = new Intent(context, FibiWebViewActivity.class);
        intent.putExtra("URL", url);
        // NEW_TASK is needed because the WebView's context may not be an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        // Returning true stops this WebView from loading the URL itself.
        return true;
    }
}
