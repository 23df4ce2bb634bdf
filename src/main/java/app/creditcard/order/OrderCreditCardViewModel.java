/*
 * Holds the data for a multi-step credit-card order and fetches each step from the server. Each
 * step has a MutableLiveData that an OrderResponseHandler fills when its CreditCardOrderRequest
 * answers. The steps chain: prepareStep2 reads step1Data, prepareStep3 clones step2Params and
 * reads step2Data, and loadReview clones step3Params and reads step3Data. Each of these therefore
 * needs the previous step's value present. The load and save methods move step data and params
 * through a Bundle, so a recreated screen can restore them without a new request.
 */
package app.creditcard.order;

import android.app.Application;
import android.os.Bundle;

import api.request.BaseRequest;
import api.request.BaseResponseListener;

import app.creditcards.requests.CreditCardOrderRequest;
import app.network.NetworkViewModel;

import androidx.lifecycle.MutableLiveData;

import com.evnenix.data.BaseResponseData;
import com.evnenix.data.credit_cards.order_credit_card.OrderCreditCardData;
import com.evnenix.data.credit_cards.order_credit_card.OrderCreditCardItem;

public class OrderCreditCardViewModel
	extends NetworkViewModel
{

	/**
	 * Created once by loadReview; later calls return it without a new request.
	 */
	public MutableLiveData<OrderCreditCardData> reviewData;
	public MutableLiveData<OrderCreditCardData> step1Data;
	public MutableLiveData<OrderCreditCardData> step2Data;
	public MutableLiveData<OrderCreditCardData> step3Data;
	/**
	 * Request parameters per step; each later step starts from a copy of the previous step's set.
	 */
	public CreditCardOrderRequest.OrderRequestParams reviewParams;
	public CreditCardOrderRequest.OrderRequestParams step2Params;
	public CreditCardOrderRequest.OrderRequestParams step3Params;
	private static final String EXTRA_EX_PARAMS_3 = "EX_PARAMS_3";
	private static final String EXTRA_STEP2_DATA = "EXTRA_STEP2_DATA";
	private static final String EXTRA_EX_PARAMS_2 = "EX_PARAMS_2";
	private static final String EXTRA_STEP3_DATA = "EXTRA_STEP3_DATA";
	private static final String EXTRA_STEP1_DATA = "EXTRA_STEP1_DATA";

	public OrderCreditCardViewModel(final Application application) {
		super(application);
	}

	public MutableLiveData<OrderCreditCardData> loadStep1(final Bundle bundle) {

		if (step1Data == null) {
			// The same LiveData is kept across calls, so existing observers keep receiving
			// updates.
			step1Data = new MutableLiveData<>();
		}

		OrderCreditCardData orderCreditCardData = null;

		if (bundle != null) {
			orderCreditCardData = bundle.getParcelable(EXTRA_STEP1_DATA);
			if (orderCreditCardData != null) {
				step1Data.setValue(orderCreditCardData);
			}
		}


		// A request goes out only when the bundle held no saved step-1 data, for example on a
		// fresh start with a null bundle.
		if (orderCreditCardData == null) {
			final OrderResponseHandler orderResponseHandler = new OrderResponseHandler(step1Data, (EmptyPlaceholder)null);
			final BaseRequest<OrderCreditCardData> execute = new CreditCardOrderRequest(orderResponseHandler);
			execute.getParams().values.put("shlavIbud", "");
			this.execute(execute);
		}

		return step1Data;
	}

	public MutableLiveData<OrderCreditCardData> prepareStep2() {
		// Creates a new LiveData on every call, so observers of an earlier step2Data object do not
		// see this response. Callers must observe the returned object or call getStep2Data
		// afterwards.
		step2Data = new MutableLiveData<>();
		final OrderResponseHandler orderResponseHandler = new OrderResponseHandler(step2Data, (EmptyPlaceholder)null);
		final CreditCardOrderRequest creditCardOrderRequest = new CreditCardOrderRequest(orderResponseHandler);
		final OrderCreditCardData orderCreditCardData = step1Data.getValue();
		// The card chosen in step 1 is found by its selected index in the card list. Its company
		// code, card type, club code and index, together with getShlvibud of the step-1 data, form
		// step2Params.
		final OrderCreditCardItem orderCreditCardItem = (OrderCreditCardItem) orderCreditCardData.getCardsList().get(orderCreditCardData.getSelectedCardIndex());
		step2Params = new CreditCardOrderRequest.OrderRequestParams(orderCreditCardData.getShlvibud(), orderCreditCardItem.getCompanyCode(), orderCreditCardItem.getCardType(), orderCreditCardItem.getClubCode(), orderCreditCardItem.getIndex());
		creditCardOrderRequest.setParams(step2Params);
		execute(creditCardOrderRequest);
		return step2Data;
	}

	public MutableLiveData<OrderCreditCardData> prepareStep3() {
		step3Data = new MutableLiveData<>();
		final OrderResponseHandler orderResponseHandler = new OrderResponseHandler(this.step3Data, null);
		final CreditCardOrderRequest creditCardOrderRequest = new CreditCardOrderRequest(orderResponseHandler);
		final OrderCreditCardData orderCreditCardData = this.step2Data.getValue();
		// Fields set below go on the copy, so step2Params keeps its original values.
		step3Params = this.step2Params.clone();
		// The value from the step-2 response replaces the one carried over in the copy.
		step3Params.setOrderToken(orderCreditCardData.getShlvibud());
		final CreditCardOrderRequest.OrderRequestParams step3Params = this.step3Params;
		final String deliveryOption = orderCreditCardData.getDeliveryOption();
		final String deliveryBranch = orderCreditCardData.getCurrentBranchNumber();
		final String fixedPayments = orderCreditCardData.getChargeAmountText();
		String s;
		// Flags are sent as "1" when set and as an empty string when not. For example, paperless
		// chosen and terms not approved gives paperless "1" and termsApproved "".
		if (orderCreditCardData.isPaperlessSelected()) {
			s = "1";
		}
		else {
			s = "";
		}
		String s2;
		if (!orderCreditCardData.isTermsApproved()) {
			s2 = "";
		}
		else {
			s2 = "1";
		}
		final String city = orderCreditCardData.getCurrentBranchCity();
		// street receives the stored branch address, which OrderBranchFragment built from address
		// and city.
		final String street = orderCreditCardData.getCurrentBranchAddress();
		final String houseNumber = orderCreditCardData.getHouseNumber();
		final String zipCode = orderCreditCardData.getZipCode();
		step3Params.deliveryOption = deliveryOption;
		step3Params.deliveryBranch = deliveryBranch;
		step3Params.fixedPayments = fixedPayments;
		step3Params.paperless = s;
		step3Params.termsApproved = s2;
		step3Params.city = city;
		step3Params.street = street;
		step3Params.houseNumber = houseNumber;
		step3Params.zipCode = zipCode;
		creditCardOrderRequest.setParams(this.step3Params);
		this.execute((BaseRequest)creditCardOrderRequest);
		return this.step3Data;
	}

	public MutableLiveData<OrderCreditCardData> loadReview() {
		// Only the first call sends a request; later calls return the cached LiveData even if step
		// 3 has changed since.
		if (reviewData == null) {
			reviewData = new MutableLiveData<>();
			final OrderResponseHandler orderResponseHandler = new OrderResponseHandler(reviewData, null);
			final CreditCardOrderRequest creditCardOrderRequest = new CreditCardOrderRequest(orderResponseHandler);
			reviewParams = step3Params.clone();
			// Needs step3Data to hold a response already.
			reviewParams.setOrderToken(step3Data.getValue().getShlvibud());
			creditCardOrderRequest.setParams(reviewParams);
			execute(creditCardOrderRequest);
		}
		return reviewData;
	}

	/**
	 * A bundle without saved params keeps the current step2Params, because getParcelable returns
	 * null for a missing key.
	 */
	public MutableLiveData<OrderCreditCardData> loadStep2(final Bundle bundle) {
		if (step2Data == null) {
			step2Data = new MutableLiveData<>();
		}
		if (bundle != null) {
			final CreditCardOrderRequest.OrderRequestParams savedParams = (CreditCardOrderRequest.OrderRequestParams)bundle.getParcelable(EXTRA_EX_PARAMS_2);
			if (savedParams != null) {
				step2Params = savedParams;
			}
			final OrderCreditCardData orderCreditCardData = (OrderCreditCardData)bundle.getParcelable(EXTRA_STEP2_DATA);
			if (orderCreditCardData != null) {
				step2Data.setValue(orderCreditCardData);
			}
		}
		return step2Data;
	}

	public MutableLiveData<OrderCreditCardData> loadStep3(final Bundle bundle) {
		if (step3Data == null) {
			step3Data = new MutableLiveData<>();
		}
		if (bundle != null) {
			step3Params = (CreditCardOrderRequest.OrderRequestParams)bundle.getParcelable(EXTRA_EX_PARAMS_3);
			final OrderCreditCardData orderCreditCardData = (OrderCreditCardData)bundle.getParcelable(EXTRA_STEP3_DATA);
			if (orderCreditCardData != null) {
				step3Data.setValue(orderCreditCardData);
			}
		}
		return step3Data;
	}

	public void saveStep1State(final Bundle bundle) {
		// Uses the key that loadStep1 reads, so a recreated screen restores step 1 without a
		// request.
		bundle.putParcelable(EXTRA_STEP1_DATA, step1Data.getValue());
	}

	public void saveStep3State(final Bundle bundle) {
		// Saves both the response and the params, under the keys that loadStep3 reads.
		bundle.putParcelable(EXTRA_STEP3_DATA, step3Data.getValue());
		bundle.putParcelable(EXTRA_EX_PARAMS_3, step3Params);
	}

	public MutableLiveData<OrderCreditCardData> getStep1Data() {
		return step1Data;
	}

	public MutableLiveData<OrderCreditCardData> getStep2Data() {
		// A null bundle only creates the LiveData if needed and restores nothing, so this works
		// before step 2 is requested.
		return loadStep2(null);
	}

	public MutableLiveData<OrderCreditCardData> getStep3Data() {
		return loadStep3(null);
	}

	private class OrderResponseHandler implements BaseResponseListener
	{
		public final MutableLiveData<OrderCreditCardData> liveData;

		public OrderResponseHandler(final MutableLiveData<OrderCreditCardData> liveData, final EmptyPlaceholder emptyPlaceholder) {
			this.liveData = liveData;
		}

		@Override
		public void onResponse(final BaseResponseData baseResponseData) {
			// postValue hands the value over to the main thread, so responses may arrive on any
			// thread; the response is cast to OrderCreditCardData without a check.
			liveData.postValue((OrderCreditCardData)baseResponseData);
		}
	}

}
