package api.request;

import com.evnenix.data.BaseResponseData;

/**
 * A slot in a queue of requests that needs no network call: the queue consumes it without
 * sending it.
 */
public abstract class PlaceholderRequest<ResponseClass extends BaseResponseData> extends BaseRequest<ResponseClass> {

    public PlaceholderRequest(Class<ResponseClass> clazz) {
        super(clazz, "");
    }
}
