package com.evnenix.ui.credit_cards.order_credit_card;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.evnenix.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Order a new credit card (the cards the bank offers are listed to pick from). */
@RunWith(RobolectricTestRunner.class)
public class OrderCreditCardActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void listsTheCardsOffered() throws Exception {
        session.answer("JsonGateway", "{\"status\":\"success\",\"message\":{\"shlvibud\":\"1\",\"messages\":[{\"id\":\"MESSAGE\",\"value\":\"Pick a card\"}],\"chargeDays\":[\"2\",\"10\"],"
                + "\"banks\":[],\"chargeCurrencies\":[],\"cardsList\":[{\"isFavorite\":true,\"index\":\"1\",\"companyCode\":\"3\","
                + "\"cardDesc\":\"Platinum card\",\"cardFullName\":\"Platinum card\",\"cardType\":\"1\",\"clubCode\":\"0\","
                + "\"cardFees\":\"0\",\"issuerName\":\"Visa\"}]}}");
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.ORDER_CREDIT_CARD"));

        assertTrue("the offered card is listed", StandInSession.idleUntil(() -> StandInSession.listed(activity, "Platinum card")));
    }
}
