package app.webview.bridge.callback;

import org.json.JSONObject;

/**
 * The host of a widget's web view: gets the widget's answers, navigation commands, errors and the
 * requests it wants sent to the server.
 */
public interface WidgetListener {

    void onResponse(JSONObject response);

    void onNavigate(JSONObject command);

    void onError(String inputCmd, String message);

    void onDataRequest(String id, String data);
}
