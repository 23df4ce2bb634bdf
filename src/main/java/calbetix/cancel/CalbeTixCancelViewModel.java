/*
 * Loads the cancel details of one loan item through two chained CancelCreditLoan requests. The
 * first reply supplies a timestamp and a shlvibud value, which are copied into the shared params
 * and sent in the second request. The second reply is filled with amount, payments, status and
 * proceed flag from the loan item, kept in cancelData for saving, and posted to cancelResult.
 */
package calbetix.cancel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.network.NetworkViewModel;
import app.loans.CancelCreditLoan;
import app.loans.LoanStatusItemParams;

import androidx.lifecycle.MutableLiveData;

import com.evnenix.data.loans.CalbeTixStatusesItemData;
import com.evnenix.data.loans.CancelCalbeTixData;

public class CalbeTixCancelViewModel extends NetworkViewModel {


    /**
     * Null until the second reply arrives or a restore reads it back from the bundle.
     */
    public CancelCalbeTixData cancelData;
    /**
     * Created once, by either load or restore. Later calls return the same LiveData and start
     * nothing new.
     */
    public MutableLiveData<CancelCalbeTixData> cancelResult;

    /**
     * Shared params object. The first handler adds timestamp and shlvibud to it before the second
     * request reuses it.
     */
    public LoanStatusItemParams cancelRequest;
    public CalbeTixStatusesItemData loanItem;


    public CalbeTixCancelViewModel(Application application) {
        super(application);
    }


    public MutableLiveData<CancelCalbeTixData> loadCancelData(CalbeTixStatusesItemData loanItem) {
        this.loanItem = loanItem;
        // Requests are sent only on the first call. A later call with another item still replaces
        // loanItem, which the final handler reads.
        if (cancelResult == null) {
            cancelResult = new MutableLiveData<>();
            cancelRequest = new LoanStatusItemParams(loanItem);
            // This local request shadows the field of the same name, so this.cancelRequest below
            // refers to the params object.
            CancelCreditLoan cancelRequest = new CancelCreditLoan(new LoanItemLoadHandler());
            cancelRequest.fillParams(this.cancelRequest);
            execute(cancelRequest);
        }
        return cancelResult;
    }

    public void saveCancelData(Bundle savedInstanceState) {
        // The key must match the one in restoreCancelData.
        savedInstanceState.putParcelable("EXTRA_DATA", cancelData);
    }

    public MutableLiveData<CancelCalbeTixData> restoreCancelData(Bundle savedInstanceState) {
        // If this view model already holds a LiveData, it is returned unchanged and the bundle is
        // ignored.
        if (cancelResult == null) {
            cancelResult = new MutableLiveData<>();
            if (savedInstanceState != null) {
                cancelData = savedInstanceState.getParcelable("EXTRA_DATA");
                // postValue sets the value on the main thread later, and observers receive it once
                // they are started.
                cancelResult.postValue(cancelData);
            }
        }
        return cancelResult;
    }



    private class LoanItemLoadHandler implements CancelCreditLoan.CancelCreditLoanCallback {

        @Override
        public void onSuccess(@Nullable CancelCalbeTixData data) {
            // Second stage: the same params, now carrying values from the first reply, go out with
            // the final handler.
            CancelCreditLoan request = new CancelCreditLoan(new CancelDataFillHandler());
            cancelRequest.timestamp = data.getTimestamp();
            cancelRequest.shlvibud = data.getShlvibud();
            request.fillParams(cancelRequest);
            execute(request);
        }
    }

    private class CancelDataFillHandler implements CancelCreditLoan.CancelCreditLoanCallback {

        @Override
        public void onSuccess(@Nullable CancelCalbeTixData data) {
            // Fields taken from the item passed to loadCancelData are copied into the reply.
            data.setApprovedAmount(loanItem.getApprovedAmount());
            data.setPayments(loanItem.getRequestedPeriodLength());
            data.setLoanStatus(loanItem.getStatus());
            data.setIsCanProceed(loanItem.isCanProceed());

            cancelData = data;
            // postValue may be called from any thread and sets the value on the main thread.
            cancelResult.postValue(data);
        }
    }
}
