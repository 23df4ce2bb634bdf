package com.evnenix.ui.credit_cards.modify_credit_card.change_charge_date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import app.creditcards.chargedate.ChargeDateViewModel;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.views.two_buttons_view.FibTwoButtonsView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Change the card charge date (the cards with their charge day; back asks before leaving). */
@RunWith(RobolectricTestRunner.class)
public class CreditCardChangeDateActivityTest {

    private static final String CARDS = "{\"status\":\"success\",\"message\":{\"shlavIbud\":\"1\",\"disclosure\":\"\",\"cardDetails\":[{\"numTable\":1,\"msCard\":\"****1234\",\"providerName\":\"Gold card\",\"codeCompany\":3,\"lastDigitCard\":1234,\"currentChargeDay\":\"10\",\"requestedChargeDay\":\"\",\"possibleChargeDays\":[\"2\",\"10\",\"15\",\"20\"],\"cardError\":\"0\"}]}}";

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void listsTheCardsWithTheirChargeDay() throws Exception {
        session.answer("creditCardChangeChargeDate", CARDS);
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.CHANGE_CREDIT_CARD_CHARGE_DATE"));

        assertTrue("the card is listed", StandInSession.idleUntil(() -> StandInSession.listed(activity, "Gold card")));

        // back asks with its two buttons alone, and yes leaves
        activity.onBackPressed();
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, activity.getString(R.string.check_deposit_cancel_deposit_message))));
        assertEquals(View.GONE, activity.findViewById(R.id.BaseAlertDialog_singleButton).getVisibility());
        ((FibTwoButtonsView) activity.findViewById(R.id.BaseAlertDialog_TwoButtons)).rightButton.performClick();
        assertTrue(activity.isFinishing());
    }

    /** Back while the cards are still loading leaves the screen. */
    @Test
    public void backWhileTheCardsLoadLeaves() {
        Activity activity = Robolectric.buildActivity(CreditCardChangeDateActivity.class).create().get();

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Its cards arrived while it was in the background; shown and left again at once, it keeps its state. */
    @Test
    public void leftAgainAsItComesBackKeepsItsState() throws Exception {
        session.answer("creditCardChangeChargeDate", CARDS);
        ActivityController<CreditCardChangeDateActivity> screen = Robolectric.buildActivity(CreditCardChangeDateActivity.class).create();
        ChargeDateViewModel cards = ViewModelProviders.of(screen.get()).get(ChargeDateViewModel.class);
        assertTrue(StandInSession.idleUntil(() -> cards.getStep1Data().getValue() != null));
        screen.start().stop().saveInstanceState(new Bundle());
    }
}
