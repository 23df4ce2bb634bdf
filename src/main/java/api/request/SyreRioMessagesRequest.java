/*
 * Sends "getSyreRioMessages" with a body built from a SyreRioMessagesDataParams object instead of
 * the base JsonRequestBody. Replies go to onSuccess or onError of a strongly held listener.
 */
package api.request;

import app.network.result.NetworkResult;
import app.http.client.params.ParamsHolder;
import app.http.client.params.RequestParams;
import com.evnenix.data.SyreRioMessagesData;
import com.evnenix.data.SyreRioMessagesDataParams;

public class SyreRioMessagesRequest extends BaseRequest<SyreRioMessagesData> {

    public interface SyreRioMessagesListener {
        void onSuccess(SyreRioMessagesData data);
        void onError(NetworkResult result);
    }

    public SyreRioMessagesListener listener;



    public SyreRioMessagesRequest(SyreRioMessagesListener listener) {
        super(SyreRioMessagesData.class, "getSyreRioMessages");
        this.listener = listener;
    }

    public SyreRioMessagesRequest setParams(SyreRioMessagesDataParams parradams) {
        // Replaces whatever requestParams held with a ParamsHolder around the given object.
        // Returns this for chaining.
        requestParams = new ParamsHolder(parradams);
        return this;
    }

    @Override
    public void deliverResult(NetworkResult result) {
            if (listener != null)
                listener.onError(result);
    }

    @Override
    public RequestParams getParams() {
            // Unlike the base version, this never creates a body. Call setParams first; otherwise
            // this returns whatever requestParams already holds.
            return requestParams;
    }


    @Override
    public void deliverData() {
            SyreRioMessagesData data = getResponse();
            if (listener != null)
                listener.onSuccess(data);
    }
}
