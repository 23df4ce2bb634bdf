package app.core.data.request;

import api.request.BaseRequest;

import app.network.result.NetworkResult;

import com.evnenix.data.MobileSSOData;

/**
 * Asks the server for a single-sign-on address of a partner or web service (appId) for the
 * account; the answer's openurl is opened when its returncode is "ok".
 */
public class SsoRequest extends BaseRequest<MobileSSOData> {

    public SsoListener listener;

    public SsoRequest(SsoListener listener) {
        super(MobileSSOData.class, "mobileSSO");
        this.listener = listener;
    }

    public SsoRequest fillParams(String appId, String account, String branch) {
        getParams().values.put("appId", appId);
        getParams().values.put("account", account);
        getParams().values.put("branch", branch);
        return this;
    }

    @Override
    public void deliverData() {
        if (listener != null)
            listener.onSuccess(getData());
    }

    @Override
    public void deliverResult(NetworkResult result) {
        if (listener != null)
            listener.onError(result);
    }

    public interface SsoListener {
        void onSuccess(MobileSSOData response);

        void onError(NetworkResult error);
    }
}
