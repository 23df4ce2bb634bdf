package app.core.network.request;

import api.request.ResponseCallback;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;

/**
 * The typed gateway request (JsonGatewayRequest) under the name its subclasses extend.
 */
public class ParamsRequest<ParamsType, MessageType extends BaseMessageEntity, ResponseType extends BaseResponseData<MessageType>> extends ApiRequest<ParamsType, MessageType, ResponseType> {

    public ParamsRequest(Class<ResponseType> responseClass, ResponseCallback<ResponseType> callback) {
        super(responseClass, callback);
    }
}
