/*
 * Runs on the UI thread, posted by NativeBridge.getTermsCheckboxStatus.
 */
package app.bridavan.register;

import android.webkit.WebView;

/**
 * Sends the current terms checkbox state back to the legal notice page.
 */
public class TermsStatusRunnable implements Runnable {
    public final LegalNoticeFragment.NativeBridge bridge;

    @Override
    public void run() {
        WebView webView = bridge.outer.webView;
        // Calls the page's setTermsCheckboxStatus function, e.g.
        // "javascript:setTermsCheckboxStatus(false)".
        StringBuilder builder = new StringBuilder("javascript:setTermsCheckboxStatus(");
        builder.append(this.bridge.outer.checkboxChecked);
        builder.append(")");
        webView.loadUrl(builder.toString());
    }

    public TermsStatusRunnable(LegalNoticeFragment.NativeBridge nativeBridge) {
        this.bridge = nativeBridge;
    }
}
