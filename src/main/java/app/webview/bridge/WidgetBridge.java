/*
 * Builds the widget's web view and passes server responses back into its page. createWidgetView
 * adds context, channel and device fields to the caller's argument map and wraps a new
 * TalviraWebView around it. That view must exist before handleServerResponse is called, because
 * the response is delivered by loading a javascript: URL into it. pendingViews holds the request
 * ids that the JavaScript interface registers.
 */
package app.webview.bridge;

import android.app.Activity;
import android.util.Base64;

import app.intent.ViewUtils;
import app.webview.bridge.callback.WidgetListener;
import app.webview.bridge.log.LogFactory;
import app.webview.bridge.view.TalviraWebView;

import com.talvira.module.Views.TalviraView;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class WidgetBridge {
    public WidgetListener host = null;
    public LogFactory.Logger logger = null;
    public String pendingScript = "";
    /**
     * Maps each request id to the web view that asked for it; filled when the page calls
     * sendRequestToPServer.
     */
    public Map<String, TalviraWebView> pendingViews = null;
    public TalviraWebView webView = null;

    public WidgetBridge(WidgetListener widgetListener) {
        this.logger = LogFactory.getLogger(WidgetBridge.class);
        this.host = widgetListener;
        this.pendingViews = new HashMap();
    }

    public TalviraView createWidgetView(Activity activity, HashMap<String, Object> hashMap) {
        if (hashMap.containsKey("debugMode")) {
            LogFactory.setDebugMode(hashMap.get("debugMode").toString());
        }
        // The caller's map is changed in place. widgetType must be present, or equals is called on
        // null and throws. Only teaser-widget-carousel gets sampleTopRelevant; every other type
        // gets dashboard.
        hashMap.put("ctxId", hashMap.get("widgetType").equals("teaser-widget-carousel") ? "sampleTopRelevant" : "dashboard");
        hashMap.put("channel", "android");
        hashMap.put("deviceType", "android");
        // Replaces any earlier web view, so handleServerResponse targets the most recently created
        // one.
        this.webView = new TalviraWebView(activity, this.host, hashMap, this);
        return new TalviraView(activity, this.webView);
    }

    public void handleServerResponse(String pServerPayload, String requestId) {
        ((LogFactory.LoggerImpl) this.logger).log(ViewUtils.concatObject("handlePServerResponse, request id: ", requestId));
        // Stays empty if UTF-8 encoding fails, in which case an empty Base64 string is sent.
        byte[] bytesAfter = new byte[0];
        try {
            bytesAfter = pServerPayload.getBytes("UTF-8");
        } catch (UnsupportedEncodingException exception) {
            exception.printStackTrace();
        }
        // The payload reaches the page Base64-encoded without line breaks
        String base64 = Base64.encodeToString(bytesAfter, Base64.NO_WRAP);
        ((LogFactory.LoggerImpl) this.logger).log(ViewUtils.concatObject("handlePServerResponse JSBridge->handlePServerResponse invoked, request id: ", requestId));
        // The Base64 alphabet contains no quotes or line breaks, so the payload cannot end the
        // JavaScript string literal it is placed in.
        this.pendingScript = ViewUtils.appendTwoStrings(new StringBuilder().append("javascript:talvira.getJSBridge().handlePServerResponse('")
                .append(base64).append("','"), requestId, "');");
        // WebView calls must run on its UI thread, so post queues the load there.
        this.webView.post(new UrlLoadRunnable(this));
    }
}
