/*
 * WebView that hosts the widget page. The constructor sets up JavaScript, DOM storage and both
 * clients, and registers a TalviraJsInterface as TalviraAndroid so the page can call into the app.
 * It keeps the activity, host listener, bridge and argument map. When a page finishes loading, the
 * web view client turns the map into JSON for the page's startWidget call. loadHomePage opens the
 * bundled home page from assets.
 */
package app.webview.bridge.view;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.webview.bridge.WidgetBridge;
import app.webview.bridge.callback.TalviraJsInterface;
import app.webview.bridge.callback.WidgetListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TalviraWebView extends WebView {
    public Activity activity;
    public HashMap<String, Object> arguments;
    public WidgetListener host;
    public WidgetBridge talvira;

    /**
     * Static access to the private getJson, used by TalviraWebViewClient.
     */
    public static JSONObject getArgumentsJson(TalviraWebView talviraWebView) {
        return talviraWebView.getJson();
    }

    public TalviraWebView(Activity activity, WidgetListener widgetListener, HashMap<String, Object> hashMap, WidgetBridge widgetBridge) {
        super(activity);
        this.activity = activity;
        this.host = widgetListener;
        this.arguments = hashMap;
        this.talvira = widgetBridge;
        // This setting is static, so it applies to every WebView in the app, and it follows the
        // app's debuggable flag.
        setWebContentsDebuggingEnabled((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        setWebChromeClient(new TalviraWebChromeClient(this));
        setWebViewClient(new TalviraWebViewClient(this));
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setNeedInitialFocus(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(true);
        clearCache(true);
        // An added interface becomes visible only to pages loaded after this call, so it must be
        // registered before the first load.
        addJavascriptInterface(new TalviraJsInterface(this, widgetListener), "TalviraAndroid");
    }

    public void loadHomePage() {
        loadUrl("file:///android_asset/talviraWebResources/home/home.html");
    }

    public Activity getActivity() {
        return this.activity;
    }

    public HashMap<String, Object> getArguments() {
        return this.arguments;
    }

    public WidgetBridge getTalvira() {
        return this.talvira;
    }

    private JSONObject getJson() {
        JSONException e;
        JSONObject jsonObject = new JSONObject();
        try {
            // Values are put as they are; a JSONException stops the loop and returns the keys
            // added so far.
            for (String key : this.arguments.keySet()) {
                jsonObject.put(key, this.arguments.get(key));
            }
        } catch (JSONException e2) {
            e = e2;
            e.printStackTrace();
            return jsonObject;
        }
        return jsonObject;
    }
}
