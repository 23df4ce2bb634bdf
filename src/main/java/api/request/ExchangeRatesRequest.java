/*
 * Sends "getExchangeRates" and relays the outcome to an ExchangeRatesListener: getData() goes to
 * onSuccess and the NetworkResult to onError.
 */
package api.request;

import app.network.result.NetworkResult;

import com.evnenix.data.ExchangeRatesData;

public class ExchangeRatesRequest extends BaseRequest<ExchangeRatesData> {

    public ExchangeRatesRequest.ExchangeRatesListener listener;

    public ExchangeRatesRequest(ExchangeRatesRequest.ExchangeRatesListener listener) {
        super(ExchangeRatesData.class, "getExchangeRates");
        this.listener = listener;
    }

    @Override
    public void deliverResult(NetworkResult errorResult) {
        if (listener != null)
            listener.onError(errorResult);
    }

    @Override
    public void deliverData() {
        // getData() is read before the null check, so it runs even when no listener will receive
        // the data.
        ExchangeRatesData data = getData();
        if (listener != null)
            listener.onSuccess(data);
    }

    public interface ExchangeRatesListener {

        void onSuccess(ExchangeRatesData data);

        void onError(NetworkResult errorResult);
    }
}
