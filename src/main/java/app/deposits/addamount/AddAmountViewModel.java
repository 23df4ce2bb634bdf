/*
 * Runs a three-step add-amount flow against the gateway, with one LiveData and one response
 * listener per step. Step 1 loads deposit data for a deposit number, step 2 sends an inserted
 * amount, and step 3 sends an update. All three steps share the addAmountStep2Params object, which
 * only loadStep1Result creates, so loadStep1Result must run before submitStep2 or submitStep3.
 * Step 2 takes getTsLogp and getDStatus from the step 1 value, and step 3 takes them from the step
 * 2 value. The restore methods refill steps 2 and 3 from a saved Bundle.
 */
package app.deposits.addamount;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import app.account.DepositResponse;
import app.network.NetworkViewModel;
import api.request.JsonGatewayRequest;
import api.request.ResponseCallback;
import app.deposits.AddAmountRequest;

import com.evnenix.data.BaseResponseData;
import com.evnenix.data.FibiJsonToMfData.FibSugbakaConstants;
import com.evnenix.network.requests.new_deposits.FibiNewDepositsAddAmountParams;

public final class AddAmountViewModel extends NetworkViewModel
{
	/**
	 * Built by loadStep1Result and then changed in place by setInsertAmount and setUpdateAmount
	 * before each later request.
	 */
	public FibiNewDepositsAddAmountParams addAmountStep2Params;

	public MutableLiveData<DepositResponse> step1Result;
	public Step1RequestListener step1Listener;
	public String requestName;

	public MutableLiveData<DepositResponse> step2Result;
	public Step2RequestListener step2Listener;

	public MutableLiveData<DepositResponse> step3Result;
	public Step3RequestListener step3Listener;

	public AddAmountViewModel(Application application)
	{
		super(application);

		// Passed as the first argument of every params object this class builds.
		requestName = FibSugbakaConstants.NEW_DEPOSITS_ADD_AMOUNT_SUGBAKA.toString();
	}

	/**
	 * Only the first call creates the LiveData, so later calls return the same instance and send
	 * no new request. A step 1 response saved in the Bundle is reused instead of calling the
	 * network.
	 */
	public MutableLiveData<DepositResponse> loadStep1Result(Bundle savedInstance, String depositNumber)
	{
		DepositResponse step1Data = null;
		if (savedInstance != null)
		{
			step1Data = savedInstance.getParcelable("ADD_AMOUNT_EXTRA_STEP1_DATA");
		}

		if (step1Result == null)
		{
			step1Result = new MutableLiveData<>();
			if (step1Data == null)
			{
				step1Listener = new Step1RequestListener();
				JsonGatewayRequest<FibiNewDepositsAddAmountParams, DepositResponse.DepositInfo, DepositResponse> requestObject = new AddAmountRequest(step1Listener);
				// Named for step 2 but built here, because steps 2 and 3 reuse it without creating
				// their own.
				addAmountStep2Params = new FibiNewDepositsAddAmountParams(requestName, depositNumber);
				requestObject.setParams(addAmountStep2Params);
				execute(requestObject);
			}
			else
			{
				// The params are still built on restore so that submitStep2 and submitStep3 have
				// an object to change.
				addAmountStep2Params = new FibiNewDepositsAddAmountParams(requestName, depositNumber);
				step1Result.setValue(step1Data);
			}
		}
		return step1Result;
	}

	/**
	 * Unlike steps 1 and 3, every call replaces the LiveData and sends a new request, so observers
	 * of an earlier result stop getting updates.
	 */
	public MutableLiveData<DepositResponse> submitStep2(String depositAmount)
	{
		step2Result = new MutableLiveData<>();
		step2Listener = new Step2RequestListener();
		JsonGatewayRequest<FibiNewDepositsAddAmountParams, DepositResponse.DepositInfo, DepositResponse> reqObj = new AddAmountRequest(step2Listener);

		// The amount is sent without thousands separators
		String amount = depositAmount.replace(",", "");
		// The time stamp and status come from the step 1 response and are sent as empty strings when
		// missing. With the separators removed, "1,250,000" is sent as "1250000".
		DepositResponse step1Data = step1Result != null ? step1Result.getValue() : null;
		// Holds the getTsLogp value despite its name and falls back to an empty string.
		String currencyIso = step1Data != null ? step1Data.getTsLogp() : null;
		if (currencyIso == null)
		{
			currencyIso = "";
		}
		step1Data = step1Result != null ? step1Result.getValue() : null;
		String status = step1Data != null ? step1Data.getDStatus() : null;
		if (status == null)
		{
			status = "";
		}
		// Sets the amount, then the two step 1 values, on the shared params before sending.
		addAmountStep2Params.setInsertAmount(amount, currencyIso, status);
		reqObj.setParams(addAmountStep2Params);

		execute(reqObj);

		return step2Result;
	}

	/**
	 * With a null Bundle this returns the current field unchanged, which is null if submitStep2
	 * never ran.
	 */
	public MutableLiveData<DepositResponse> restoreStep2Result(Bundle savedInstance)
	{
		if (savedInstance != null)
		{
			// A view model made anew after the app was restored holds no response yet.
			if (step2Result == null)
			{
				step2Result = new MutableLiveData<>();
			}
			// The LiveData value is replaced only when the Bundle holds a step 2 response, so any
			// existing value is otherwise kept.
			DepositResponse step2Data = savedInstance.getParcelable("ADD_AMOUNT_EXTRA_STEP2_DATA");
			if (step2Data != null)
			{
				step2Result.setValue(step2Data);
			}
		}
		return step2Result;
	}


	public MutableLiveData<DepositResponse> restoreStep3Result(Bundle savedInstance)
	{
		if (savedInstance != null)
		{
			// A view model made anew after the app was restored holds no response yet.
			if (step3Result == null)
			{
				step3Result = new MutableLiveData<>();
			}
			DepositResponse step3Data = savedInstance.getParcelable("ADD_AMOUNT_EXTRA_STEP3_DATA");
			if (step3Data != null)
			{
				step3Result.setValue(step3Data);
			}
		}
		return step3Result;
	}

	/**
	 * Sends at most once per view model: once step3Result exists, including one created by
	 * restoreStep3Result, later calls only return it. The update carries getTsLogp and getDStatus
	 * from the step 2 value, with empty strings when that value or field is missing.
	 */
	public MutableLiveData<DepositResponse> submitStep3()
	{
		if (step3Result == null)
		{
			step3Result = new MutableLiveData<>();
			step3Listener = new Step3RequestListener();
			JsonGatewayRequest<FibiNewDepositsAddAmountParams, DepositResponse.DepositInfo, DepositResponse> reqObj = new AddAmountRequest(step3Listener);
			String currencyIso = "";
			String status = "";
			DepositResponse step2Data = step2Result != null ? step2Result.getValue() : null;
			if (step2Data != null && step2Data.getTsLogp() != null)
			{
				currencyIso = step2Data.getTsLogp();
			}
			step2Data = step2Result != null ? step2Result.getValue() : null;
			if (step2Data != null && step2Data.getDStatus() != null)
			{
				status = step2Data.getDStatus();
			}
			addAmountStep2Params.setUpdateAmount(currencyIso, status);
			reqObj.setParams(addAmountStep2Params);

			execute(reqObj);
		}

		return step3Result;
	}


	/**
	 * Each listener casts the response to DepositResponse and uses postValue, so it can be called
	 * off the main thread.
	 */
	private final class Step1RequestListener implements ResponseCallback
	{
		@Override
		public void onResponse(BaseResponseData baseResponse)
		{
			final DepositResponse result = (DepositResponse) baseResponse;

			step1Result.postValue(result);
		}
	}

	private final class Step2RequestListener implements ResponseCallback
	{
		@Override
		public void onResponse(BaseResponseData baseResponse)
		{
			final DepositResponse result = (DepositResponse) baseResponse;

			step2Result.postValue(result);
		}
	}

	private final class Step3RequestListener implements ResponseCallback
	{
		@Override
		public void onResponse(BaseResponseData baseResponse)
		{
			final DepositResponse result = (DepositResponse) baseResponse;

			step3Result.postValue(result);
		}
	}
}
