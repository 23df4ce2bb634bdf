package api.request;

import app.http.client.params.ParamsHolder;
import app.network.result.NetworkResult;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;

/**
 * A typed call through the server's JSON gateway: the params object (whose SUGBAKA code names the
 * operation) is the body, and the answer of ResponseType goes to the callback. Errors go to the
 * ErrorListener when one is set, else to the ResponseListener of BaseRequest.
 */
public class JsonGatewayRequest<ParamsType, MessageType extends BaseMessageEntity, ResponseType extends BaseResponseData<MessageType>> extends BaseRequest<ResponseType> {

    public ResponseCallback<ResponseType> callback;
    public ErrorListener errorListener;

    public JsonGatewayRequest(Class<ResponseType> responseClass, ResponseCallback<ResponseType> callback) {
        super(responseClass, "JsonGateway");
        this.callback = callback;
    }

    public JsonGatewayRequest<ParamsType, MessageType, ResponseType> setParams(ParamsType params) {
        paramsHolder = new ParamsHolder(params);
        return this;
    }

    public JsonGatewayRequest<ParamsType, MessageType, ResponseType> setListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    @Override
    public void deliverData() {
        if (callback != null)
            callback.onResponse(getData());
    }

    @Override
    public void deliverResult(NetworkResult result) {
        if (errorListener != null)
            errorListener.onError(result);
        else
            super.deliverResult(result);
    }
}
