/*
 * Builds the insights web widget views and connects them to the app through a WidgetBridge.
 * Navigation commands from the widget open native screens on the home screen. The widget's data
 * requests are Base64-encoded and sent over the session's network queue, and each decoded reply is
 * passed back into the bridge. Each network call first calls the data repository's onReset and
 * then enqueues a named request whose callback runs later. Widget views are built from a fixed
 * parameter map with Hebrew as the language, Android as the device type, and a user id assembled
 * from the current bank, branch and account.
 */
package app.session;

import android.app.Activity;
import android.util.Base64;
import android.view.View;

import app.navigation.NativeAction;
import app.network.FibiNetworkManager;
import app.network.result.NetworkResult;
import app.talvira.TalviraInitRequest;
import app.talvira.TalviraInsightsContentRequest;
import app.talvira.TalviraInsightsNumberRequest;
import app.webview.bridge.WidgetBridge;
import app.webview.bridge.callback.WidgetListener;

import com.evnenix.FibiApplication;
import com.evnenix.data.FibiDataRepository;
import com.evnenix.data.talvira.TalviraInitData;
import com.evnenix.data.talvira.TalviraInsightsContentData;
import com.evnenix.ui.home_screen.HomeScreenActivity;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Connects the insights web widget to native navigation and to the insights network requests.
 * initTalvira leads to fetchInsightCount only when init reports active.
 */
public class TalviraWidget {
    /**
     * Created in the constructor around a WebViewCallback, so commands from the widget reach the
     * inner callback class below.
     */
    public final WidgetBridge widgetFactory;

    public NavigationHost navigationHost;
    public FibiNetworkManager requestQueue;
    public Activity activity;


    public interface NavigationHost {

    }

    /**
     * navigationHost has to be a HomeScreenActivity.InsightCallback, because onNavigate casts it
     * to that type.
     */
    public TalviraWidget(NavigationHost navigationHost, Activity activity) {
        this.navigationHost = navigationHost;
        // The session returned by the application serves as the queue that every request here is
        // enqueued on.
        this.requestQueue = FibiApplication.instance.getSession();
        this.widgetFactory = new WidgetBridge(new WebViewCallback());
        this.activity = activity;
    }

    public class WebViewCallback implements WidgetListener {
        public final TalviraWidget widget = TalviraWidget.this;

        @Override
        public void onResponse(JSONObject response) {
        }

        @Override
        public void onNavigate(JSONObject command) {
            NativeAction action = null;
            String target;
            // A command that lacks data.navigateTarget leaves target null, so no action is opened.
            try {
                target = command.getJSONObject("data").getString("navigateTarget");
            } catch (JSONException ex) {
                ex.printStackTrace();
                target = null;
            }
            if (target != null) {
                // The widget's own target names are mapped explicitly; any other name is looked up
                // as a NativeAction code.
                switch (target) {
                    case "InitiateTransfersLink":
                        action = NativeAction.ACTION_TRANSFER_BETWEEN_ACCOUNTS;
                        break;
                    case "TransferBetweenAccounts":
                        action = NativeAction.ACTION_TRANSFER_BETWEEN_MY_ACCOUNTS;
                        break;
                    case "OnlineLoans":
                        action = NativeAction.ACTION_LOAN_REQUEST;
                        break;
                    case "CreditCards":
                        action = NativeAction.ACTION_CREDIT_CARDS;
                        break;
                    case "OrderCreditCard":
                        action = NativeAction.ACTION_ORDER_CREDIT_CARD;
                        break;
                    case "CurrencyConversionLink":
                        action = NativeAction.ACTION_GTO_PAPER_SEARCH;
                        break;
                    case "Correspondence":
                        action = NativeAction.ACTION_CHAT_WITH_BANKER;
                        break;
                    case "BranchLocatorLink":
                        action = NativeAction.ACTION_LOCATE_BRANCHES;
                        break;
                    case "editContactInfoLink":
                        action = NativeAction.ACTION_UPDATE_CONTACT_INFO;
                        break;
                    case "enrollPaperlessLink":
                        action = NativeAction.ACTION_SYRERIO_REGISTER;
                        break;
                    case "InitiateRDCLink":
                        action = NativeAction.ACTION_CHECK_DEPOSIT;
                        break;
                    case "SavingsOptionsLink":
                        action = NativeAction.ACTION_DEPOSIT_DEPOSITING;
                        break;
                    case "fibipay":
                        action = NativeAction.ACTION_CREDIT_CARD_FIBI_PAY;
                        break;
                    default:
                        action = NativeAction.getActionByCode(target);
                        break;
                }
            }
            // Opens only when a mapping or code lookup produced an action. The cast throws
            // ClassCastException for a host of any other type.
            if (action != null)
                ((HomeScreenActivity.InsightCallback)navigationHost).outer.openAction(action, null, 0);
        }

        @Override
        public void onError(String inputCmd, String message) {
        }

        @Override
        public void onDataRequest(String id, String data) {
            // cmd64 stays empty if encoding fails, and empty data also encodes to "", so neither
            // case sends a request.
            String cmd64 = "";
            try {
                cmd64 = Base64.encodeToString(data.getBytes("UTF-8"), Base64.NO_WRAP);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (!cmd64.isEmpty()) fetchTalvira(id, cmd64);
        }


    }

    /**
     * onDataRequest passes the widget's request id as the userId argument, and cmd64 carries the
     * Base64 command.
     */
    public final void fetchTalvira(String userId, String cmd64) {
        FibiApplication.instance.getDataRepository().onReset();
        requestQueue.enqueue(new TalviraInsightsContentRequest("getTalviraData",
                new InsightsDataCallback(), cmd64, userId));
    }

    public class InsightsDataCallback implements TalviraInsightsContentRequest.ContentListener {
        @Override
        public void onContent(TalviraInsightsContentData talviraInsightsContentData, String ctxId) {
            // Decodes the Base64 reply and builds text in the platform default charset, which is
            // UTF-8 on Android and so matches the encoding used in onDataRequest.
            byte[] outString = android.util.Base64.decode(talviraInsightsContentData.getCmd64(), android.util.Base64.NO_WRAP);
            widgetFactory.handleServerResponse(new String(outString), ctxId);
        }
    }

    public void fetchInsightCount() {
        FibiApplication.instance.getDataRepository().onReset();
        requestQueue.enqueue(new TalviraInsightsNumberRequest("getNumberOfInsights", new InsightsCountCallback()));
    }

    /**
     * Carries only a reference to the outer widget.
     */
    public class InsightsCountCallback implements TalviraInsightsNumberRequest.NumberListener {
        public final TalviraWidget widget = TalviraWidget.this;
    }

    public void initTalvira() {
        FibiApplication.instance.getDataRepository().onReset();
        requestQueue.enqueue(new TalviraInitRequest("initTalvira", new InitCallback()));
    }

    public class InitCallback implements TalviraInitRequest.InitListener {
        @Override
        public void onInit(TalviraInitData initData) {
            // The insight count is fetched only when init reports active; errors below end the
            // flow with no further request.
            if (initData.isActive()) {
                fetchInsightCount();
            }
        }

        @Override
        public void onError(NetworkResult result) {

        }
    }

    // bank code, branch and account number, each followed by "000"
    public final String buildUserId() {
        FibiDataRepository repo = FibiApplication.instance.getDataRepository();
        // Bank "12", branch "345" and account "678" give "12345000678000".
        return repo.getBankCode() + repo.getCurrentBranchNumber() + "000" + repo.getCurrentAccountNumber() + "000";
    }

    /**
     * The teaser widget for the dashboard; the story view below uses the same context id
     * "dashboard".
     */
    public View createDashboardView() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("lang", "he");
        params.put("userId", buildUserId());
        params.put("ctxId", "dashboard");
        params.put("deviceType", "android");
        params.put("widgetType", "teaser-widget");
        return widgetFactory.createWidgetView(activity, params);
    }

    public View createStoryView(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("lang", "he");
        params.put("userId", buildUserId());
        params.put("ctxId", "dashboard");
        params.put("deviceType", "android");
        params.put("widgetType", "story-widget");
        // Only the story widget carries insightId, which selects the insight shown.
        params.put("insightId", id);
        return widgetFactory.createWidgetView(activity, params);
    }
}
