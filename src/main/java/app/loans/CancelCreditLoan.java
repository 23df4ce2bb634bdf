/*
 * Builds the "deleteCreditLoan" request from a LoanStatusItemParams and passes the parsed
 * CancelCalbeTixData to the callback's single onSuccess method. Parameters enter the request map
 * one key–value Pair at a time through addParam, so fillParams must run before the request is
 * sent.
 */
package app.loans;

import android.util.Pair;

import api.request.BaseRequest;

import app.http.client.params.RequestParams;

import com.evnenix.data.loans.CancelCalbeTixData;

public class CancelCreditLoan extends BaseRequest<CancelCalbeTixData> {
    public CancelCreditLoanCallback callback;

    public interface CancelCreditLoanCallback {
        void onSuccess(CancelCalbeTixData data);
    }

    public CancelCreditLoan(CancelCreditLoanCallback callback) {
        super(CancelCalbeTixData.class, "deleteCreditLoan");
        this.callback = callback;
    }

    /**
     * A null Pair throws NullPointerException when its fields are read.
     */
    public final void addParam(Pair<String, String> param) {
        RequestParams requestParams = getRequestParams();
        requestParams.values.put(param.first, param.second);
    }

    @Override
    public void deliverData() {
        if (callback != null) {
            callback.onSuccess((CancelCalbeTixData) getResponseData());
        }
    }

    public void fillParams(LoanStatusItemParams params) {
        addParam(params.shlvibudPair());  // I-SHLVIBUD
        // These four values come from the status item. The shlvibud and timestamp values are empty
        // strings unless the caller changed them after building LoanStatusItemParams.
        addParam(new Pair<>("I-MISPAR-BAKASHA", params.requestNumber));
        addParam(new Pair<>("I-TAARICH-BAKASHA", params.requestDate));
        addParam(new Pair<>("I-MATRAT-ASHRAI", params.loanType));
        addParam(new Pair<>("I-SCHUM-BAKASHA", params.amount));
        addParam(new Pair<>("I-TS-KFILUT", params.timestamp));
    }
}
