/*
 * Sends a foreign securities purchase or sale call through the JsonToMf endpoint. Its parameters
 * are copied in by addParams, and the result comes back as ForeignSecuritiesPurchaseSaleData. The
 * two delivery hooks pass the data to onSuccess or the NetworkResult to onError, and a null
 * listener silences both.
 */
package api.request;

import androidx.annotation.NonNull;

import app.network.result.NetworkResult;

import app.http.client.params.RequestParams;

import com.evnenix.data.FibiJsonToMfData.ForeignSecuritiesPurchaseSaleData;
import com.evnenix.data.FibiJsonToMfData.ForeignSecuritiesPurchaseSaleParams;
import com.evnenix.data.FibiJsonToMfData.Param;

public class ForeignSecuritiesRequest
		extends BaseRequest<ForeignSecuritiesPurchaseSaleData>
{
	public ForeignSecuritiesListener listener;

	public interface ForeignSecuritiesListener
	{
		void onSuccess(final ForeignSecuritiesPurchaseSaleData data);

		void onError(final NetworkResult error);
	}

	/**
	 * Params are copied in list order, so a later Param replaces an earlier one with the same key,
	 * and so does any key already in the map.
	 */
	public void addParams(final ForeignSecuritiesPurchaseSaleParams params)
	{
		final RequestParams currentParams = this.getRequestParams();

		for (final Param param : params.getParams())
		{
			currentParams.values.put(param.getKey(), param.getValue());
		}
	}

	public ForeignSecuritiesRequest(@NonNull final ForeignSecuritiesListener listener)
	{
		super(ForeignSecuritiesPurchaseSaleData.class, "JsonToMf");

		this.listener = listener;
	}

	@Override
	public void deliverResult(final NetworkResult result)
	{
		if (this.listener != null)
		{
			this.listener.onError(result);
		}
	}

	@Override
	public void deliverData()
	{
		if (this.listener != null)
		{
			this.listener.onSuccess(this.getData());
		}
	}
}
