/*
 * Sends a deleteMarketOrder call whose parameters are copied from a PaperItem, and reports the
 * outcome to a typed Listener through onSuccess or onError. Callers build the request and call
 * populateFromPaperItem before it is sent. A null listener makes both outcomes no-ops.
 */
package api.request;

import app.network.result.NetworkResult;
import app.http.client.params.RequestParams;
import com.evnenix.data.DeleteMarketOrderData;
import com.evnenix.data.PaperItem;

public class DeleteMarketOrderRequest extends BaseRequest<DeleteMarketOrderData> {

    /**
     * Copies thirteen PaperItem values into the request parameters and adds DSUBMIT from the flag;
     * a null value throws NullPointerException at the first getter.
     */
    public void populateFromPaperItem(PaperItem value, boolean isWaitForEnd) {
        RequestParams rp = getParams();
        rp.values.put("MISPNIAR", value.getPaperQuantity());
        rp.values.put("SUGP", value.getSugp());
        rp.values.put("BAKAR", value.getBakar());
        rp.values.put("DISKET", value.getDisket());
        rp.values.put("TACHANA", value.getTachana());
        rp.values.put("SIDURI", value.getSiduri());
        rp.values.put("SUGN", value.getSugn());
        // The flag is sent as text: true becomes "1" and false becomes "0".
        if (isWaitForEnd) {
            rp.values.put("DSUBMIT", "1");
        } else {
            rp.values.put("DSUBMIT", "0");
        }
        rp.values.put("NIAROLD", value.getNiarold());
        rp.values.put("DMISCHAR", value.getMischar());
        rp.values.put("MISPASM", value.getMispasm());
        rp.values.put("SUGRESH", value.getSugresh());
        rp.values.put("MSBIZUA", value.getBizua());
        rp.values.put("MISPDAF", value.getMispdaf());

    }

    public interface Listener {
        void onSuccess(DeleteMarketOrderData data);
        void onError(NetworkResult result);
    }

    public Listener listener;

    public DeleteMarketOrderRequest(Listener listener) {
        super(DeleteMarketOrderData.class, "deleteMarketOrder");
        this.listener = listener;
    }

    @Override
    public void deliverResult(NetworkResult pish) {
        if (listener != null) listener.onError(pish);
    }

    @Override
    public void deliverData() {
        // getData runs before the listener check, so it is read even with a null listener.
        DeleteMarketOrderData data = getData();

        if (listener != null) listener.onSuccess(data);
    }
}
