package com.evnenix.ui.credit_cards.modify_credit_card.fixed_payments;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.evnenix.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Set a fixed monthly card payment (the cards with their fixed payment). */
@RunWith(RobolectricTestRunner.class)
public class CreditCardFixedPaymentsActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void listsTheCardsWithTheirFixedPayment() throws Exception {
        session.answer("creditCardChangeMonthlyCharge", "{\"status\":\"success\",\"message\":{\"shlavIbud\":\"1\",\"chargeAmountMin\":500,\"chargeAmountMax\":20000,\"disclosure\":\"\",\"isPdfView\":0,\"cardDetails\":[{\"msCard\":\"****1234\",\"providerName\":\"Gold card\",\"codeCompany\":3,\"lastDigitCard\":\"1234\",\"currentChargeAmount\":\"0\",\"requestedChargeAmount\":\"0\",\"cardError\":\"0\",\"actionCode\":\"\"}]}}");
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.CREDIT_CARD_FIXED_PAYMENTS"));

        assertTrue("the card is listed", StandInSession.idleUntil(() -> StandInSession.listed(activity, "Gold card")));
    }
}
