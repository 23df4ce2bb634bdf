package app.main.ui.widgets.ads;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evnenix.ui.views.ad_view.AdView;

/**
 * The web client of an ad shown as HTML. The view's click mask takes every tap, so the ad's page
 * follows no link of its own.
 */
public class AdWebViewClient extends WebViewClient {

    public final AdView adView;

    public AdWebViewClient(AdView adView) {
        this.adView = adView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }
}
