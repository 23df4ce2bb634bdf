/*
 * Keeps the KYC WebView on pages with the same scheme, host and port as the fragment's kycUrl, and
 * starts the one-time hand-over of session parameters. onPageFinished calls pushSessionParams on
 * the first finished KYC page while submitted is false, and sets pageLoaded so that later loads
 * skip it. Both shouldOverrideUrlLoading variants return true, which cancels the navigation, for
 * any URL that is not a KYC page.
 */
package app.openaccount.kyc;

import android.annotation.TargetApi;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class KycWebViewClient extends WebViewClient {

    public final KycStepFragment fragment;

    public KycWebViewClient(KycStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView webview, String s) {
        super.onPageFinished(webview, s);
        // the session parameters are sent only on the first finished load of the KYC page
        if (!this.fragment.pageLoaded && !this.fragment.submitted && isKycPage(s)) {
            this.fragment.pageLoaded = true;
            int i = android.os.Build.VERSION.SDK_INT;
            this.fragment.pushSessionParams();
        }
    }

    @Override
    @TargetApi(24)
    public boolean shouldOverrideUrlLoading(WebView webview, WebResourceRequest webresourcerequest) {
        return !isKycPage(webresourcerequest.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String s) {
        return !isKycPage(s);
    }

    private boolean isKycPage(String url) {
        if (url == null || this.fragment.kycUrl == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(this.fragment.kycUrl);
        // Path and query are not compared, and Uri.getPort gives -1 when no port is written. So an
        // explicit https port 443 on the same host does not match a base address with no port.
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getPort() == page.getPort();
    }
}
