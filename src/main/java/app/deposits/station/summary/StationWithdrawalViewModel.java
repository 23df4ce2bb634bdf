/*
 * Runs the three server steps of the station withdrawal flow and hands each step's response to the
 * screens as LiveData. loadStep1 builds one params object from sugbakaId and the deposit number,
 * then either requests step 1 or reuses a saved response. loadStep2 adds the amount, the
 * withdrawal type and step 1's hdTSLogp to that object and sends it. loadStep3 adds step 2's
 * hdTSLogp and sends it again. Later steps change the object step 1 created, so the calls must
 * come in order 1, 2, 3, and each step's listener posts its response into that step's LiveData.
 */
package app.deposits.station.summary;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.account.AccountResponse;
import app.network.NetworkViewModel;
import app.core.network.request.ApiRequest;
import api.request.ResponseCallback;
import app.deposits.StationWithdrawalRequest;

import com.evnenix.data.BaseResponseData;
import com.evnenix.data.FibiJsonToMfData.FibSugbakaConstants;
import com.evnenix.network.requests.new_deposits.FibiNewDepositsStationWithdrawalParams;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

/**
 * ViewModel used to retrieve station Withdrawal data using LiveData.
 */
public final class StationWithdrawalViewModel extends NetworkViewModel {

    private Step1RequestListener step1Listener;
    private Step2RequestListener step2Listener;
    private Step3RequestListener step3Listener;
    @Nullable
    private MutableLiveData<AccountResponse> step1Data;
    @Nullable
    private MutableLiveData<AccountResponse> step2Data;
    @Nullable
    private MutableLiveData<AccountResponse> step3Data;
    /**
     * One params object is shared by every step. loadStep1 creates it, and loadStep2 and loadStep3
     * add their fields to it before sending it, so it must exist before either of them runs.
     */
    private FibiNewDepositsStationWithdrawalParams withdrawalParams;
    private String withdrawalType;
    /**
     * Set to the withdrawal-station constant in the constructor. setSugbakaId only affects params
     * that a later loadStep1 call builds.
     */
    @NonNull
    private String sugbakaId;


    public StationWithdrawalViewModel(@NonNull Application application) {
        super(application);
        sugbakaId = FibSugbakaConstants.NEW_DEPOSITS_WITHDRAWAL_STATION_SUGBAKA.toString();
    }

    public final void setSugbakaId(@NonNull String sugbakaId) {
        this.sugbakaId = sugbakaId;
    }


    /**
     * Only the first call does any work. Later calls return the same LiveData without reading the
     * bundle or sending another request.
     */
    public final MutableLiveData<AccountResponse> loadStep1(@Nullable Bundle savedInstanceState, @NonNull String depositNumber) {
        AccountResponse stationData = null;
        if (savedInstanceState != null) {
            stationData = (AccountResponse) savedInstanceState.getParcelable("WITHDRAWAL_EXTRA_STEP1_DATA");
        }

        if (step1Data == null) {
            step1Data = new MutableLiveData<>();
            // With no saved response, the request runs, and Step1RequestListener delivers the
            // result later through postValue.
            if (stationData == null) {
                step1Listener = new StationWithdrawalViewModel.Step1RequestListener();
                ApiRequest<FibiNewDepositsStationWithdrawalParams, AccountResponse.AccountInfo, AccountResponse> request1 =
                        new StationWithdrawalRequest(step1Listener);
                withdrawalParams = new FibiNewDepositsStationWithdrawalParams(sugbakaId, depositNumber);
                FibiNewDepositsStationWithdrawalParams params = withdrawalParams;
                request1.setParams(params);
                super.execute(request1);
            } else {
                // The params are rebuilt even when restoring, because steps 2 and 3 depend on
                // them. setValue delivers the saved response at once, on the calling thread.
                withdrawalParams = new FibiNewDepositsStationWithdrawalParams(sugbakaId, depositNumber);
                MutableLiveData<AccountResponse> data = step1Data;
                data.setValue(stationData);
            }
        }
        return step1Data;
    }

    /**
     * Unlike step 1, every call makes a new LiveData and a new request. Calling again sends
     * another request, and observers of the earlier LiveData get nothing more.
     */
    public final MutableLiveData<AccountResponse> loadStep2(@NonNull String withdrawalAmount, boolean fullWithdrawal) {

        // A full withdrawal is sent as type "2", a partial one as "1".
        this.withdrawalType = fullWithdrawal ? "2" : "1";
        this.step2Data = new MutableLiveData<>();
        this.step2Listener = new Step2RequestListener();
        ApiRequest<FibiNewDepositsStationWithdrawalParams, AccountResponse.AccountInfo, AccountResponse> request =
                new StationWithdrawalRequest(this.step2Listener);

        String amount;
        // A full withdrawal sends an empty amount and ignores withdrawalAmount.
        if (fullWithdrawal) {
            amount = "";
        } else {
            if (fullWithdrawal) {
                throw new NoWhenBranchMatchedException();
            }

            // Thousands separators are removed, so "1,250.50" becomes "1250.50".
            amount = StringsKt.replace(withdrawalAmount, ",", "",
                                        false);
        }

        // Falls back to "" when step 1 has no response yet or its hdTSLogp is null.
        String stationId = "";
        if (step1Data != null) {
            AccountResponse data = step1Data.getValue();
            if (data != null) {
                String value = ((AccountResponse.AccountInfo) data.message).hdTSLogp;
                if (value != null)
                    stationId = value;
            }
        }

        // Changes the shared params, so loadStep3 later sends these values again along with its
        // own update.
        this.withdrawalParams.setStationWithdrawal(amount, stationId, this.withdrawalType);
        FibiNewDepositsStationWithdrawalParams params = this.withdrawalParams;

        request.setParams(params);
        this.execute(request);
        return this.step2Data;

    }

    /**
     * Runs at most once per ViewModel. Later calls return the same LiveData, whether it was filled
     * by the request or by restoreStep3.
     */
    public final MutableLiveData<AccountResponse> loadStep3() {

        if (step3Data == null) {
            step3Data = new MutableLiveData<>();
            step3Listener = new Step3RequestListener();
            ApiRequest<FibiNewDepositsStationWithdrawalParams, AccountResponse.AccountInfo, AccountResponse> request =
                    new StationWithdrawalRequest(step3Listener);

            FibiNewDepositsStationWithdrawalParams params = withdrawalParams;

            // Taken from step 2's response, falling back to "" exactly as in loadStep2.
            String stationId = "";
            if (step2Data != null) {
                AccountResponse data = step2Data.getValue();
                if (data != null) {
                    String value = ((AccountResponse.AccountInfo) data.message).hdTSLogp;
                    if (value != null)
                        stationId = value;
                }
            }
            params.setStationWithdrawalUpdate(stationId);
            params = withdrawalParams;
            request.setParams(params);
            super.execute(request);
        }
        return step3Data;
    }


    /**
     * API Request Listener for the first step(Step 1) receiving deposit data asynchronously with LiveData.
     */
    private final class Step1RequestListener implements ResponseCallback {

        public Step1RequestListener() {
        }

        /**
         * API data response is returned.
         */
        @Override
        public void onResponse(BaseResponseData response) {
            AccountResponse stationData = (AccountResponse) response;
            MutableLiveData<AccountResponse> tmp = step1Data;

            // postValue is used because the callback may arrive off the main thread. Observers
            // receive the latest posted value on the main thread.
            tmp.postValue(stationData);
        }
    }

    /**
     * API Request Listener for step2 receiving deposit data asynchronously with LiveData.
     */
    private final class Step2RequestListener implements ResponseCallback {

        public Step2RequestListener() {
        }

        /**
         * API data response is returned.
         */
        @Override
        public void onResponse(BaseResponseData response) {
            AccountResponse data = (AccountResponse) response;
            MutableLiveData<AccountResponse> tmp = step2Data;
            tmp.postValue(data);
        }
    }

    /**
     * API Request Listener for step3 receiving deposit data asynchronously with LiveData.
     */
    private final class Step3RequestListener implements ResponseCallback {

        public Step3RequestListener() {
        }


        /**
         * API data response is returned.
         */
        @Override
        public void onResponse(BaseResponseData response) {
            AccountResponse data = (AccountResponse) response;
            MutableLiveData<AccountResponse> tmp = step3Data;
            tmp.postValue(data);
        }
    }

    /**
     * Puts a saved step 2 response into the existing LiveData. With no bundle, step2Data is
     * returned unchanged.
     */
    public final MutableLiveData<AccountResponse> restoreStep2(@Nullable Bundle savedInstance) {
        if (savedInstance != null) {
            Parcelable parcelable = savedInstance.getParcelable("WITHDRAWAL_EXTRA_STEP2_DATA");

            AccountResponse response = (AccountResponse) parcelable;
            MutableLiveData<AccountResponse> data = step2Data;

            data.setValue(response);
        }

        return step2Data;
    }

    /**
     * The summary fragment calls this from onCreate and observes the result. The saved response is
     * read under the key "WITHDRAWAL_EXTRA_STEP3_PARAMS", and with no bundle step3Data is returned
     * unchanged.
     */
    public final MutableLiveData<AccountResponse> restoreStep3(@Nullable Bundle savedInstance) {
        if (savedInstance != null) {
            Parcelable parcelable = savedInstance.getParcelable("WITHDRAWAL_EXTRA_STEP3_PARAMS");

            AccountResponse response = (AccountResponse) parcelable;
            MutableLiveData<AccountResponse> data = step3Data;

            data.setValue(response);
        }

        return step3Data;
    }
}
