/*
 * Requests deposit interest data using one of three parameter sets and returns a new LiveData for
 * each request. Each load method builds FibiNewDepositsInterestDepositParams for the deposit type
 * and may add amount, period and interest type. All of them then go through requestInterest, which
 * replaces interestData and callback, wraps the params in a ParamsHolder and runs the request. The
 * callback posts the response, cast to InterestResponse, into the LiveData it was built with.
 */
package app.deposits.ui.interest;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.http.client.params.ParamsHolder;
import app.account.InterestResponse;
import app.network.NetworkViewModel;
import api.request.ResponseCallback;
import app.deposits.InterestDepositRequest;

import com.evnenix.data.BaseResponseData;
import com.evnenix.network.requests.new_deposits.FibiNewDepositsInterestDepositParams;

public final class InterestDepositViewModel extends NetworkViewModel {

	public MutableLiveData<InterestResponse> interestData;
	public InterestDepositCallback callback;

	private static final class InterestDepositCallback implements ResponseCallback {

		public final MutableLiveData<InterestResponse> liveData;

		public InterestDepositCallback(MutableLiveData<InterestResponse> liveData) {

			this.liveData = liveData;
		}

		@Override
		public void onResponse(BaseResponseData responseData) {
			// postValue allows delivery from a background thread; a response of another type
			// throws ClassCastException at the cast.
			if (liveData != null)
				liveData.postValue((InterestResponse) responseData);
		}
	}

	public InterestDepositViewModel(@NonNull Application application) {
		super(application);
	}

	/**
	 * Sends amount, period and interest type. loadInterestDepositsByType sends only amount and
	 * interest type, and loadInterestRates sends only the type.
	 */
	public MutableLiveData<InterestResponse> loadInterestDeposits(String depositsType, String originalAmount,
																  String depositPeriod, String interestType) {
		FibiNewDepositsInterestDepositParams params = new FibiNewDepositsInterestDepositParams(depositsType);


		// Commas are removed so a grouped amount such as "10,000" is sent as "10000"; a null
		// amount stays null and is passed on.
		String originalAmountNoComma = originalAmount != null ? originalAmount.replace(",", "") : null;
		params.setInterestDepositFull(originalAmountNoComma, depositPeriod, interestType);

		return requestInterest(params);
	}

	public MutableLiveData<InterestResponse> loadInterestDepositsByType(String depositsType,
																		@Nullable String originalAmount,
																		@Nullable String interestType) {
		FibiNewDepositsInterestDepositParams params = new FibiNewDepositsInterestDepositParams(depositsType);
		// Same comma removal as the full variant, but no period is set.
		String originalAmountNoComma = originalAmount != null ? originalAmount.replace(",", "") : null;
		params.setInterestDepositSimple(originalAmountNoComma, interestType);

		return requestInterest(params);
	}

	public MutableLiveData<InterestResponse> requestInterest(FibiNewDepositsInterestDepositParams params) {
		// Each call makes a new LiveData, so callers must observe the one returned; the field then
		// points only to the newest request.
		interestData = new MutableLiveData<>();

		callback = new InterestDepositCallback(interestData);

		InterestDepositRequest request = new InterestDepositRequest(
			callback
		);

		request.paramsHolder = new ParamsHolder(params);

		execute(request);

		return interestData;
	}

	public MutableLiveData<InterestResponse> loadInterestRates(String type) {

		// Only the type is set, with no amount, period or interest type.
		FibiNewDepositsInterestDepositParams params = new FibiNewDepositsInterestDepositParams(type);

		return requestInterest(params);
	}

}
