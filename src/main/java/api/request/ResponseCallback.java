package api.request;

import com.evnenix.data.BaseResponseData;

/**
 * Gets the parsed answer of a typed request (JsonGatewayRequest). Its one method is onResponse; the
 * callbacks that name it onSuccess are reached through it.
 */
public interface ResponseCallback<ResponseType extends BaseResponseData> {

    default void onResponse(ResponseType data) {
        onSuccess(data);
    }

    default void onSuccess(ResponseType data) {
    }
}
