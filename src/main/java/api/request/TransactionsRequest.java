/*
 * Requests TransactionsData for a single day and account type. The caller builds it with a
 * listener, then calls setDateRange to fill the RequestParams map. The overridden hooks forward
 * the data to onSuccess or the NetworkResult to onError.
 */
package api.request;

import androidx.annotation.NonNull;

import app.network.result.NetworkResult;

import app.http.client.params.RequestParams;

import com.evnenix.data.TransactionsData;

public class TransactionsRequest
		extends BaseRequest<TransactionsData>
{
	public TransactionsListener listener;

	public interface TransactionsListener
	{
		void onSuccess(final TransactionsData transactionsData);

		void onError(final NetworkResult error);
	}

	public TransactionsRequest(@NonNull final TransactionsListener listener)
	{
		super(TransactionsData.class, "getTransactions");

		this.listener = listener;
	}

	/**
	 * Despite their names, fromYear, toMonth and untilDayOfMonth are the year, month and day of
	 * one date, and each is written to both the I-FROM and the I-TILL key.
	 */
	public void setDateRange(@NonNull final String fromYear,
	                         @NonNull final String toMonth,
	                         @NonNull final String untilDayOfMonth,
	                         @NonNull final String accountWzaType)
	{
		final RequestParams requestParams = this.getRequestParams();

		// The same day is used as both start and end of the range
		requestParams.values.put("I-FROM-YY", fromYear);
		requestParams.values.put("I-FROM-MM", toMonth);
		requestParams.values.put("I-FROM-DD", untilDayOfMonth);

		requestParams.values.put("I-TILL-YY", fromYear);
		requestParams.values.put("I-TILL-MM", toMonth);
		requestParams.values.put("I-TILL-DD", untilDayOfMonth);

		// I-SCH1 carries the account type, and I-S-TZG is always sent as "1" whatever the caller
		// passes.
		requestParams.values.put("I-SCH1", accountWzaType);

		requestParams.values.put("I-S-TZG", "1");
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
		// getData is read before the null check, so it runs even when no listener is set.
		final TransactionsData transactionsData = this.getData();

		if (this.listener != null)
		{
			this.listener.onSuccess(transactionsData);
		}
	}
}
