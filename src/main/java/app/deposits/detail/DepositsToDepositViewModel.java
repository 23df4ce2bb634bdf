/*
 * Fetches deposit suggestions over the network and publishes each response through LiveData.
 * loadInitialDeposits must run first and its response must have arrived, because loadDeposits
 * reads shlvibud from that response and sends it along with the user's filters. Each request gets
 * a new LiveData and a new DepositsCallback that posts the response into it, so observers of an
 * older LiveData get no later results.
 */
package app.deposits.detail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.account.SuggestionResponse;
import app.network.NetworkViewModel;
import api.request.ResponseCallback;
import app.deposits.ToDepositRequest;

import com.evnenix.data.BaseResponseData;
import com.evnenix.data.FibiJsonToMfData.FibSugbakaConstants;
import com.evnenix.network.requests.new_deposits.FibiNewDepositsToDepositParams;

import java.util.Objects;

public final class DepositsToDepositViewModel extends NetworkViewModel
{

	public MutableLiveData<SuggestionResponse> depositsData;

	public MutableLiveData<SuggestionResponse> searchResults;

	public DepositsCallback callback;

	private static final class DepositsCallback implements ResponseCallback
	{

		public final MutableLiveData<SuggestionResponse> liveData;

		public DepositsCallback(MutableLiveData<SuggestionResponse> liveData)
		{ this.liveData = liveData; }

		@Override
		public void onResponse(BaseResponseData responseData)
		{
			// postValue lets the response arrive on any thread; a response that is not a
			// SuggestionResponse throws ClassCastException at the cast.
			if (liveData != null)
				liveData.postValue((SuggestionResponse) responseData);
		}
	}

	public DepositsToDepositViewModel(Application application)
	{
		super(application);
	}

	/**
	 * The same type string is sent with both the initial load and the filtered search.
	 */
	public final String depositsType = FibSugbakaConstants.NEW_DEPOSITS_TO_DEPOSIT_SUGBAKA.toString();

	public MutableLiveData<SuggestionResponse> loadInitialDeposits()
	{
		depositsData = new MutableLiveData<>();

		FibiNewDepositsToDepositParams params = new FibiNewDepositsToDepositParams(depositsType);

		requestDeposits(depositsData, params);

		return depositsData;
	}

	public MutableLiveData<SuggestionResponse> loadDeposits( String type, String period, String interestType)
	{
		searchResults = new MutableLiveData<>();

		FibiNewDepositsToDepositParams params = new FibiNewDepositsToDepositParams(depositsType);
		// Throws NullPointerException if loadInitialDeposits was not called or its response has
		// not been delivered yet, since depositsData or its value is then null.
		params.setSearchParams(
			Objects.requireNonNull(depositsData != null && depositsData.getValue() != null ?
				((SuggestionResponse.SuggestionMessage) depositsData.getValue().message).shlvibud :
				null),
			type, period, interestType
		);

		requestDeposits(searchResults, params);

		return searchResults;
	}

	public final void requestDeposits(@NonNull MutableLiveData<SuggestionResponse> liveData, @NonNull FibiNewDepositsToDepositParams params)
	{
		// The field keeps only the newest callback; earlier requests still post into their own
		// LiveData.
		callback = new DepositsCallback(liveData);

		ToDepositRequest request = new ToDepositRequest(
			callback
		);

		request.setParams(params);

		execute(request);
	}


	/**
	 * Returns the initial-load LiveData; the filtered results come from getSearchResultsData.
	 */
	public MutableLiveData<SuggestionResponse> getSearchResults()
	{
		return depositsData;
	}

	public MutableLiveData<SuggestionResponse> getSearchResultsData()
	{
		return searchResults;
	}
}
