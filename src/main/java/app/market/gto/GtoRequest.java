/*
 * Subclasses fix the response class. Callers attach params with setParams, which returns this so
 * calls can be chained, and BaseRequest later calls deliverData with the parsed response. The
 * listener is kept only through a WeakReference, so a listener that nothing else holds can be
 * collected, and its response is then dropped without error.
 */
package app.market.gto;

import api.request.BaseRequest;
import api.request.BaseResponseListener;

import com.evnenix.data.BaseResponseData;

import app.http.client.params.ParamsHolder;

import java.lang.ref.WeakReference;

/**
 * Base class for the GTO requests. All of them pass "zalreVikGTOArea" to BaseRequest, with
 * the typed params wrapped in a ParamsHolder.
 */
public class GtoRequest<ParamsType extends GtoRequestParams, ResponseType extends BaseResponseData> extends BaseRequest<ResponseType> {

    public WeakReference<BaseResponseListener> clientRef;

    public GtoRequest(Class<ResponseType> type, BaseResponseListener client) {
        super(type, "zalreVikGTOArea");
        this.clientRef = new WeakReference<>(client);
    }
    public GtoRequest<ParamsType, ResponseType> setParams(ParamsType params) {
        this.params = new ParamsHolder(params);
        return this;
    }

    /**
     * Swaps in a new reference, so a response that arrives later goes to the new listener instead.
     */
    public void setClient(BaseResponseListener client) {
        this.clientRef = new WeakReference<>(client);
    }

    @Override
    public void deliverData() {
        if (clientRef != null && clientRef.get() != null)
            clientRef.get().onResponse(getResponseData());
    }
}
