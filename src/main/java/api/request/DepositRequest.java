package api.request;

import app.http.client.params.RequestParams;
import app.network.result.NetworkResult;

import com.evnenix.data.MakeDepositData;

/**
 * Opening a deposit or a savings plan, in three steps: the product's limits (step one), the offer
 * for an amount, period and renewal choice (step two, repeated when the user changes one of them),
 * and the order (step three). Each step after the first sends back the time stamp the last answer
 * gave (I-T-S-LOGP). The method name and the keys other than those the screens put themselves
 * (I-SCHTEXT, I-TR-HAFKADA, I-CHIDUSH1, I-KINUY ...) are named nowhere in the code: they are a guess
 * from the neighbouring deposit calls (getDepositWithdrawal: I-SHLVIBUD, I-T-S-LOGP, SUGPIK;
 * getInterestInfo: SUGPIK).
 */
public class DepositRequest extends BaseRequest<MakeDepositData> {

    public interface DepositRequestCallback {
        void onSuccess(MakeDepositData data);

        void onError(NetworkResult result);
    }

    /** The step sent as I-SHLVIBUD (a guess, as above). */
    public enum RequestStep {
        STEP1("1"),
        STEP2("2"),
        STEP3("3");

        public String val;

        RequestStep(String val) {
            this.val = val;
        }

        public String getValue() {
            return val;
        }
    }

    public DepositRequestCallback callback;
    // the request's parameters, under the names the screens use
    public RequestParams params;
    public RequestParams body;

    public DepositRequest(DepositRequestCallback callback) {
        super(MakeDepositData.class, "getDepositDepositing");
        this.callback = callback;
        params = getParams();
        body = params;
    }

    /** Step one: the product's limits and balances. */
    public void loadDepositInfo(String sugpik, String sugbaka) {
        setStep(sugpik, sugbaka, RequestStep.STEP1);
    }

    public void setParams(String sugpik, String sugbaka) {
        setStep(sugpik, sugbaka, RequestStep.STEP1);
    }

    public void setStep(String sugpik, String sugbaka, RequestStep step) {
        params.values.put("SUGPIK", sugpik);
        params.values.put("SUGBAKA", sugbaka);
        params.values.put("I-SHLVIBUD", step.getValue());
    }

    /** Step two for a product with no period or renewal choice. */
    public void makeDeposit(String sugpik, String amount, String timeStamp) {
        putAmount(sugpik, amount, timeStamp, RequestStep.STEP2);
    }

    public void updateSavings(String sugpik, String amount, String timeStamp) {
        putAmount(sugpik, amount, timeStamp, RequestStep.STEP2);
    }

    /**
     * Step two with the renewal choice ("1" renew, "9" don't, "0" none) and the period, as an end
     * date (dd.MM.yyyy) or a number of days.
     */
    public void makeDepositWithPeriod(String sugpik, String amount, String timeStamp, String renewal, String date, String days) {
        putPeriod(sugpik, amount, timeStamp, renewal, date, days, RequestStep.STEP2);
    }

    public void updateDeposit(String sugpik, String amount, String timeStamp, String renewal, String date, String days) {
        putPeriod(sugpik, amount, timeStamp, renewal, date, days, RequestStep.STEP2);
    }

    /** Step three: the order, with the offer's values. */
    public void confirmDeposit(String sugpik, String amount, String timeStamp, String renewal, String date, String days) {
        putPeriod(sugpik, amount, timeStamp, renewal, date, days, RequestStep.STEP3);
    }

    /** Step two of a savings plan: amount, first deposit date and the plan's name. */
    public void setDepositDetails(String sugpik, String amount, String timeStamp, String date, String name) {
        putAmount(sugpik, amount, timeStamp, RequestStep.STEP2);
        params.values.put("I-TR-HAFKADA", date);
        params.values.put("I-KINUY", name == null ? "" : name);
    }

    private void putAmount(String sugpik, String amount, String timeStamp, RequestStep step) {
        params.values.put("SUGPIK", sugpik);
        params.values.put("I-SHLVIBUD", step.getValue());
        params.values.put("I-SCHTEXT", amount);
        params.values.put("I-T-S-LOGP", timeStamp);
    }

    private void putPeriod(String sugpik, String amount, String timeStamp, String renewal, String date, String days, RequestStep step) {
        putAmount(sugpik, amount, timeStamp, step);
        params.values.put("I-CHIDUSH1", renewal);
        params.values.put("I-TR-PRN", date);
        params.values.put("I-HF-DAYS", days);
    }

    @Override
    public void deliverData() {
        if (callback != null)
            callback.onSuccess(getData());
    }

    @Override
    public void deliverResult(NetworkResult result) {
        if (callback != null)
            callback.onError(result);
    }
}
