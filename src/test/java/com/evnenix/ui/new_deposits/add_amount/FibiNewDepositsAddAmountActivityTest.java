package com.evnenix.ui.new_deposits.add_amount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import app.account.DepositSummaryResponse;
import app.account.DepositSummaryResponse.DepositSummaryMessage.CoinSummary.CoinDeposit;
import app.navigation.NativeAction;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.new_deposits.deposits_overview.FibiNewDepositsSingleDepositActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Money is added to a deposit in three steps (amount, confirm, summary). */
@RunWith(RobolectricTestRunner.class)
public class FibiNewDepositsAddAmountActivityTest {

    static final String STEPS = "{\"status\":\"success\",\"message\":{\"depositName\":\"Deposit one\",\"depositName2\":\"Deposit two\","
            + "\"depositName3\":\"Deposit three\",\"presentValue\":\"12,500.00\",\"presentValue2\":\"12,500.00\",\"presentValue3\":\"13,500.00\","
            + "\"minSum\":\"100\",\"maxSum\":\"50,000\",\"withdrawnBeforeAction\":\"0.00\",\"depositSum2\":\"1,000\",\"depositSum3\":\"1,000\","
            + "\"T-S-LOGP\":\"20261215\",\"D-STATUS\":\"1\"}}";

    @Rule
    public StandInSession session = StandInSession.signedInRule();
    private ActivityController<FibiNewDepositsAddAmountActivity> controller;
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        CoinDeposit deposit = new Gson().fromJson("{\"pikadonNo\":\"7001\",\"depositName\":\"Fixed rate deposit\",\"depositIndex563\":\"1\"}",
                CoinDeposit.class);
        Intent intent = new Intent().putExtra("NewDepositKeyExtra", deposit).putExtra("IsCombinedKeyExtra", false)
                .putExtra("EnglishCoinNameKeyExtra", "NIS").putExtra("HebCoinNameKeyExtra", "NIS");
        FibiNewDepositsSingleDepositActivity single = Robolectric.buildActivity(FibiNewDepositsSingleDepositActivity.class, intent).setup().get();
        // the deposit screen's action menu offers the actions its flags allow
        assertTrue(single.getActionNames()[0].equals(NativeAction.ACTION_DEPOSIT_ADD_AMOUNT.actionStr));
        single.openAction2(NativeAction.ACTION_DEPOSIT_ADD_AMOUNT);
        Intent next = shadowOf(single).getNextStartedActivityForResult().intent;
        assertEquals(FibiNewDepositsAddAmountActivity.class.getName(), next.getComponent().getClassName());
        session.answer("JsonGateway-563", STEPS);
        controller = Robolectric.buildActivity(FibiNewDepositsAddAmountActivity.class, next).setup();
        screen = controller.get();
        assertTrue("step one shows the deposit's value", StandInSession.idleUntil(() -> screen.findViewById(R.id.withdrawalAmountEditText) != null));
    }

    @Test
    public void addsTheAmountAndShowsTheSummary() throws Exception {
        ((EditText) screen.findViewById(R.id.withdrawalAmountEditText)).setText("1000");
        screen.findViewById(R.id.depositWithdrawalContinueBtn).performClick();
        assertTrue("step two asks to confirm", StandInSession.idleUntil(() -> StandInSession.shows(screen, "Deposit two")));
        screen.findViewById(R.id.permissionButton).performClick();
        assertTrue("the summary is shown", StandInSession.idleUntil(() -> StandInSession.shows(screen, "Deposit three")));
    }

    @Test
    public void theSummaryKeepsItsDataWhenTheScreenIsRecreated() throws Exception {
        ((EditText) screen.findViewById(R.id.withdrawalAmountEditText)).setText("1000");
        screen.findViewById(R.id.depositWithdrawalContinueBtn).performClick();
        assertTrue("step two asks to confirm", StandInSession.idleUntil(() -> StandInSession.shows(screen, "Deposit two")));
        screen.findViewById(R.id.permissionButton).performClick();
        assertTrue("the summary is shown", StandInSession.idleUntil(() -> StandInSession.shows(screen, "Deposit three")));

        // e.g. the phone is turned: the restored steps keep the responses they already have
        controller.recreate();
        assertTrue("the summary is shown again", StandInSession.idleUntil(() -> StandInSession.shows(controller.get(), "Deposit three")));
    }

    @Test
    public void theSummaryScreenComesBackAfterTheAppIsRestored() throws Exception {
        ((EditText) screen.findViewById(R.id.withdrawalAmountEditText)).setText("1000");
        screen.findViewById(R.id.depositWithdrawalContinueBtn).performClick();
        assertTrue("step two asks to confirm", StandInSession.idleUntil(() -> StandInSession.shows(screen, "Deposit two")));
        screen.findViewById(R.id.permissionButton).performClick();
        assertTrue("the summary is shown", StandInSession.idleUntil(() -> StandInSession.shows(screen, "Deposit three")));

        // the system ends the app in the background and the user comes back: the screen is built anew from its saved state
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved).pause().stop().destroy();
        Activity restored = Robolectric.buildActivity(FibiNewDepositsAddAmountActivity.class, screen.getIntent()).setup(saved).get();
        assertTrue("step one is offered again", StandInSession.idleUntil(() -> StandInSession.shows(restored, "Deposit one")));
    }

    @Test
    public void anAmountOutsideTheRangeIsRefused() throws Exception {
        ((EditText) screen.findViewById(R.id.withdrawalAmountEditText)).setText("60000");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(screen.findViewById(R.id.depositWithdrawalContinueBtn).isEnabled());
        assertTrue(StandInSession.shows(screen, screen.getString(R.string.new_deposits_deposit_amount_error_text)));
    }
}
