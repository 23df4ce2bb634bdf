package app.talvira;

import api.request.BaseRequest;

import app.session.TalviraWidget;

import com.evnenix.data.talvira.TalviraInsightsContentData;

import app.network.result.NetworkResult;

/**
 * Request to retrieve insights content.
 */
public class TalviraInsightsContentRequest extends BaseRequest<TalviraInsightsContentData> {

    /**
     * The listener.
     */
    public ContentListener listener;

    /**
     * Echoed back with both the data and the error, so the caller can tell which request a result
     * belongs to.
     */
    public String tag;

    /**
     * Constructor.
     * @param endpoint The endpoint.
     * @param listener The listener.
     * @param cmd64 The cmd64.
     * @param tag The tag.
     */
    public TalviraInsightsContentRequest(final String endpoint, final ContentListener listener, final String cmd64, final String tag) {
        super(TalviraInsightsContentData.class, endpoint);
        this.listener = listener;
        this.tag = tag;
        // The caller's cmd64 value is sent under the key "cmd64".
        getParams().values.put("cmd64", cmd64);
    }

    /**
     * Listener for insights content.
     */
    public interface ContentListener {
        void onContent(TalviraInsightsContentData data, String ctxId);

        /**
         * The widget's host has nothing to show for a failed content request.
         */
        default void onError(String message, String ctxId) {
        }
    }

    /**
     * Method is called on error.
     * Report the error together with the tag.
     */
    @Override
    public void deliverResult(final NetworkResult result) {
        if (listener != null) {
            listener.onError(result.message, tag);
        }
    }

    /**
     * Method is called on success.
     */
    @Override
    public void deliverData() {
        if (listener != null) {
            final TalviraInsightsContentData data = getResponseData();
            listener.onContent(data, tag);
        }
    }
}
