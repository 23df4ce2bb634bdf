/*
 * Holds four live data slots for the credit line flow. Each slot is filled by sending a
 * CreditLineRequest whose ResponseCallback posts the reply into it. The steps depend on each
 * other: the initial data comes first, then the mode data from loadByMode, then the calculation
 * from loadCalculation, and then the summary from loadQuote or loadSummary. Each step reads the
 * previous slot with getValue, which is null until that reply arrives. The summary is requested at
 * most once per view model, while the mode and calculation slots are replaced on every call.
 */
package app.creditline;

import android.app.Application;

import app.credit.response.CreditResponse;
import app.network.NetworkViewModel;
import api.request.BaseRequest;
import api.request.BaseResponseListener;
import app.core.network.request.creditline.CreditLineRequest;
import app.http.client.params.RequestParams;

import androidx.lifecycle.MutableLiveData;

import com.evnenix.data.BaseResponseData;
import com.evnenix.ui.credit_line.CreditLineActivity;

/**
 * View model
 */
public class CreditLineViewModel extends NetworkViewModel {

    /**
     * Created and requested once, by the first getInitialLiveData call; its cancel and update
     * actions choose the values sent in later requests.
     */
    public MutableLiveData<CreditResponse> initialLiveData;
    public MutableLiveData<CreditResponse> calculationLiveData;
    public MutableLiveData<CreditResponse> summaryLiveData;
    /**
     * Replaced on every loadByMode call, so observers of an earlier object never get newer
     * replies.
     */
    public MutableLiveData<CreditResponse> modeLiveData;

    /**
     * Returns the fresh live data at once, and the reply is posted into it later.
     */
    public MutableLiveData<CreditResponse> loadByMode(final CreditLineActivity.Mode mode) {

        // new live data for every call
        modeLiveData = new MutableLiveData<>();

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

        // Posts into whatever modeLiveData holds at this moment, which is the object loadByMode
        // has just created.
        final BaseRequest<CreditResponse> request = new CreditLineRequest(new ResponseCallback(modeLiveData));

        // Needs the initial reply to be present; with no value yet, getValue returns null and this
        // line throws.
        final String sugbaka = isCancelMode
                ? initialLiveData.getValue().getCancelAction()
                : initialLiveData.getValue().getUpdateAction();

        // add header to request
        final RequestParams params = request.getParams();
        // The chosen action goes under SUGBAKA and an empty string under IN-SHLVIBUD.
        params.values.put("SUGBAKA", sugbaka);
        params.values.put("IN-SHLVIBUD", "");

        execute(request);
    }

    /**
     * Shares its null check with loadQuote, so whichever of the two runs first sends the only
     * summary request and the other returns that same live data.
     */
    public MutableLiveData<CreditResponse> loadSummary() {

        // request summary only once
        if (summaryLiveData == null) {

            summaryLiveData = new MutableLiveData<>();

            final CreditResponse creditResponse = modeLiveData.getValue();
            final CreditLineRequest request = new CreditLineRequest(new ResponseCallback(summaryLiveData));

            // Combines the mode reply's shlavIbud and timestamp with the initial reply's cancel
            // action, and passes empty strings for the last two values.
            request.putHeadersWithMsgId(creditResponse.getShlavIbud(), initialLiveData.getValue().getCancelAction(),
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
    public MutableLiveData<CreditResponse> loadCalculation(final String amount, final boolean isCancelMode) {

        // set new calculation live data
        calculationLiveData = new MutableLiveData<>();

        // build the request
        final CreditLineRequest request = new CreditLineRequest(new ResponseCallback(calculationLiveData));

        // Cancel mode sends the fixed value "650"; otherwise the update action from the initial
        // reply is sent.
        final String sugbaka = isCancelMode ? "650" : initialLiveData.getValue().getUpdateAction();

        // Thousands separators are stripped from the amount, so "1,500,000" is sent as "1500000";
        // the mode reply must already be present.
        request.putHeaders(modeLiveData.getValue().getShlavIbud(), sugbaka,
                modeLiveData.getValue().getOutTimestamp(), amount.replaceAll(",", ""));

        execute(request);

        return calculationLiveData;
    }

    /**
     * Requests the summary of the calculated credit line, only once.
     *
     * @param isCreateMode whether the credit line is being created
     * @return the summary live data
     */
    public MutableLiveData<CreditResponse> loadQuote(final boolean isCreateMode) {

        // Built from the calculation reply, so loadCalculation must have finished before the first
        // call.
        if(summaryLiveData == null) {

            summaryLiveData = new MutableLiveData<>();
            final CreditResponse creditResponse = calculationLiveData.getValue();
            final CreditLineRequest request = new CreditLineRequest(new ResponseCallback(summaryLiveData));

            // Create mode sends "650"; otherwise the initial reply's update action is sent.
            final String sugbaka = isCreateMode ? "650" : initialLiveData.getValue().getUpdateAction();

            // The calculated total is sent with its commas removed, together with the reply's
            // shlavIbud, timestamp and MQ message id.
            request.putHeadersWithMsgId(creditResponse.getShlavIbud(), sugbaka, creditResponse.getOutTimestamp(),
                                        creditResponse.getCreditLineTotalAmount().replaceAll(",", ""),
                                        creditResponse.getMqMsgId());

            execute(request);
        }

        return summaryLiveData;
    }

    public MutableLiveData<CreditResponse> getInitialLiveData() {

        // Only the first call creates the live data and sends a request; later calls return the
        // same object.
        if (initialLiveData == null) {

            initialLiveData = new MutableLiveData<>();
            requestWithSugbaka(initialLiveData, "");
        }

        return initialLiveData;
    }

    /**
     * Unlike requestCreditLine, this posts into the live data it is given and sends the caller's
     * value as SUGBAKA.
     */
    public final void requestWithSugbaka(final MutableLiveData<CreditResponse> liveData, final String sugbaka) {

        final BaseRequest<CreditResponse> request = new CreditLineRequest(new ResponseCallback(liveData));

        // add header to request
        final RequestParams params = request.getParams();
        params.values.put("SUGBAKA", sugbaka);
        params.values.put("IN-SHLVIBUD", "");

        execute(request);
    }

    public MutableLiveData<CreditResponse> getModeLiveData() {
        return modeLiveData;
    }

    public MutableLiveData<CreditResponse> getCalculationLiveData() {

        return calculationLiveData;
    }

    public MutableLiveData<CreditResponse> getSummaryLiveData() {

        return summaryLiveData;
    }

    /**
     * Binds one request to the live data it fills.
     */
    private class ResponseCallback implements BaseResponseListener {

        public final MutableLiveData<CreditResponse> liveData;

        public ResponseCallback(MutableLiveData<CreditResponse> liveData) {
            this.liveData = liveData;
        }

        /**
         * postValue is used because it can be called from any thread and hands the value to the
         * main thread. A reply that is not a CreditResponse throws at the cast.
         */
        @Override
        public void onResponse(BaseResponseData responseData) {

            // assign the LD result so it should be able to react to it
            liveData.postValue((CreditResponse)responseData);
        }
    }

    /**
     * Takes the Application and passes it to NetworkViewModel.
     */
    @SuppressWarnings("WeakerAccess")
    public CreditLineViewModel(Application application) {

        super(application);
    }
}
