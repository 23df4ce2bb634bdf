/*
 * Builds the three requests of the charge-date flow: loading the card dates, sending the chosen
 * changes, and the final submit. createStep2Request turns the pending new-charge-days map in the
 * step 1 data into a params object kept in a field. createSubmitRequest reuses that same object,
 * replacing its code with the step 2 data's value and copying each card's msCard onto it, so step
 * 2 must be built before submit. saveState writes params and the step 2 data to the bundle, and
 * restoreState reads params back.
 */
package app.creditcards.chargedate;

import android.app.Application;
import android.os.Bundle;

import app.json.gson.body.JsonBody;
import api.request.BaseRequest;
import app.main.network.request.creditcards.ModifyCardDateRequest;
import app.creditcard.modify.ModifyCreditCardViewModel;

import com.evnenix.data.credit_cards.ModifyCardDateData;
import com.evnenix.data.credit_cards.ModifyCardDateItem;

import java.util.ArrayList;

public class ChargeDateViewModel extends ModifyCreditCardViewModel<ModifyCardDateData> {

    /**
     * Shared by step 2 and submit; null until createStep2Request runs or state is restored.
     */
    public ModifyCardDateRequest.Params params;

    public ChargeDateViewModel(Application application) {
        super(application);
    }

    @Override
    public BaseRequest createStep1Request(ModifyCreditCardViewModel<ModifyCardDateData>.ResponseCallback handler) {
        BaseRequest<ModifyCardDateData> request = new ModifyCardDateRequest(handler);
        request.getRequestParams().values.put("shlavIbud", "");
        return request;
    }

    @Override
    public BaseRequest createStep2Request(ModifyCreditCardViewModel<ModifyCardDateData>.ResponseCallback handler) {
        // The step 1 result's shlavIbud is sent along with the chosen changes.
        String code = step1Data.getValue().getShlavIbud();

        ModifyCardDateData step1Data = this.step1Data.getValue();

        ArrayList<ModifyCardDateRequest.ChargeDateItem> chargeDates
                = new ArrayList<>();
        // Only cards that have a map entry are sent. Each key indexes getCardDetails, as written
        // by the dialog. Example: a map of {3: "10"} yields one item carrying card 3's details
        // with newChargeDay "10".
        for (int i = 0; i < step1Data.getNewChargeDays().size(); i++) {

            int key = step1Data.getNewChargeDays().keyAt(i);

            ModifyCardDateItem item = step1Data.getCardDetails().get(key);

            ModifyCardDateRequest.ChargeDateItem chargeDate = new ModifyCardDateRequest.ChargeDateItem();
            chargeDate.codeCompany = item.getCodeCompany();
            chargeDate.currentChargeDay = item.getCurrentChargeDay();
            chargeDate.lastDigitCard = item.getLastDigitCard();
            chargeDate.requestedChargeDay = item.getRequestedChargeDay();
            chargeDate.newChargeDay = step1Data.getNewChargeDays().get(key);

            chargeDates.add(chargeDate);
        }

        // Kept in the field so createSubmitRequest can reuse it.
        params = new ModifyCardDateRequest.Params(code, chargeDates);
        ModifyCardDateRequest request = new ModifyCardDateRequest(handler);
        request.body = new JsonBody(params);
        return request;
    }

    @Override
    public BaseRequest createSubmitRequest(ModifyCreditCardViewModel<ModifyCardDateData>.ResponseCallback handler) {
        ModifyCardDateRequest request = new ModifyCardDateRequest(handler);
        // Submit sends the step 2 result's shlavIbud in place of the step 1 code.
        params.codeIbud = step2Data.getValue().getShlavIbud();

        // Copy each card's number from the step 2 result onto the matching card in the request
        if (step2Data != null && step2Data.getValue() != null
                && step2Data.getValue().getCardsDetailsWithoutErrors() != null) {
            ArrayList<ModifyCardDateItem> cardDetails = step2Data.getValue().getCardDetails();
            // Cards are matched by last digits, and the first match wins; an item with no match
            // keeps its previous msCard.
            for (ModifyCardDateRequest.ChargeDateItem item : params.cardsList) {
                for (ModifyCardDateItem model : cardDetails) {
                    if (model.getLastDigitCard() == item.lastDigitCard) {
                        item.msCard = model.getMsCard();
                        break;
                    }
                }
            }
        }

        // The body is built from the updated params.
        request.body = new JsonBody(params);
        return request;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // Only params is read back here.
        params = (ModifyCardDateRequest.Params) savedInstanceState.getParcelable("EX_PARAMS");
    }

    public void saveState(Bundle outState) {
        // ChargeDateFragment calls this from onSaveInstanceState, and that bundle later goes back
        // to getStep2Data in onCreateView.
        outState.putParcelable("EXTRA_STEP2_DATA", step2Data.getValue());
        outState.putParcelable("EX_PARAMS", params);
    }
}
