/*
 * Runs the three-request deposit-freeze flow and exposes each step's result as LiveData.
 * fetchStep1Data creates one shared params object and sends the first request; fetchStep2Data and
 * fetchStep3Data reuse that object, adding the log value and status taken from the previous step's
 * result before sending. Each request's listener posts its response into the matching LiveData,
 * and the restore methods refill steps two and three from a saved Bundle. Order therefore matters:
 * step one must have sent its request so the params exist, and each later step reads whatever the
 * earlier LiveData holds at call time.
 */
package app.deposits.withdrawal;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.MutableLiveData;

import app.account.DepositResponse;
import app.network.NetworkViewModel;
import api.request.ResponseCallback;
import app.deposits.FreezeDepositRequest;

import com.evnenix.data.BaseResponseData;
import com.evnenix.data.FibiJsonToMfData.FibSugbakaConstants;
import com.evnenix.network.requests.new_deposits.FibiNewDepositsFreezeDepositParams;

/**
 * ViewModel for sugbakas and other data used by freeze deposit
 */

public final class FreezeDepositViewModel extends NetworkViewModel {
    public Step1RequestListener freezeDepositStep1RequestListener;
    public Step2RequestListener freezeDepositStep2RequestListener;
    public Step3RequestListener freezeDepositStep3RequestListener;
    public MutableLiveData<DepositResponse> step1Data;
    public MutableLiveData<DepositResponse> step3Data;
    public MutableLiveData<DepositResponse> step2Data;
    public FibiNewDepositsFreezeDepositParams freezeDepositStep2Params;
    public String sugbakaKey;

    public FreezeDepositViewModel(Application app) {
        super(app);
        // Fixed at construction from a constant and passed into the params that step one creates.
        this.sugbakaKey = FibSugbakaConstants.NEW_DEPOSITS_FREEZE_DEPOSIT_SUGBAKA.toString();
    }

    /**
     * Does its work only while step1Data is null; once it exists, it is returned untouched even if
     * the bundle holds other data. Otherwise a saved value is pushed in directly, and a network
     * request is sent only when there is none.
     */
    public final MutableLiveData<DepositResponse> fetchStep1Data(Bundle savedInstance, String depositNumber) {
        DepositResponse step1DataFromState = null;
        if (savedInstance != null) {
            step1DataFromState = savedInstance.getParcelable("FREEZE_DEPOSIT_EXTRA_STEP1_DATA");
        }
        if (step1Data == null) {
            this.step1Data = new MutableLiveData<>();
            if (step1DataFromState == null) {
                Step1RequestListener listener = new Step1RequestListener();
                this.freezeDepositStep1RequestListener = listener;
                FreezeDepositRequest request = new FreezeDepositRequest(freezeDepositStep1RequestListener);
                String key = sugbakaKey;
                // The params created here are the single instance that steps two and three later
                // change and resend.
                this.freezeDepositStep2Params = new FibiNewDepositsFreezeDepositParams(key, depositNumber);
                request.setParams(freezeDepositStep2Params);
                execute(request);
            } else {
                step1Data.setValue(step1DataFromState);
            }
        }
        return step1Data;
    }

    /**
     * Unlike step one, every call replaces step2Data and sends a new request, so observers of an
     * earlier LiveData receive no later results.
     */
    public final MutableLiveData<DepositResponse> fetchStep2Data(String withdrawalsNumber) {
        this.step2Data = new MutableLiveData<>();
        Step2RequestListener listener = new Step2RequestListener();
        this.freezeDepositStep2RequestListener = listener;
        FreezeDepositRequest request = new FreezeDepositRequest(freezeDepositStep2RequestListener);
        FibiNewDepositsFreezeDepositParams params = freezeDepositStep2Params;
        MutableLiveData step1LiveData = step1Data;
        String dStatus = "";
        BaseResponseData depositResponse;
        String logpI;
        // Falls back to an empty log value when step one has no LiveData, no value yet, or a null
        // tsLogpI; for example, calling before step one's response arrives sends an empty string.
        if (step1LiveData == null || (depositResponse = (DepositResponse) step1LiveData.getValue()) == null || (logpI = ((DepositResponse.DepositInfo) depositResponse.message).tsLogpI) == null) {
            logpI = "";
        }
        MutableLiveData step1LiveData2 = step1Data;
        if (step1LiveData2 != null) {
            DepositResponse depositResponse3 = (DepositResponse) step1LiveData2.getValue();
            if (depositResponse3 != null) {
                String status = depositResponse3.getDStatus();
                if (status != null) {
                    dStatus = status;
                }
            }
        }
        // Changes the shared params object in place, so step three later starts from these values.
        params.setFreezeDeposit(withdrawalsNumber, logpI, dStatus);
        request.setParams(freezeDepositStep2Params);
        execute(request);
        return step2Data;
    }

    /**
     * When the bundle is non-null, step2Data is created if missing, and a saved value is pushed
     * into it.
     */
    public final MutableLiveData<DepositResponse> restoreStep2Data(Bundle savedInstance) {
        if (savedInstance != null) {
            Parcelable parcelable = savedInstance.getParcelable("FREEZE_DEPOSIT_EXTRA_STEP2_DATA");
            DepositResponse step2DataFromSavedInstanceState = (DepositResponse) parcelable;
            if (step2Data == null) step2Data = new MutableLiveData<>();
            if (step2DataFromSavedInstanceState != null) step2Data.setValue(step2DataFromSavedInstanceState);
        }
        return step2Data;
    }

    /**
     * A saved value is applied only when step3Data already exists. When it does not, the bundle is
     * ignored and fetchStep3Data creates the LiveData and sends a new request. With a null bundle
     * and existing data, the current LiveData is returned as is.
     */
    public final MutableLiveData<DepositResponse> restoreStep3Data(Bundle savedInstance) {
        if (savedInstance != null && step3Data != null) {
            Parcelable parcelable = savedInstance.getParcelable("FREEZE_DEPOSIT_EXTRA_STEP3_DATA");
            DepositResponse step3DataFromSavedInstanceState = (DepositResponse) parcelable;
            if (step3DataFromSavedInstanceState != null) step3Data.setValue(step3DataFromSavedInstanceState);
        }
        if (step3Data == null) {
            fetchStep3Data();
        }
        return step3Data;
    }

    /**
     * Sends the step-three request only on the first call; later calls return the same LiveData.
     * freezeDepositStep2Params is used without a null check, so fetchStep1Data must already have
     * taken its request path.
     */
    public final MutableLiveData<DepositResponse> fetchStep3Data() {
        if (step3Data == null) {
            this.step3Data = new MutableLiveData<>();
            Step3RequestListener listener = new Step3RequestListener();
            this.freezeDepositStep3RequestListener = listener;
            FreezeDepositRequest request = new FreezeDepositRequest(freezeDepositStep3RequestListener);
            FibiNewDepositsFreezeDepositParams params = freezeDepositStep2Params;
            MutableLiveData step2LiveData = step2Data;
            String dStatus = "";
            DepositResponse depositResponse;
            String tsLogp;
            // Uses the same fallback as step two, but reads getTsLogp from the step-two response,
            // and an empty string is sent when any link is missing.
            if (step2LiveData == null || (depositResponse = (DepositResponse) step2LiveData.getValue()) == null || (tsLogp = depositResponse.getTsLogp()) == null) {
                tsLogp = "";
            }
            MutableLiveData step2LiveData2 = step2Data;
            if (step2LiveData2 != null) {
                DepositResponse depositResponse4 = (DepositResponse) step2LiveData2.getValue();
                if (depositResponse4 != null) {
                    String status = depositResponse4.getDStatus();
                    if (status != null) {
                        dStatus = status;
                    }
                }
            }
            params.setFreezeDepositUpdate(tsLogp, dStatus);
            request.setParams(freezeDepositStep2Params);
            execute(request);
        }
        return step3Data;
    }

    /**
     * postValue lets the callback run off the main thread; LiveData then delivers on the main
     * thread, and several quick posts may be merged into the latest one.
     */
    private final class Step3RequestListener implements ResponseCallback {

        public Step3RequestListener() {
            super();
        }

        @Override
        public void onResponse(BaseResponseData data) {
            DepositResponse response = (DepositResponse) data;
            step3Data.postValue(response);
        }
    }

    private final class Step2RequestListener implements ResponseCallback {

        public Step2RequestListener() {
            super();
        }

        @Override
        public void onResponse(BaseResponseData data) {
            DepositResponse response = (DepositResponse) data;
            step2Data.postValue(response);
        }
    }

    /**
     * step1Data is created before the request is sent, so it is non-null when this callback runs.
     */
    private final class Step1RequestListener implements ResponseCallback {

        public Step1RequestListener() {
            super();
        }

        @Override
        public void onResponse(BaseResponseData data) {
            DepositResponse response = (DepositResponse) data;
            step1Data.postValue(response);
        }
    }
}
