package app.creditline;

import android.app.Application;

import app.credit.response.CreditResponse;
import app.network.NetworkViewModel;
import api.request.BaseRequest;
import api.request.BaseResponseListener;
import app.core.network.request.credit.CreditLineRequest;
import app.http.client.params.RequestValues;

import b.q.r_2;

import com.evnenix.data.BaseResponseData;
import com.evnenix.ui.credit_line.CreditLineActivity;

/**
 * View model
 */
public class CreditLineViewModel extends NetworkViewModel {

    public r_2<CreditResponse> initialLiveData;
    public r_2<CreditResponse> calculationLiveData;
    public r_2<CreditResponse> summaryLiveData;
    public r_2<CreditResponse> modeLiveData;

    public r_2<CreditResponse> loadByMode(final CreditLineActivity.Mode mode) {

        // new live data for every call
        modeLiveData = new r_2<>();

        // run the operation for chosen mode
        switch (mode.ordinal()) {

            case 0:
                requestCreditLine(false);
                break;

            case 1:
                requestWithSugbaka(modeLiveData, "");
                break;

            case 2:
                requestCreditLine(true);
                break;
        }

        return modeLiveData;
    }

    public final void requestCreditLine(final boolean isCancelMode) {

        final BaseRequest<CreditResponse> request = new CreditLineRequest(new ResponseCallback(modeLiveData));

        final String sugbaka = isCancelMode
                ? initialLiveData.a().getCancelAction()
                : initialLiveData.a().getUpdateAction();

        // add header to request
        final RequestValues params = request.getParams();
        params.values.put("SUGBAKA", sugbaka);
        params.values.put("IN-SHLVIBUD", "");

        execute(request);
    }

    public r_2<CreditResponse> loadSummary() {

        // request summary only once
        if (summaryLiveData == null) {

            summaryLiveData = new r_2<>();

            final CreditResponse creditResponse = modeLiveData.a();
            final CreditLineRequest request = new CreditLineRequest(new ResponseCallback(summaryLiveData));

            request.putHeadersWithMsgId(creditResponse.getShlavIbud(), initialLiveData.a().getCancelAction(),
                                        creditResponse.getOutTimestamp(), "", "");

            execute(request);
        }

        return summaryLiveData;
    }

    /**
     * Contacts the server for the calculation of the credit line.
     *
     * @param amount selected amount
     * @param isCancelMode either cancel or update handler mode
     */
    public r_2<CreditResponse> loadCalculation(final String amount, final boolean isCancelMode) {

        // set new calculation live data
        calculationLiveData = new r_2<>();

        // build the request
        final CreditLineRequest request = new CreditLineRequest(new ResponseCallback(calculationLiveData));

        final String sugbaka = isCancelMode ? "650" : initialLiveData.a().getUpdateAction();

        request.putHeaders(modeLiveData.a().getShlavIbud(), sugbaka,
                modeLiveData.a().getOutTimestamp(), amount.replaceAll(",", ""));

        execute(request);

        return calculationLiveData;
    }

    /**
     * Requests the summary of the calculated credit line, only once.
     *
     * @param isCreateMode whether the credit line is being created
     * @return the summary live data
     */
    public r_2<CreditResponse> loadQuote(final boolean isCreateMode) {

        if(summaryLiveData == null) {

            summaryLiveData = new r_2<>();
            final CreditResponse creditResponse = calculationLiveData.a();
            final CreditLineRequest request = new CreditLineRequest(new ResponseCallback(summaryLiveData));

            final String sugbaka = isCreateMode ? "650" : initialLiveData.a().getUpdateAction();

            request.putHeadersWithMsgId(creditResponse.getShlavIbud(), sugbaka, creditResponse.getOutTimestamp(),
                                        creditResponse.getCreditLineTotalAmount().replaceAll(",", ""),
                                        creditResponse.getMqMsgId());

            execute(request);
        }

        return summaryLiveData;
    }

    public r_2<CreditResponse> getInitialLiveData() {

        if (initialLiveData == null) {

            initialLiveData = new r_2<>();
            requestWithSugbaka(initialLiveData, "");
        }

        return initialLiveData;
    }

    public final void requestWithSugbaka(final r_2<CreditResponse> liveData, final String sugbaka) {

        final BaseRequest<CreditResponse> request = new CreditLineRequest(new ResponseCallback(liveData));

        // add header to request
        final RequestValues params = request.getParams();
        params.values.put("SUGBAKA", sugbaka);
        params.values.put("IN-SHLVIBUD", "");

        execute(request);
    }

    public r_2<CreditResponse> getModeLiveData() {
        return modeLiveData;
    }

    public r_2<CreditResponse> getCalculationLiveData() {

        return calculationLiveData;
    }

    public r_2<CreditResponse> getSummaryLiveData() {

        return summaryLiveData;
    }

    private class ResponseCallback implements BaseResponseListener {

        public final r_2<CreditResponse> liveData;

        public ResponseCallback(r_2<CreditResponse> liveData) {
            this.liveData = liveData;
        }

        @Override
        public void onResponse(BaseResponseData responseData) {

            // assign the LD result so it should be able to react to it
            liveData.a((CreditResponse)responseData);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public CreditLineViewModel(Application application) {

        super(application);
    }
}
