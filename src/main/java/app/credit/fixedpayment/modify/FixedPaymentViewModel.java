/*
 * Builds the three requests of the fixed-payment change flow and keeps the request body shared
 * between the last two. Step 1 fetches the cards. Step 2 sends the amounts changed in step-1 data
 * and stores the body in params. The submit request reuses that same params object, updating the
 * stage, the message ID and the cards from step-2 data, so createStep2Request or restoreState must
 * run before createSubmitRequest.
 */
package app.credit.fixedpayment.modify;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import app.creditcard.modify.ModifyCreditCardViewModel;
import app.creditcards.requests.FixedPaymentRequest;
import app.http.client.params.RequestParams;
import app.json.gson.body.JsonBody;

import api.request.BaseRequest;

import com.evnenix.data.credit_cards.ModifyCardFixedPaymentData;
import com.evnenix.data.credit_cards.ModifyCardFixedPaymentItem;

import java.util.ArrayList;

public class FixedPaymentViewModel extends ModifyCreditCardViewModel<ModifyCardFixedPaymentData> {
	/**
	 * Body of the step-2 request; the submit request modifies and resends it, and saveState and
	 * restoreState keep it across recreation.
	 */
	private FixedPaymentRequest.FixedChargeResult params;

	public FixedPaymentViewModel(Application application) {
		super(application);
	}

	@Override
	public BaseRequest createStep1Request(ResponseCallback callback) {
		FixedPaymentRequest request = new FixedPaymentRequest(callback);
		RequestParams params = request.getParams();
		// Step 1 is sent with an empty stage value.
		params.values.put("shlavIbud", "");
		params.values.put("dataSw", "3");
		return request;
	}

	@Override
	public BaseRequest createStep2Request(ResponseCallback callback) {
		FixedPaymentRequest request = new FixedPaymentRequest(callback);


		//update the data with the new amounts
		//take data from step1
		ModifyCardFixedPaymentData dataObject = step1Data.getValue();

		ArrayList<FixedPaymentRequest.FixedChargeItem> changedCards =
				new ArrayList<>();
		// getChangedFixedPayments maps a card's index in getCardDetails() to its new amount; only
		// those cards are sent.
		for (int i = 0; i < dataObject.getChangedFixedPayments().size(); ++i) {
			// Whole amounts get a fixed ".00" suffix, e.g. 500 becomes "500.00".
			String value = String.valueOf(dataObject.getChangedFixedPayments().valueAt(i)) + ".00";

			ModifyCardFixedPaymentItem item = dataObject.getCardDetails().get(dataObject.getChangedFixedPayments().keyAt(i));

			FixedPaymentRequest.FixedChargeItem changedCard = new FixedPaymentRequest.FixedChargeItem();
			changedCard.companyCode = "" + item.getCodeCompany();
			changedCard.lastDigitCard = "" + item.getLastDigitCard();
			changedCard.currentFixedCharge = "" + item.getCurrentChargeAmountInt();
			changedCard.newFixedCharge = value;
			changedCard.actionCode = item.getActionCode();
			// Every card sent is marked with card error "0".
			changedCard.cardError = "0";
			changedCard.cardNumber = item.getMisparRatz();

			changedCards.add(changedCard);
		}

		// Carries the stage from step-1 data and the card list; it is kept in params for the
		// submit.
		params = new FixedPaymentRequest.FixedChargeResult(dataObject.getShlavIbud(), " ",
				changedCards, "");

		//set up request params
		request.body = new JsonBody(params);

		return request;
	}

	@Override
	public BaseRequest createSubmitRequest(ResponseCallback callback) {
		FixedPaymentRequest request = new FixedPaymentRequest(callback);

		ModifyCardFixedPaymentData dataObject = step2Data.getValue();

		//fix up params
		params.stage = dataObject.getShlavIbud();
		params.messageId = dataObject.getSMsgID();

		// Replaces the step-2 card list with every card returned by step 2, not only the changed
		// ones. Amounts here are plain integer strings, e.g. "500" with no suffix.
		params.changedCards = new ArrayList<>();
		for (ModifyCardFixedPaymentItem item : dataObject.getCardDetails()) {
			FixedPaymentRequest.FixedChargeItem changedCard = new FixedPaymentRequest.FixedChargeItem();
			changedCard.companyCode = "" + item.getCodeCompany();
			changedCard.lastDigitCard = "" + item.getLastDigitCard();
			changedCard.currentFixedCharge = "" + item.getCurrentChargeAmountInt();
			changedCard.newFixedCharge = "" + item.getRequestedChargeAmountInt();
			changedCard.actionCode = item.getActionCode();
			changedCard.cardError = "0";
			changedCard.cardNumber = item.getMisparRatz();

			params.changedCards.add(changedCard);
		}

		//set up request params
		request.body = new JsonBody(params);

		return request;
	}

	public MutableLiveData<ModifyCardFixedPaymentData> getFixedPaymentData() {
		return step1Data;
	}

	/**
	 * Keeps the amount as the card's pending change, or drops the change when the card already has
	 * that amount.
	 */
	public void updateAmount(int position, Integer amount) {
		FixedPaymentStatus.updateOverride(step1Data.getValue(), position, amount);
	}

	/**
	 * Hands the same payment data to its observers again, so the rows show the pending changes.
	 */
	public void refreshData() {
		step1Data.setValue(step1Data.getValue());
	}

	public void saveState(Bundle outState) {
		outState.putParcelable("EXTRA_STEP2_DATA", step2Data.getValue());
		// restoreState reads back only params, not the step-2 data saved here.
		outState.putParcelable("EX_PARAMS", params);
	}

	@Override
	public void restoreState(Bundle svdInstState) {
		params = svdInstState.getParcelable("EX_PARAMS");
	}
}
