package app.core.net.request;

import app.http.client.params.RequestParams;
import app.network.result.NetworkResult;

import api.request.BaseRequest;

import com.evnenix.data.SellBuyForexData;

/**
 * The foreign-currency buy/sell call: a rate quote for a currency and rate type, then the same
 * with an amount (the trade's details), for the operation "buy" or "sell". Answers with
 * SellBuyForexData; a success carrying a message, and every failure, go to onRateError.
 */
public class ServerRequest extends BaseRequest<SellBuyForexData> {

    public interface ResponseCallback {
        void onRateLoaded(SellBuyForexData data);
        void onRateError(NetworkResult result);
    }

    public ResponseCallback callback;
    public final RequestParams params;

    public ServerRequest(ResponseCallback callback) {
        // A guess: the code names no server method for this call; named after its answer
        // (SellBuyForexData), beside getForeignCurrencyAccount and getExchangeRates.
        super(SellBuyForexData.class, "sellBuyForex");
        this.callback = callback;
        params = getParams();
    }

    /**
     * A rate quote: the currency (IMTB), the rate type (ISUGSHAAR, "1" agreed rate, "2" transfers
     * rate: a guess) and the id of the last quoted rate (ITSLOGP), at the quote step (ISHLVIBUD "").
     */
    public void configure(boolean sellMode, boolean transfersRate, String rateId, String currencyId) {
        params.values.put("operation", sellMode ? "sell" : "buy");
        params.values.put("ISHLVIBUD", "");
        params.values.put("ISCHTEXT", "");
        params.values.put("IMTB", currencyId);
        params.values.put("ITSLOGP", rateId);
        params.values.put("IKAFTOR", "");
        params.values.put("ITIME", "");
        params.values.put("ISUGSHAAR", transfersRate ? "2" : "1");
    }

    /** The quote with an amount (ISCHTEXT): the step that answers with the trade's details. */
    public void configureWithAmount(boolean sellMode, boolean transfersRate, String rateId, String currencyId, double amount) {
        configure(sellMode, transfersRate, rateId, currencyId);
        params.values.put("ISCHTEXT", String.valueOf(amount));
    }

    /** The account traded from (sell mode); its keys IBANK, ISNIF, ICHESHBON are a guess. */
    public void configureAccount(String bankNumber, String branchNumber, String accountNumber) {
        params.values.put("IBANK", bankNumber);
        params.values.put("ISNIF", branchNumber);
        params.values.put("ICHESHBON", accountNumber);
    }

    @Override
    public void deliverResult(NetworkResult result) {
        if (callback != null) callback.onRateError(result);
    }

    @Override
    public void deliverData() {
        if (callback != null) callback.onRateLoaded(getData());
    }
}
