package app.talvira;

import api.request.BaseRequest;

import app.session.TalviraWidget;

import com.evnenix.data.talvira.TalviraInsightsNumberData;
import com.evnenix.ui.home_screen.HomeScreenActivity;

import app.network.result.NetworkResult;

/**
 * Request to retrieve insights count.
 */
public class TalviraInsightsNumberRequest extends BaseRequest<TalviraInsightsNumberData> {

    /**
     * The listener.
     */
    public NumberListener listener;

    /**
     * Constructor.
     * @param endpoint The endpoint.
     * @param listener The listener.
     */
    public TalviraInsightsNumberRequest(final String endpoint, final NumberListener listener) {
        super(TalviraInsightsNumberData.class, endpoint);
        // The same fixed protocol version as the init request.
        getParams().values.put("protocolVersion", "2.5");
        this.listener = listener;
    }

    /**
     * Listener for number of insights, including failure cases.
     */
    public interface NumberListener {
    }

    /**
     * Method is called on error.
     */
    @Override
    public void deliverResult(final NetworkResult result) {
        if (listener != null) {
            // The listener must be an InsightsCountCallback and the host a
            // HomeScreenActivity.InsightCallback, or these casts throw.
            TalviraWidget.NavigationHost navigationHost = ((TalviraWidget.InsightsCountCallback) listener).widget.navigationHost;
            // A null host means there is nowhere to show the count, so the result is dropped.
            if (navigationHost != null) {
                // No count on failure
                ((HomeScreenActivity.InsightCallback) navigationHost).onInsightCountChanged(0, true);
            }
        }
    }

    /**
     * Method is called on success.
     */
    @Override
    public void deliverData() {
        if (listener != null) {
            final TalviraInsightsNumberData data = getResponseData();
            TalviraWidget.NavigationHost navigationHost = ((TalviraWidget.InsightsCountCallback) listener).widget.navigationHost;
            // Success passes false, so a real count of zero stays distinguishable from the failure
            // report of 0 with true.
            if (navigationHost != null) {
                ((HomeScreenActivity.InsightCallback) navigationHost).onInsightCountChanged(data.getNumberOfInsights(), false);
            }
        }
    }
}
