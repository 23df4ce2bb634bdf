/*
 * Runs the two network requests of a deposit withdrawal cancellation and publishes each response
 * as LiveData. loadStep1 builds the shared params from requestType and the caller's string, then
 * either sends step 1 or reuses a step-1 response saved in a bundle. requestStep2 sends the same
 * params object with dStatus and tsLogp taken from the step-1 response, and restoreStep2 prefers a
 * saved step-2 response before falling back to requestStep2. Each LiveData is created once per
 * view model, so repeated calls return the cached result without sending again. loadStep1 must run
 * before step 2 because it creates cancelWithdrawalParams.
 */
package app.deposits.cancelwithdrawal;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.DepositResponse;
import app.network.NetworkViewModel;
import api.request.JsonGatewayRequest;
import api.request.ResponseCallback;
import app.deposits.CancelWithdrawalRequest;

import com.evnenix.data.BaseResponseData;
import com.evnenix.data.FibiJsonToMfData.FibSugbakaConstants;
import com.evnenix.network.requests.new_deposits.FibiNewDepositsCancelWithdrawalParams;

public final class CancelDepositViewModel extends NetworkViewModel {
    public FibiNewDepositsCancelWithdrawalParams cancelWithdrawalParams;
    public String requestType;
    /**
     * Null until loadStep1 first runs; requestStep2 reads it to fill in the step-2 params.
     */
    public MutableLiveData<DepositResponse> step1Result;
    public Step1Listener step1Listener;
    public MutableLiveData<DepositResponse> step2Result;
    public Step2Listener step2Listener;

    /**
     * postValue lets the network callback deliver from any thread; observers receive the value on
     * the main thread.
     */
    private final class Step1Listener implements ResponseCallback {
        public Step1Listener() {
        }

        @Override
        public void onResponse(BaseResponseData baseResponseData) {
            DepositResponse depositResponse = (DepositResponse) baseResponseData;
            MutableLiveData<DepositResponse> mutableLiveData = CancelDepositViewModel.this.step1Result;
            mutableLiveData.postValue(depositResponse);
        }
    }

    private final class Step2Listener implements ResponseCallback {
        public Step2Listener() {
        }

        @Override
        public void onResponse(BaseResponseData baseResponseData) {
            DepositResponse depositResponse = (DepositResponse) baseResponseData;
            MutableLiveData<DepositResponse> mutableLiveData = CancelDepositViewModel.this.step2Result;
            mutableLiveData.postValue(depositResponse);
        }
    }

    public CancelDepositViewModel(Application application) {
        super(application);
        // One request type is used for both steps; the steps differ only in the values set on the
        // params.
        this.requestType = FibSugbakaConstants.NEW_DEPOSITS_CANCEL_WITHDRAWAL_SUGBAKA.toString();
    }

    /**
     * Only the first call does any work. Later calls return the same LiveData and ignore both
     * arguments. With a saved response, no request is sent, but the params are still rebuilt so
     * step 2 can be sent later.
     */
    public final MutableLiveData<DepositResponse> loadStep1(Bundle bundle, String str) {
        DepositResponse depositResponse = bundle != null ? (DepositResponse) bundle.getParcelable("CANCEL_WITHDRAWAL_EXTRA_STEP1_DATA") : null;
        if (this.step1Result == null) {
            this.step1Result = new MutableLiveData<>();
            if (depositResponse == null) {
                this.step1Listener = new Step1Listener();
                Step1Listener step1Listener = this.step1Listener;
                JsonGatewayRequest<FibiNewDepositsCancelWithdrawalParams, DepositResponse.DepositInfo, DepositResponse> cancelWithdrawalRequest = new CancelWithdrawalRequest(step1Listener);
                this.cancelWithdrawalParams = new FibiNewDepositsCancelWithdrawalParams(this.requestType, str);
                FibiNewDepositsCancelWithdrawalParams fibiNewDepositsCancelWithdrawalParams = this.cancelWithdrawalParams;
                cancelWithdrawalRequest.setParams(fibiNewDepositsCancelWithdrawalParams);
                execute(cancelWithdrawalRequest);
            } else {
                this.cancelWithdrawalParams = new FibiNewDepositsCancelWithdrawalParams(this.requestType, str);
                MutableLiveData<DepositResponse> mutableLiveData = this.step1Result;
                // setValue is used here because this runs on the caller's thread, which observers
                // from the UI expect to be the main thread.
                mutableLiveData.setValue(depositResponse);
            }
        }
        return this.step1Result;
    }

    /**
     * With a saved step-2 response, it creates the LiveData and sets that value, and no request is
     * sent. With no bundle and no cached LiveData, it falls through to requestStep2.
     */
    public final MutableLiveData<DepositResponse> restoreStep2(Bundle bundle) {
        if (bundle != null) {
            Parcelable parcelable = bundle.getParcelable("CANCEL_WITHDRAWAL_EXTRA_STEP2_DATA");
            DepositResponse depositResponse = (DepositResponse) parcelable;
            if (this.step2Result == null && depositResponse != null) {
                this.step2Result = new MutableLiveData<>();
            }
            MutableLiveData<DepositResponse> mutableLiveData = this.step2Result;
            if (mutableLiveData != null) {
                mutableLiveData.setValue(depositResponse);
            }
        }
        // Reached with a null LiveData only when neither a cached LiveData nor a saved response
        // exists.
        if (this.step2Result == null) {
            requestStep2();
        }
        return this.step2Result;
    }

    // Sends the second step with values from the first step's response, empty when missing
    public final MutableLiveData<DepositResponse> requestStep2() {
        // This guard makes step 2 go out at most once per view model instance.
        if (this.step2Result == null) {
            this.step2Result = new MutableLiveData<>();
            this.step2Listener = new Step2Listener();
            Step2Listener step2Listener = this.step2Listener;
            JsonGatewayRequest<FibiNewDepositsCancelWithdrawalParams, DepositResponse.DepositInfo, DepositResponse> cancelWithdrawalRequest = new CancelWithdrawalRequest(step2Listener);
            // This relies on cancelWithdrawalParams having been built by loadStep1.
            FibiNewDepositsCancelWithdrawalParams fibiNewDepositsCancelWithdrawalParams2 = this.cancelWithdrawalParams;
            LiveData<DepositResponse> liveData = this.step1Result;
            // Both values default to empty strings, so a missing step-1 response still sends a
            // request rather than failing here.
            String tsLogp = "";
            DepositResponse value;
            String dStatus;
            // The chain stops at the first null. For example, if step1Result exists but holds no
            // value yet, value is null and dStatus becomes "".
            if (liveData == null || (value = liveData.getValue()) == null || (dStatus = value.getDStatus()) == null) {
                dStatus = "";
            }
            LiveData<DepositResponse> liveData2 = this.step1Result;
            if (liveData2 != null) {
                DepositResponse value2 = liveData2.getValue();
                if (value2 != null) {
                    String tsLogp2 = value2.getTsLogp();
                    if (tsLogp2 != null) {
                        tsLogp = tsLogp2;
                    }
                }
            }
            // This mutates the same params object built in loadStep1, adding the step-1 values to
            // requestType and the original string.
            fibiNewDepositsCancelWithdrawalParams2.setCancelWithdrawal(dStatus, tsLogp);
            FibiNewDepositsCancelWithdrawalParams fibiNewDepositsCancelWithdrawalParams3 = this.cancelWithdrawalParams;
            cancelWithdrawalRequest.setParams(fibiNewDepositsCancelWithdrawalParams3);
            execute(cancelWithdrawalRequest);
        }
        return this.step2Result;
    }
}
