/*
 * Sends the dalraDex call, whose response is DalraDexData, and forwards the result to a
 * DalraDexListener. setServiceLevelParams writes four values into the request's own RequestParams,
 * and the overrides then pass either the response or the NetworkResult to the listener if it is
 * non-null.
 */
package servicelevel;

import app.http.client.params.RequestParams;
import api.request.BaseRequest;
import app.network.result.NetworkResult;

import com.evnenix.data.update_service_level.DalraDexData;

public class DalraDexRequest extends BaseRequest<DalraDexData> {

    public interface DalraDexListener {
        void onSuccess(DalraDexData responseObj);

        void onError(NetworkResult networkResult);
    }

    public DalraDexListener listener;

    /**
     * Puts the new and previous values under separate fixed keys, so a second call overwrites the
     * same four entries instead of adding more.
     */
    public void setServiceLevelParams(String timeStamp, String serviceLevelNew, String shlvibud,
                                      String serviceLevelPrev) {
        RequestParams rp = getRequestParams();

        rp.values.put("IN-TIME-STAMP", timeStamp);
        rp.values.put("IN-SUG-HARSHAA-NEW", serviceLevelNew);
        rp.values.put("IN-SHLVIBUD", shlvibud);
        rp.values.put("IN-SUG-HARSHAA-OLD", serviceLevelPrev);
    }

    public DalraDexRequest(DalraDexListener listener) {
        super(DalraDexData.class, "dalraDex");

        this.listener = listener;
    }

    @Override
    public void deliverResult(NetworkResult resultCode) {
        if (listener != null) listener.onError(resultCode);
    }

    @Override
    public void deliverData() {
        if (listener != null) listener.onSuccess(getResponseData());
    }
}
