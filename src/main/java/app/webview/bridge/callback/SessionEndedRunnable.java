/*
 * Runs on the UI thread when the page reports that its session ended, and tells the home screen's
 * insight callback that the insight closed; reason and info are stored but not passed on.
 */
package app.webview.bridge.callback;

import app.session.TalviraWidget;

import com.evnenix.ui.home_screen.HomeScreenActivity;

public class SessionEndedRunnable implements Runnable {
    public final String reason;
    public final String info;
    public final TalviraJsInterface jsInterface;

    @Override
    public void run() {
        ((HomeScreenActivity.InsightCallback) ((TalviraWidget.WebViewCallback) this.jsInterface.host).widget.navigationHost).onInsightClosed();
    }

    public SessionEndedRunnable(TalviraJsInterface talviraJsInterface, String reason, String info) {
        this.jsInterface = talviraJsInterface;
        this.reason = reason;
        this.info = info;
    }
}
