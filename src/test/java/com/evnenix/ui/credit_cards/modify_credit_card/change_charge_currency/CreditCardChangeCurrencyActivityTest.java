package com.evnenix.ui.credit_cards.modify_credit_card.change_charge_currency;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.evnenix.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Change the card charge currency (the cards with their currency). */
@RunWith(RobolectricTestRunner.class)
public class CreditCardChangeCurrencyActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void listsTheCardsWithTheirCurrency() throws Exception {
        session.answer("creditCardChangeCurrency", "{\"status\":\"success\",\"message\":{\"shlavIbud\":\"1\",\"cardDetails\":[{\"cardName\":\"Gold card\",\"cardSuffix\":\"1234\",\"cardNum\":\"4580\",\"companyCode\":\"3\",\"currenctCurrency\":\"1\",\"currentCurrencyDesc\":\"ILS\",\"requestedCurrency\":\"\",\"indRequestedCurrency\":\"0\",\"selectedCurrencyCode\":\"1\",\"newCurrency\":\"\",\"newCurrencyDesc\":\"\",\"currencyRemark\":\"\",\"automaticConversionCode\":\"0\",\"indClientError\":\"0\",\"currencies\":[{\"id\":\"1\",\"value\":\"ILS\"},{\"id\":\"2\",\"value\":\"USD\"}]}]}}");
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.CHANGE_CREDIT_CARD_CHARGE_CURRENCY"));

        assertTrue("the card is listed", StandInSession.idleUntil(() -> StandInSession.listed(activity, "Gold card")));
    }

    /** Back while the cards are still loading leaves the screen. */
    @Test
    public void backWhileTheCardsLoadLeaves() {
        Activity activity = Robolectric.buildActivity(CreditCardChangeCurrencyActivity.class).create().get();

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
