/*
 * WebViewClient that takes over every link navigation. shouldOverrideUrlLoading loads the URL into
 * the stored WebView and returns true to mark it as handled, so WebView does not pass the URL on
 * to another app.
 */
package app.dalradex.screens;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Loads followed links
 * inside the same WebView.
 */
public class TermsWebViewClient extends WebViewClient {
    public final WebView webView;

    public TermsWebViewClient(TermsFragment fragment, WebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        webView.loadUrl(url);
        return true;
    }
}
