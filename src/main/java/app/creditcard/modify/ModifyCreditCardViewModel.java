/*
 * Loads and caches the data of the modify-card flow's two steps and its submit call, each in its
 * own LiveData. Subclasses build the requests. Each request receives a ResponseCallback that posts
 * the response into the matching LiveData. Step 1 and submit load once per view model, while step
 * 2 can be reloaded on demand or restored from a saved bundle.
 */
package app.creditcard.modify;

import android.app.Application;
import android.os.Bundle;

import app.network.NetworkViewModel;
import api.request.BaseRequest;
import api.request.BaseResponseListener;

import androidx.lifecycle.MutableLiveData;

import com.evnenix.data.BaseResponseData;

public abstract class ModifyCreditCardViewModel<DataModel extends BaseResponseData> extends NetworkViewModel {

    public MutableLiveData<DataModel> step1Data;
    public MutableLiveData<DataModel> step2Data;
    public MutableLiveData<DataModel> submitData;

    public ModifyCreditCardViewModel(Application app) {
        super(app);
    }

    public MutableLiveData<DataModel> getStep1Data() {
        return getStep1Data(null);
    }

    public MutableLiveData<DataModel> getSubmitData(BaseRequest.ResponseListener listener) {
        // The LiveData is created and the request sent only on the first call. Later calls return
        // the same LiveData without sending again, so the listener passed on those calls is not
        // used.
        if (submitData == null) {
            submitData = new MutableLiveData<>();
            send(createSubmitRequest(new ResponseCallback(submitData)), listener);
        }
        return submitData;
    }

    public MutableLiveData<DataModel> getStep1Data(Bundle bundle) {
        DataModel data = null;
        if (bundle != null) {
            // Saved step-1 data replaces the network request, but only when step1Data does not
            // exist yet; an existing LiveData is returned unchanged.
            data = bundle.getParcelable("EXTRA_STEP1_DATA");
        }

        if (step1Data == null) {
            step1Data = new MutableLiveData<>();

            if (data == null) {
                execute(createStep1Request(new ResponseCallback(step1Data)));
            } else {
                step1Data.setValue(data);
            }
        }
        return step1Data;
    }

    public abstract BaseRequest createStep1Request(ResponseCallback responseCallback);

    public MutableLiveData<DataModel> getStep2Data(boolean refresh) {
        return getStep2Data(null, refresh);
    }

    public MutableLiveData<DataModel> getStep2Data(Bundle bundle, boolean refresh) {
        // Refresh replaces the LiveData with a new instance, so observers of the old instance stop
        // receiving updates.
        if (step2Data == null || refresh) {
            step2Data = new MutableLiveData<>();
        }
        DataModel data = step2Data.getValue();

        // A bundle overrides any cached value and also restores subclass state. With no bundle and
        // no cached value, a request is sent. For example, a second call with refresh false and a
        // cached value sets that same value again and sends nothing.
        if (bundle != null) {
            data = bundle.getParcelable("EXTRA_STEP2_DATA");
            restoreState(bundle);
        }

        if (data == null) {
            execute(createStep2Request(new ResponseCallback(step2Data)));
        } else {
            step2Data.setValue(data);
        }
        return step2Data;
    }

    public abstract void restoreState(Bundle bundle);

    public abstract BaseRequest createStep2Request(ResponseCallback responseCallback);

    public abstract BaseRequest createSubmitRequest(ResponseCallback responseCallback);

    public class ResponseCallback implements BaseResponseListener {

        public final MutableLiveData<DataModel> liveData;

        public ResponseCallback(MutableLiveData<DataModel> liveData) {
            this.liveData = liveData;
        }

        public void onResponse(BaseResponseData data) {
            //noinspection unchecked
            this.liveData.postValue((DataModel) data);
        }
    }
}
