package api.request;

import app.network.result.NetworkResult;

import com.evnenix.data.SelvaFenData;

/**
 * Calls "selvaFen" with no parameters set here. Result and error go to the listener only
 * when it is non-null.
 */
public class SelvaFenRequest extends BaseRequest<SelvaFenData> {

    public SelvaFenListener listener;

    public SelvaFenRequest(SelvaFenListener listener) {
        super(SelvaFenData.class, "selvaFen");
        this.listener = listener;
    }

    @Override
    public void deliverResult(NetworkResult errorResult) {
        if (listener != null)
            listener.onError(errorResult);
    }

    @Override
    public void deliverData() {
        SelvaFenData data = getData();
        if (listener != null) {
            listener.onSuccess(data);
        }
    }


    public interface SelvaFenListener {

        void onError(NetworkResult errorResult);

        void onSuccess(SelvaFenData data);
    }
}
