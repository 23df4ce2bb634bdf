/*
 * Holds the state of a two-step deposit withdrawal or renewal and runs its network requests.
 * startStep1 sends the first request, or restores its response from a saved bundle, and keeps the
 * parameters it built in stepParams. startStep2 reuses those parameters, adds two values from the
 * step-one response and sends the second request. Each step's LiveData is created once and
 * returned again on later calls, so a repeated call sends no second request. The two listener
 * classes post responses into the matching LiveData, which fragments observe.
 */
package app.deposit.withdrawal;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.MutableLiveData;

import app.account.AccountStatusResponse;
import app.account.AccountStatusResponse.AccountStatusInfo;
import app.deposits.WithdrawalOrRenewDepositRequest;
import app.network.NetworkViewModel;
import api.request.JsonGatewayRequest;
import api.request.ResponseCallback;

import com.evnenix.data.BaseResponseData;
import com.evnenix.network.requests.new_deposits.FibiNewDepositsWithdrawalOrRenewDepositParams;

import kotlin.jvm.internal.Intrinsics;

public final class DepositViewModel extends NetworkViewModel {
    /**
     * Created on the first startStep1 call and kept for later calls; startStep2 reads its current
     * value.
     */
    public MutableLiveData<AccountStatusResponse> step1Data;
    public MutableLiveData<AccountStatusResponse> step2Data;
    /**
     * Built by startStep1 on its network path, then updated and reused by startStep2; step two
     * throws if it was never built.
     */
    public FibiNewDepositsWithdrawalOrRenewDepositParams stepParams;
    public DepositViewModel.Step1RequestListener step1Listener;
    public DepositViewModel.Step2RequestListener step2Listener;
    /**
     * Set only on startStep1's network path, to "1" or "9"; it stays empty when step one is
     * restored from a bundle or never started.
     */
    public String depositType = "";

    /**
     * The first call decides everything. A saved bundle holding the step-one key sets that
     * response directly and sends no request; a missing bundle or key sends a request with type
     * "1" when isContinue is true and "9" otherwise. Later calls skip all of this and return the
     * same LiveData, so their arguments have no effect.
     */
    public final MutableLiveData<AccountStatusResponse> startStep1(Bundle savedInstanceState, String sugbaka, String depositNumber, boolean isContinue) {
        Intrinsics.checkParameterIsNotNull(sugbaka, "sugbaka");

        Intrinsics.checkParameterIsNotNull(depositNumber, "depositNumber");

        AccountStatusResponse responseObj = null;
        if (savedInstanceState != null) {
            responseObj = (AccountStatusResponse) savedInstanceState.getParcelable("WITHDRAWAL_EXTRA_STEP1_DATA");
        }

        if (step1Data == null) {
            this.step1Data = new MutableLiveData<>();
            if (responseObj != null) {
                MutableLiveData<AccountStatusResponse> liveData = step1Data;
                if (liveData == null) {
                    Intrinsics.throwNpe();
                }

                liveData.setValue(responseObj);
            } else {
                step1Listener = new Step1RequestListener();
                if (step1Listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("depositStep1RequestListener");
                }

                WithdrawalOrRenewDepositRequest request = new WithdrawalOrRenewDepositRequest(step1Listener);
                String type;

                // "1" renews the deposit, "9" withdraws it
                if (isContinue) {
                    type = "1";
                } else {

                    type = "9";
                }

                depositType = type;

                stepParams = new FibiNewDepositsWithdrawalOrRenewDepositParams(sugbaka, depositNumber, type);
                if (stepParams == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("depositStepParams");
                }

                request.setParams(stepParams);
                // The response arrives through Step1RequestListener, which posts it into
                // step1Data.
                execute(request);
            }
        }

        MutableLiveData<AccountStatusResponse> live = step1Data;
        if (live == null) {

            Intrinsics.throwNpe();

        }

        return live;
    }

    /**
     * Sends the second request once and returns its LiveData. Requires startStep1 to have built
     * stepParams first. If step1Data has no value yet, or its outTimeStamp or outRamatTipul is
     * null, an empty string is sent for that value.
     */
    public final MutableLiveData<AccountStatusResponse> startStep2() {

        if (step2Data == null) {

            step2Data = new MutableLiveData<>();
            step2Listener = new Step2RequestListener();

            if (step2Listener == null) {

                Intrinsics.throwUninitializedPropertyAccessException("depositStep2RequestListener");

            }

            WithdrawalOrRenewDepositRequest request = new WithdrawalOrRenewDepositRequest(step2Listener);
            FibiNewDepositsWithdrawalOrRenewDepositParams params = stepParams;
            if (params == null) {

                Intrinsics.throwUninitializedPropertyAccessException("depositStepParams");
            }

            String onePaymentDate = "";
            String repaymentTypeLine = "";

            if (step1Data != null) {

                AccountStatusResponse data = (AccountStatusResponse) step1Data.getValue();

                if (data != null) {

                    String value = ((AccountStatusInfo) data.message).outTimeStamp;

                    if (value != null) {

                        onePaymentDate = value;
                    }
                }
            }

            if (step1Data != null) {

                AccountStatusResponse data = (AccountStatusResponse) step1Data.getValue();
                if (data != null) {

                    String value = ((AccountStatusInfo) data.message).outRamatTipul;
                    if (value != null) {

                        repaymentTypeLine = value;
                    }
                }
            }

            // The step-one values go into the same params object built for step one, so step two
            // sends the original identifiers and type plus these two values.
            params.setWithdrawalOrRenew(onePaymentDate, repaymentTypeLine);
            params = stepParams;
            if (params == null) {
                Intrinsics.throwUninitializedPropertyAccessException("depositStepParams");
            }

            request.setParams(params);
            execute((JsonGatewayRequest) request);
        }

        MutableLiveData<AccountStatusResponse> live = step2Data;
        if (live == null) {

            Intrinsics.throwNpe();

        }

        return live;
    }

    /**
     * Returns the step-two LiveData, first setting the saved response when a bundle is given.
     * step2Data must already exist from startStep2, and a non-null bundle must contain the
     * step-two key, or this throws. setValue delivers at once, so this must be called on the main
     * thread.
     */
    public final MutableLiveData<AccountStatusResponse> restoreStep2(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            Parcelable restored = savedInstanceState.getParcelable("WITHDRAWAL_EXTRA_STEP2_DATA");
            if (restored == null) {
                Intrinsics.throwNpe();
            }

            AccountStatusResponse step2Response = (AccountStatusResponse) restored;
            MutableLiveData<AccountStatusResponse> liveData = step2Data;
            if (step2Data == null) {
                Intrinsics.throwNpe();
            }

            liveData.setValue(step2Response);
        }

        MutableLiveData<AccountStatusResponse> live = step2Data;
        if (step2Data == null) {
            Intrinsics.throwNpe();
        }

        return live;
    }


    public final String getDepositType() {
        return this.depositType;
    }


    /**
     * Uses postValue, which may be called from any thread and hands the response to observers on
     * the main thread.
     */
    private final class Step2RequestListener implements ResponseCallback {

        @Override
        public void onResponse(BaseResponseData response) {

            AccountStatusResponse step2Response = (AccountStatusResponse) response;
            MutableLiveData<AccountStatusResponse> live = DepositViewModel.this.step2Data;
            if (step2Data == null) {

                Intrinsics.throwNpe();

            }

            live.postValue(step2Response);
        }

        public Step2RequestListener() {
        }
    }

    /**
     * Same as Step2RequestListener, but for step1Data.
     */
    private final class Step1RequestListener implements ResponseCallback {

        @Override
        public void onResponse(BaseResponseData response) {

            AccountStatusResponse step1Response = (AccountStatusResponse) response;
            MutableLiveData<AccountStatusResponse> live = DepositViewModel.this.step1Data;
            if (step1Data == null) {

                Intrinsics.throwNpe();

            }

            live.postValue(step1Response);
        }

        public Step1RequestListener() {
        }
    }

    public DepositViewModel(Application application) {

        super(application);

        Intrinsics.checkParameterIsNotNull(application, "application");
    }
}
