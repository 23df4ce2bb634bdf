package app.core.network.request;

import api.request.JsonGatewayRequest;
import api.request.ResponseCallback;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;

/**
 * The typed gateway request (JsonGatewayRequest) under the name its callers hold it by.
 */
public class ApiRequest<ParamsType, MessageType extends BaseMessageEntity, ResponseType extends BaseResponseData<MessageType>> extends JsonGatewayRequest<ParamsType, MessageType, ResponseType> {

    public ApiRequest(Class<ResponseType> responseClass, ResponseCallback<ResponseType> callback) {
        super(responseClass, callback);
    }
}
