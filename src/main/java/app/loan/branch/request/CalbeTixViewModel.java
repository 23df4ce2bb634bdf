/*
 * Holds the data for the branch loan request steps and runs the loan requests behind them. Each
 * step has its own LiveData, created lazily on first access. The initial and step 3 loaders either
 * restore a parcel saved under EXTRA_DATA or send a CreditLoanCreate request whose callback posts
 * the result. Step 2 and step 3 requests fill their parameters from one shared
 * CreditLoanCreateParams, so values the fragments write there shape later requests. submitLoan
 * also routes the raw network result into one of two LiveData, depending on whether the response
 * reports a standard error.
 */
package app.loan.branch.request;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api.request.BaseRequest;

import app.loans.CreditLoanCreate;
import app.loans.CreditLoanCreateParams;
import app.network.NetworkViewModel;
import app.network2.RequestQueue;
import app.network.result.NetworkResult;

import com.evnenix.FibiApplication;
import com.evnenix.data.BaseResponseData;
import com.evnenix.data.loans.CalbeTixData;

public class CalbeTixViewModel extends NetworkViewModel {

    public MutableLiveData<CalbeTixData> initialLoanData;
    public MutableLiveData<CalbeTixData> step2LoanData;
    public MutableLiveData<CalbeTixData> step3LoanData;
    public CreditLoanCreateParams loanRepository;

    public CalbeTixViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Only the first call decides between restoring and requesting; later calls return the same
     * LiveData and ignore savedState. setValue publishes at once on the calling main thread.
     */
    public MutableLiveData<CalbeTixData> loadInitialData(Bundle savedState) {
        if (initialLoanData == null) {
            initialLoanData = new MutableLiveData<>();

            if (savedState == null) {
                CreditLoanCreate request = new CreditLoanCreate(new InitialLoadCallback());
                execute(request);
            } else {
                initialLoanData.setValue(savedState.getParcelable("EXTRA_DATA"));
            }
        }
        return initialLoanData;
    }

    public MutableLiveData<CalbeTixData> loadStep3Data(Bundle savedState) {
        if (step3LoanData == null) {
            step3LoanData = new MutableLiveData<>();

            // A fresh step 3 request takes its parameters from the shared params object returned
            // by getRepository.
            if (savedState == null) {
                CreditLoanCreate request = new CreditLoanCreate(new Step3LoadCallback());
                request.fillParams(getRepository());
                execute(request);
            } else {
                step3LoanData.setValue(savedState.getParcelable("EXTRA_DATA"));
            }
        }
        return step3LoanData;
    }

    /**
     * Each save method writes the current value of its own LiveData under the same key,
     * EXTRA_DATA. A LiveData with no value yet stores null.
     */
    public void saveInitialState(Bundle outState) {
        outState.putParcelable("EXTRA_DATA", initialLoanData.getValue());
    }

    public void saveStep2State(Bundle outState) {
        outState.putParcelable("EXTRA_DATA", step2LoanData.getValue());
    }

    public void saveStep3State(Bundle outState) {
        outState.putParcelable("EXTRA_DATA", step3LoanData.getValue());
    }

    /**
     * Created on first use, so every caller during this view model's life shares one instance.
     */
    public CreditLoanCreateParams getRepository() {
        if (loanRepository == null) {
            loanRepository = new CreditLoanCreateParams();
        }
        return loanRepository;
    }

    public MutableLiveData<CalbeTixData> fetchInitialLoanData() {
        return loadInitialData(null);
    }

    public ResponseCallback responseObserver;
    public MutableLiveData<NetworkResult> responseLiveData2;
    public LiveData<NetworkResult> getResponseLiveData() {
        if (responseLiveData2 == null) {
            responseLiveData2 = new MutableLiveData<>();
        }
        return responseLiveData2;
    }

    public MutableLiveData<CalbeTixData> getStep2LiveData() {
        if (step2LoanData == null) {
            step2LoanData = new MutableLiveData<>();
        }
        return step2LoanData;
    }

    /**
     * Like fetchInitialLoanData, this calls loadInitialData with no saved state. A request goes
     * out only if the initial LiveData does not exist yet.
     */
    public MutableLiveData<CalbeTixData> fetchLoanData() {

        return loadInitialData(null);
    }

    /**
     * Clears the step 2 value first, so its observers see null before the new result. The request
     * is queued directly on the session's RequestQueue. Step2LoadCallback posts the loan data,
     * while ResponseCallback receives the raw NetworkResult.
     */
    public void submitLoan() {

        if (step2LoanData != null) {
            step2LoanData.setValue(null);
        }

        CreditLoanCreate request = new CreditLoanCreate(new Step2LoadCallback());
        request.fillParams(getRepository());

        RequestQueue queue = ((FibiApplication) getApplication()).getSession();
        responseObserver = new ResponseCallback();
        request.setListener(responseObserver);

        queue.enqueue(request);
    }

    private class ResponseCallback implements BaseRequest.ResponseListener {
        @Override
        public void onResult(NetworkResult result) {

            BaseResponseData response = result.response;
            // Example: a result whose response reports hasStandardError goes to responseLiveData2.
            // A successful response, or a result with a null response, goes to responseLiveData
            // from the base class.
            MutableLiveData<NetworkResult> live = response != null && response.hasStandardError() ? responseLiveData2 : responseLiveData;
            live.postValue(result);
        }
    }

    /**
     * The loader callbacks use postValue, which may be called from any thread and hands the value
     * to the main thread for delivery.
     */
    private class InitialLoadCallback implements CreditLoanCreate.CreditLoanCallback {
        @Override
        public void onResult(CalbeTixData loanData) {
            initialLoanData.postValue(loanData);
        }
    }

    private class Step2LoadCallback implements CreditLoanCreate.CreditLoanCallback {
        @Override
        public void onResult(CalbeTixData loanData) {
            step2LoanData.postValue(loanData);
        }
    }

    private class Step3LoadCallback implements CreditLoanCreate.CreditLoanCallback {
        @Override
        public void onResult(CalbeTixData loanData) {
            step3LoanData.postValue(loanData);
        }
    }
}
