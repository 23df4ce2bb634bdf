/*
 * Sends "getCurrencies" and forwards the outcome to a CurrenciesListener: getData() goes to
 * onSuccess and the NetworkResult to onError. Nothing is forwarded when listener is null.
 */
package api.request;

import app.network.result.NetworkResult;

import com.evnenix.data.CurrenciesData;

public class CurrenciesRequest extends BaseRequest<CurrenciesData> {

	public CurrenciesListener listener;
	
	public CurrenciesRequest(CurrenciesListener listener) {
		super(CurrenciesData.class, "getCurrencies");
		this.listener = listener;
	}

	@Override
	public void deliverData() {
		if ( listener != null)
			listener.onSuccess(getData());
	}

	@Override
	public void deliverResult(NetworkResult result) {
		if ( listener != null)
			listener.onError(result); 
	}
	public interface CurrenciesListener {

		void onError(NetworkResult result);

		void onSuccess(CurrenciesData data);
	}
	
}
