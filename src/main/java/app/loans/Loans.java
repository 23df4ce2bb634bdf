/*
 * Requests "getLoans" with no parameters. It reports either the parsed LoansData through onSuccess
 * or the failure through onError, and a null callback turns both deliveries into no-ops.
 */
package app.loans;

import api.request.BaseRequest;
import app.network.result.NetworkResult;

import com.evnenix.data.loans.LoansData;

public class Loans extends BaseRequest<LoansData> {
    public LoansCallback callback;

    public interface LoansCallback {
        void onSuccess(LoansData data);
        void onError(NetworkResult error);
    }

    public Loans(LoansCallback callback) {
        super(LoansData.class, "getLoans");
        this.callback = callback;
    }

    @Override
    public void deliverResult(NetworkResult error) {
        if (callback != null) {
            callback.onError(error);
        }
    }

    @Override
    public void deliverData() {
        if (callback != null) {
            // The cast holds because LoansData.class was given to the superclass as the response
            // type.
            callback.onSuccess((LoansData) getResponseData());
        }
    }
}
