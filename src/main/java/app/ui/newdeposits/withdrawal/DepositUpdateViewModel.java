/*
 * Runs a three-request deposit update. Each step sends an UpdateDepositRequest built on one shared
 * params object and publishes the response through its own LiveData. loadStep1 creates the params
 * and either sends the first request or restores a saved response. loadStep2 adds the amount, the
 * date and two values from the step 1 response, and loadStep3 adds the same two values taken from
 * the step 2 response. Inner callbacks post each answer to the matching LiveData, so they need not
 * run on the main thread. restoreStep2 and restoreStep3 refill the later steps from a saved
 * bundle.
 */
package app.ui.newdeposits.withdrawal;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.lifecycle.MutableLiveData;

import app.account.DepositResponse;
import app.network.NetworkViewModel;
import app.core.network.request.ApiRequest;
import api.request.ResponseCallback;
import app.deposits.UpdateDepositRequest;

import com.evnenix.data.BaseResponseData;
import com.evnenix.network.requests.new_deposits.FibiNewDepositsUpdateDepositParams;

/**
 * Manage the state throughout the update deposit flow.
 */
public final class DepositUpdateViewModel extends NetworkViewModel {

    /**
     * Created only by loadStep1. loadStep2 and loadStep3 change and resend
     * this same object, so they need it to be set first.
     */
    public FibiNewDepositsUpdateDepositParams updateParams;

    /**
     * Each stays null until its load or restore method creates it. The callbacks throw if their
     * LiveData is still null when an answer arrives.
     */
    public MutableLiveData<DepositResponse> step1Data;
    public MutableLiveData<DepositResponse> step2Data;
    public MutableLiveData<DepositResponse> step3Data;

    public Step1RequestListener step1Listener;
    public Step2RequestListener step2Listener;
    public Step3RequestListener step3Listener;


    public DepositUpdateViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Only the first call does work. Later calls return the existing LiveData and send nothing,
     * even when called with other arguments.
     */
    public final MutableLiveData<DepositResponse> loadStep1(@Nullable Bundle savedInstance,
                                                @NonNull String sugbaka,
                                                @NonNull String depositNumber) {
        DepositResponse savedData = null;
        if (savedInstance != null) {
            Parcelable parcelable = savedInstance.getParcelable("UPDATE_DEPOSIT_EXTRA_STEP1_DATA");
            savedData = (DepositResponse) parcelable;
        }
        if (step1Data == null) {
            step1Data = new MutableLiveData<>();
            // A saved step 1 response replaces the network call. In that case no request is sent,
            // but updateParams is still created.
            if (savedData == null) {
                step1Listener = new Step1RequestListener();
                ApiRequest<FibiNewDepositsUpdateDepositParams, DepositResponse.DepositInfo, DepositResponse> request = new UpdateDepositRequest(step1Listener);
                updateParams = new FibiNewDepositsUpdateDepositParams(sugbaka, depositNumber);
                request.setParams(updateParams);
                execute(request);
            } else {
                step1Data.setValue(savedData);
                updateParams = new FibiNewDepositsUpdateDepositParams(sugbaka, depositNumber);
            }
        }
        return step1Data;
    }

    /**
     * Unlike steps 1 and 3, every call replaces step2Data with a new LiveData and sends a new
     * request. Observers of an earlier LiveData never receive the new answer.
     */
    public final MutableLiveData<DepositResponse> loadStep2(@NonNull String depositAmount,
                                                @NonNull String depositDate) {
        step2Data = new MutableLiveData<>();

        step2Listener = new Step2RequestListener();
        ApiRequest<FibiNewDepositsUpdateDepositParams, DepositResponse.DepositInfo, DepositResponse> request = new UpdateDepositRequest(step2Listener);

        // wire up parameters
        FibiNewDepositsUpdateDepositParams params = updateParams;

        // Grouping commas are stripped, so "12,500" is sent as "12500".
        String amountString = depositAmount.replace(",", "");

        // Both values fall back to the empty string when step 1 has no response yet or the field
        // is null.
        String sugbaka = "";
        String status1 = "";

        if (step1Data != null) {
            DepositResponse response = step1Data.getValue();
            if (response != null) {
                String dStatus = response.getDStatus();
                if (dStatus != null) {
                    sugbaka = dStatus;
                }
            }
        }

        if (step1Data != null) {
            DepositResponse response2 = step1Data.getValue();
            if (response2 != null) {
                String liTsLogP = response2.getTsLogp();
                if (liTsLogP != null) {
                    status1 = liTsLogP;
                }
            }
        }
        // This is the same object that loadStep3 later modifies and sends again.
        params.setUpdateDeposit(amountString, depositDate, sugbaka, status1);

        FibiNewDepositsUpdateDepositParams object = updateParams;
        request.setParams(object);
        execute(request);

        return step2Data;
    }

    /**
     * With a bundle, it creates step2Data when needed and sets the saved response if present.
     * Without a bundle and without an earlier loadStep2, it throws. It uses setValue, so it must
     * be called on the main thread.
     */
    @NonNull
    public final MutableLiveData<DepositResponse> restoreStep2(@Nullable Bundle bundle) {
        if (bundle != null) {
            String key = "UPDATE_DEPOSIT_EXTRA_STEP2_DATA";
            Parcelable savedInstance = bundle.getParcelable(key);
            DepositResponse object = (DepositResponse) savedInstance;
            if (step2Data == null) step2Data = new MutableLiveData<>();
            if (object != null) step2Data.setValue(object);
        }
        if (step2Data != null)
            return step2Data;
        else {
            throw new NullPointerException();
        }
    }

    @NonNull
    public final MutableLiveData<DepositResponse> restoreStep3(@Nullable Bundle bundle) {
        if (bundle != null) {
            String key = "UPDATE_DEPOSIT_EXTRA_STEP3_DATA";
            Parcelable savedInstance = bundle.getParcelable(key);
            DepositResponse object = (DepositResponse) savedInstance;
            if (step3Data == null) step3Data = new MutableLiveData<>();
            if (object != null) step3Data.setValue(object);
        }
        if (step3Data != null)
            return step3Data;
        else {
            throw new NullPointerException();
        }
    }

    /**
     * Guarded like loadStep1, so only the first call sends a request. Its two status values come
     * from the step 2 response; without a step 2 answer, both are sent as empty strings.
     */
    public final MutableLiveData<DepositResponse> loadStep3() {
        if (step3Data == null) {
            step3Data = new MutableLiveData<>();

            step3Listener = new Step3RequestListener();
            ApiRequest<FibiNewDepositsUpdateDepositParams, DepositResponse.DepositInfo, DepositResponse> request = new UpdateDepositRequest(step3Listener);

            FibiNewDepositsUpdateDepositParams params = updateParams;

            String sugbaka = "";
            String status1 = "";

            if (step2Data != null) {
                DepositResponse response = step2Data.getValue();
                if (response != null) {
                    String dStatus = response.getDStatus();
                    if (dStatus != null) {
                        sugbaka = dStatus;
                    }
                }
            }

            if (step2Data != null) {
                DepositResponse response2 = step2Data.getValue();
                if (response2 != null) {
                    String liTsLogP = response2.getTsLogp();
                    if (liTsLogP != null) {
                        status1 = liTsLogP;
                    }
                }
            }

            params.setUpdateDepositStatus(sugbaka, status1);
            request.setParams(updateParams);
            execute(request);
        }
        if (step3Data != null) {
            return step3Data;
        } else {
            throw new NullPointerException();
        }
    }


    //region Network layer

    private final class Step1RequestListener implements ResponseCallback {

        /**
         * The cast throws if the request delivers another response type. postValue hands the value
         * to the main thread, so if several answers arrive before delivery, observers see only the
         * last one.
         */
        @Override
        public void onResponse(BaseResponseData data) {
            DepositResponse depositResponse = (DepositResponse) data;
            MutableLiveData<DepositResponse> liveData = step1Data;
            if (liveData == null) {
                throw new NullPointerException();
            }
            liveData.postValue(depositResponse);
        }
    }

    private final class Step2RequestListener implements ResponseCallback {
        /**
         * Reads step2Data only when the answer arrives, so if loadStep2 ran again meanwhile, the
         * answer lands in the newest LiveData.
         */
        @Override
        public void onResponse(BaseResponseData data) {
            DepositResponse depositResponse = (DepositResponse) data;
            MutableLiveData<DepositResponse> liveData = step2Data;
            if (liveData == null) {
                throw new NullPointerException();
            }
            liveData.postValue(depositResponse);
        }
    }

    private final class Step3RequestListener implements ResponseCallback {
        @Override
        public void onResponse(BaseResponseData data) {
            DepositResponse depositResponse = (DepositResponse) data;
            MutableLiveData<DepositResponse> liveData = step3Data;
            if (liveData != null) {
                liveData.postValue(depositResponse);
            } else {
                throw new NullPointerException();
            }
        }
    }

    //endregion

}
