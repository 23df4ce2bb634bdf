package app.creditcard.modify;

import android.app.Application;
import android.os.Bundle;

import app.network.NetworkViewModel;
import api.request.BaseRequest;
import api.request.BaseResponseListener;

import b.q.r_2;

import com.evnenix.data.BaseResponseData;

/**
 * Holds the three request stages of a card change. Subclasses supply the requests, and results
 * arrive through ResponseCallback.
 */
public abstract class ModifyCreditCardViewModel<DataModel extends BaseResponseData> extends NetworkViewModel {

    public r_2<DataModel> step1Data;
    public r_2<DataModel> step2Data;
    public r_2<DataModel> submitData;

    public ModifyCreditCardViewModel(Application app) {
        super(app);
    }

    public r_2<DataModel> getStep1Data() {
        return getStep1Data(null);
    }

    /**
     * The submit request is sent only on the first call. Later calls return the same holder and do
     * not use their listener.
     */
    public r_2<DataModel> getSubmitData(BaseRequest.ResponseListener listener) {
        if (submitData == null) {
            submitData = new r_2<>();
            send(createSubmitRequest(new ResponseCallback(submitData)), listener);
        }
        return submitData;
    }

    /**
     * Created once: later calls return the cached holder and ignore the bundle. Data saved under
     * EXTRA_STEP1_DATA is used instead of sending the request.
     */
    public r_2<DataModel> getStep1Data(Bundle bundle) {
        DataModel data = null;
        if (bundle != null) {
            data = bundle.getParcelable("EXTRA_STEP1_DATA");
        }

        if (step1Data == null) {
            step1Data = new r_2<>();

            if (data == null) {
                execute(createStep1Request(new ResponseCallback(step1Data)));
            } else {
                step1Data.b(data);
            }
        }
        return step1Data;
    }

    public abstract BaseRequest createStep1Request(ResponseCallback responseCallback);

    public r_2<DataModel> getStep2Data(boolean refresh) {
        return getStep2Data(null, refresh);
    }

    /**
     * refresh replaces the holder, so callers keeping the old one get no further results.
     */
    public r_2<DataModel> getStep2Data(Bundle bundle, boolean refresh) {
        if (step2Data == null || refresh) {
            step2Data = new r_2<>();
        }
        DataModel data = step2Data.a();

        // Any bundle overrides data, even one without EXTRA_STEP2_DATA; data is then null and the
        // request is sent.
        if (bundle != null) {
            data = bundle.getParcelable("EXTRA_STEP2_DATA");
            restoreState(bundle);
        }

        if (data == null) {
            execute(createStep2Request(new ResponseCallback(step2Data)));
        } else {
            step2Data.b(data);
        }
        return step2Data;
    }

    public abstract void restoreState(Bundle bundle);

    public abstract BaseRequest createStep2Request(ResponseCallback responseCallback);

    public abstract BaseRequest createSubmitRequest(ResponseCallback responseCallback);

    public class ResponseCallback implements BaseResponseListener {

        public final r_2<DataModel> liveData;

        public ResponseCallback(r_2<DataModel> liveData) {
            this.liveData = liveData;
        }

        /**
         * The cast is unchecked, so a wrong response type fails only where the value is later read
         * as DataModel.
         */
        public void onResponse(BaseResponseData data) {
            //noinspection unchecked
            this.liveData.a((DataModel) data);
        }
    }
}
