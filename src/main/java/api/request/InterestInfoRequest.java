/*
 * Fetches interest information for one number, sent as the SUGPIK parameter. The parsed data goes
 * to onSuccess and a failure to onError; a null listener skips both.
 */
package api.request;

import app.network.result.NetworkResult;
import com.evnenix.data.InterestsInfoData;

public class InterestInfoRequest extends BaseRequest<InterestsInfoData> {
    public interface Listener {
        void onSuccess(InterestsInfoData data);
        /**
         * Receives a NetworkResult despite the parameter's name.
         */
        void onError(NetworkResult pInterestsInfoData);
    }

    public Listener listener;

    public InterestInfoRequest(Listener listener, String number) {
        super(InterestsInfoData.class, "getInterestInfo");
        this.listener = listener;
        getParams().values.put("SUGPIK", number);
    }

    @Override
    public void deliverResult(NetworkResult pResult) {
        if (listener != null) listener.onError(pResult);
    }

    @Override
    public void deliverData() {
        if (listener != null) listener.onSuccess(getData());
    }
}
