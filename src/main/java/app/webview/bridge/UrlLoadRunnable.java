/*
 * Loads the bridge's pendingScript into its web view, reading the script when the task runs rather
 * than when it was posted.
 */
package app.webview.bridge;

public class UrlLoadRunnable implements Runnable {
    public final WidgetBridge bridge;

    @Override
    public void run() {
        this.bridge.webView.loadUrl(this.bridge.pendingScript);
    }

    public UrlLoadRunnable(WidgetBridge widgetBridge) {
        this.bridge = widgetBridge;
    }
}
