/*
 * Methods that page JavaScript calls through the TalviraAndroid interface; WebView runs them on
 * its own bridge thread, not the UI thread. Session-end and widget events are moved to the
 * activity's UI thread as runnables. Data requests record the calling web view in the bridge under
 * their request id and are then forwarded to the host. Navigation and error calls go straight to
 * the host.
 */
package app.webview.bridge.callback;

import android.webkit.JavascriptInterface;

import app.intent.ViewUtils;
import app.session.TalviraWidget;
import app.webview.bridge.WidgetBridge;
import app.webview.bridge.log.LogFactory;
import app.webview.bridge.view.TalviraWebView;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class TalviraJsInterface {
    public WidgetListener host;
    public LogFactory.Logger logger = LogFactory.getLogger(TalviraJsInterface.class);
    public TalviraWebView webView;

    @JavascriptInterface
    public void sessionEnded(String reason, String info) {
        // Moves to the activity's UI thread because this method runs on the JavaScript bridge
        // thread.
        this.webView.getActivity().runOnUiThread(new SessionEndedRunnable(this, reason, info));
    }

    @JavascriptInterface
    public void sendRequestToPServer(String pServerParams, String requestId) {
        WidgetBridge talvira = this.webView.getTalvira();
        // A repeated request id overwrites the earlier entry.
        talvira.pendingViews.put(requestId, this.webView);
        ((LogFactory.LoggerImpl) talvira.logger).log(ViewUtils.concatObject("Request register: ", requestId));
        this.host.onDataRequest(requestId, pServerParams);
    }

    public TalviraJsInterface(TalviraWebView webView, WidgetListener widgetListener) {
        this.webView = webView;
        this.host = widgetListener;
    }

    @JavascriptInterface
    public void talviraEvent(String widgetEvent) {
        try {
            HashMap<String, CharSequence> args = new HashMap<>();
            JSONObject json = new JSONObject(widgetEvent);
            // The event must contain a data object. Each value is stored as its string form, so
            // nested objects become JSON text.
            JSONObject data = json.getJSONObject("data");
            Iterator keys = data.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                args.put(key, data.get(key).toString());
            }
            // If eventType is missing, args.get returns null and toString throws; the Throwable
            // catch then logs it like a parse error.
            String eventType = args.get("eventType").toString();
            this.webView.getActivity().runOnUiThread(new EventDispatchRunnable(this, eventType, args, json));
        } catch (JSONException e) {
            ((LogFactory.LoggerImpl) this.logger).logError(ViewUtils.appendTwoStrings(new StringBuilder(), "Could not parse malformed JSON:", widgetEvent), e);
        } catch (Throwable th) {
            ((LogFactory.LoggerImpl) this.logger).logError(ViewUtils.appendTwoStrings(new StringBuilder(), "Could not parse malformed JSON:", widgetEvent), th);
        }
    }

    @JavascriptInterface
    public void navigateToPage(String questionText) {
        try {
            // On a parse failure the error is only printed and onNavigate is not called.
            this.host.onNavigate(new JSONObject(questionText));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void sessionError(String ctxId, String widgetType) {
        // Unlike sessionEnded and talviraEvent, this calls the host on the JavaScript bridge
        // thread.
        this.host.onError(ctxId, widgetType);
    }
}
