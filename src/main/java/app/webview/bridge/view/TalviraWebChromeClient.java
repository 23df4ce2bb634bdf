package app.webview.bridge.view;

import android.webkit.WebChromeClient;

/**
 * The chrome client of a widget's web view; the widget needs nothing beyond the default one.
 */
public class TalviraWebChromeClient extends WebChromeClient {
    public final TalviraWebView webView;

    public TalviraWebChromeClient(TalviraWebView webView) {
        this.webView = webView;
    }
}
