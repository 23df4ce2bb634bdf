package app.core.network.request;

import api.request.BaseRequest;

import app.network.result.NetworkResult;

import com.evnenix.data.FibiYozmaFeaturesData;
import com.evnenix.ui.home_screen.HomeScreenActivity;

/**
 * The home screen's features for this app version (full-screen ad, personal banner, pre-login
 * banner), by location code.
 */
public class FibiYozmaFeaturesRequest extends BaseRequest<FibiYozmaFeaturesData> {

    public YozmaFeaturesListener listener;

    public FibiYozmaFeaturesRequest(YozmaFeaturesListener listener) {
        super(FibiYozmaFeaturesData.class, "getYozmaFeatures");
        this.listener = listener;
    }

    @Override
    public void deliverData() {
        if (listener != null)
            listener.onYozmaFeaturesLoaded(getData());
    }

    /**
     * The listener must be HomeScreenActivity.YozmaFeaturesCallback.
     */
    @Override
    public void deliverResult(NetworkResult result) {
        if (listener != null)
            ((HomeScreenActivity.YozmaFeaturesCallback) listener).onYozmaError(result);
    }

    public interface YozmaFeaturesListener {
        void onYozmaFeaturesLoaded(FibiYozmaFeaturesData data);
    }
}
