package app.creditcard.changecurrency;

import android.app.Application;
import android.os.Bundle;

import app.json.gson.body.JsonBody;
import api.request.BaseRequest;
import app.creditcards.requests.CurrencyRequest;
import app.creditcard.modify.ModifyCreditCardViewModel;

import com.evnenix.data.credit_cards.ModifyCardCurrencyData;
import com.evnenix.data.credit_cards.ModifyCardCurrencyItem;

import java.util.ArrayList;

/**
 * Builds the three requests of the currency change: step 1 loads the cards, step 2 sends the
 * chosen currencies, and submit confirms them.
 */
public class ChangeChargeCurrencyViewModel extends ModifyCreditCardViewModel<ModifyCardCurrencyData> {

    public CurrencyRequest.CurrencyRequestBundle params;

    public ChangeChargeCurrencyViewModel(Application application) {
        super(application);
    }

    @Override
    public BaseRequest createStep1Request(ModifyCreditCardViewModel<ModifyCardCurrencyData>.ResponseCallback handler) {
        BaseRequest<ModifyCardCurrencyData> request = new CurrencyRequest(handler);
        request.getRequestParams().values.put("shlavIbud", "");
        return request;
    }

    @Override
    public BaseRequest createStep2Request(ModifyCreditCardViewModel<ModifyCardCurrencyData>.ResponseCallback handler) {
        ModifyCardCurrencyData step1 = step1Data.getValue();
        ArrayList<CurrencyRequest.CurrencyRequestItem> changedCards = new ArrayList<>();
        // Only the cards with an entry in newCurrencies are sent; its keys are positions in the
        // card list.
        for (int i = 0; i < step1.getNewCurrencies().size(); i++) {
            int key = step1.getNewCurrencies().keyAt(i);
            ModifyCardCurrencyItem item = step1.getCards().get(key);
            CurrencyRequest.CurrencyRequestItem changedCard = new CurrencyRequest.CurrencyRequestItem();
            changedCard.companyCode = item.getCompanyCode();
            changedCard.cardSuffix = item.getCardSuffix();
            changedCard.cardNum = item.getCardNum();
            changedCard.currentCurrency = item.getCurrentCurrency();
            changedCard.requestedCurrency = item.getRequestedCurrency();
            changedCard.newCurrency = step1.getNewCurrencies().get(key);
            changedCards.add(changedCard);
        }
        // Kept in a field so createSubmitRequest can reuse it and saveState can persist it.
        params = new CurrencyRequest.CurrencyRequestBundle(step1.getShlavIbud(), changedCards);
        CurrencyRequest request = new CurrencyRequest(handler);
        request.body = new JsonBody(params);
        return request;
    }

    @Override
    public BaseRequest createSubmitRequest(ModifyCreditCardViewModel<ModifyCardCurrencyData>.ResponseCallback handler) {
        CurrencyRequest request = new CurrencyRequest(handler);
        // The stage code of the step 2 answer confirms the cards sent in step 2.
        params.shlavIbud = step2Data.getValue().getShlavIbud();
        request.body = new JsonBody(params);
        return request;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        params = (CurrencyRequest.CurrencyRequestBundle) savedInstanceState.getParcelable("EX_PARAMS");
    }

    public void saveState(Bundle outState) {
        outState.putParcelable("EXTRA_STEP2_DATA", step2Data.getValue());
        outState.putParcelable("EX_PARAMS", params);
    }
}
