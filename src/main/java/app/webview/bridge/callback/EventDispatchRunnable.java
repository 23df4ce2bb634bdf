/*
 * Runs on the UI thread to route one parsed widget event by its type. For teaserClick, the event's
 * data fields go to the home screen's insight callback. For reporting, the whole event JSON goes
 * to the host's onResponse. Other types are ignored.
 */
package app.webview.bridge.callback;

import app.session.TalviraWidget;

import com.evnenix.ui.home_screen.HomeScreenActivity;

import java.util.HashMap;

import org.json.JSONObject;

public class EventDispatchRunnable implements Runnable {
    public final HashMap eventArgs;
    public final JSONObject eventJson;
    public final String eventType;
    public final TalviraJsInterface jsInterface;

    @Override
    public void run() {
        String str = this.eventType;
        int hashCode = str.hashCode();
        int i = -1;
        // The hash comparison only narrows the choice and the equals check decides, so an
        // unmatched type leaves i at -1.
        if (hashCode != -353319378) {
            if (hashCode == 1441826072 && str.equals("teaserClick")) {
                i = 0;
            }
        } else if (str.equals("reporting")) {
            i = 1;
        }
        switch (i) {
            case 0:
                ((HomeScreenActivity.InsightCallback) ((TalviraWidget.WebViewCallback) this.jsInterface.host).widget.navigationHost).onInsightSelected(this.eventArgs);
                return;
            case 1:
                this.jsInterface.host.onResponse(this.eventJson);
                return;
            default:
                return;
        }
    }

    public EventDispatchRunnable(TalviraJsInterface talviraJsInterface, String eventType, HashMap args, JSONObject json) {
        this.jsInterface = talviraJsInterface;
        this.eventType = eventType;
        this.eventArgs = args;
        this.eventJson = json;
    }
}
