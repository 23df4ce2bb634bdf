/*
 * Builds the "createCreditLoan" request from a CreditLoanCreateParams and passes the parsed
 * CalbeTixData to the callback's single onResult method. Values enter the request map one Pair at
 * a time through addParam.
 */
package app.loans;

import android.util.Pair;

import api.request.BaseRequest;

import app.http.client.params.RequestParams;

import com.evnenix.data.loans.CalbeTixData;

public class CreditLoanCreate extends BaseRequest<CalbeTixData> {
    public CreditLoanCallback callback;

    public interface CreditLoanCallback {
        void onResult(CalbeTixData data);
    }

    public CreditLoanCreate(CreditLoanCallback callback) {
        super(CalbeTixData.class, "createCreditLoan");
        this.callback = callback;

    }

    public final void addParam(Pair<String, String> param) {
        RequestParams requestParams = getRequestParams();
        requestParams.values.put(param.first, param.second);
    }

    @Override
    public void deliverData() {
        if (callback != null) {
            // Only the success path reaches the callback; the interface declares no error method.
            callback.onResult((CalbeTixData) getResponseData());
        }
    }

    public void fillParams(CreditLoanCreateParams params) {
        // This entry and the loan entry below arrive as whole Pairs, so their keys are chosen by
        // CreditLoanCreateParams rather than here.
        addParam(params.shlvibudPair());
        addParam(new Pair<>("I-MISPTASH", params.payments));
        addParam(new Pair<>("I-MATARA", params.purposeCode));
        addParam(new Pair<>("I-TS-HOLD", params.timestamp));

        addParam(params.loanPair());
        addParam(new Pair<>("I-TEL-NUM", params.telNum));
        addParam(new Pair<>("I-D-STATUS", params.statusCode));

        addParam(new Pair<>("I-AGREE-TSV", params.agreeTsv));
    }
}
