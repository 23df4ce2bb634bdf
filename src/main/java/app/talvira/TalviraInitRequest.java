package app.talvira;

import api.request.BaseRequest;

import app.session.TalviraWidget;

import com.evnenix.data.talvira.TalviraInitData;

import app.network.result.NetworkResult;

/**
 * Init request.
 */
public class TalviraInitRequest extends BaseRequest<TalviraInitData> {

    /**
     * The listener.
     */
    public InitListener listener;

    /**
     * Constructor.
     * @param endpoint The endpoint.
     * @param listener The listener.
     */
    public TalviraInitRequest(final String endpoint, final InitListener listener) {
        super(TalviraInitData.class, endpoint);
        // The same fixed protocol version as the insights-count request.
        getParams().values.put("protocolVersion", "2.5");
        this.listener = listener;
    }

    /**
     * Listener for init, including failure cases.
     */
    public interface InitListener {
        void onInit(TalviraInitData initData);

        void onError(NetworkResult result);
    }

    /**
     * Method is called on error.
     */
    @Override
    public void deliverResult(final NetworkResult result) {
        // Unlike the content request, the whole NetworkResult is passed on, not just its message.
        if (listener != null) {
            listener.onError(result);
        }
    }

    /**
     * Method is called on success.
     */
    @Override
    public void deliverData() {
        if (listener != null) {
            final TalviraInitData data = getResponseData();
            listener.onInit(data);
        }
    }
}
