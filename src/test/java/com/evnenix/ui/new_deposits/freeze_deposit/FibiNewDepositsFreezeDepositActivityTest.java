package com.evnenix.ui.new_deposits.freeze_deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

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

/** A savings plan's deposits are paused (how many, confirm, summary). */
@RunWith(RobolectricTestRunner.class)
public class FibiNewDepositsFreezeDepositActivityTest {

    static final String STEPS = "{\"status\":\"success\",\"message\":{\"depositName\":\"Savings plan\",\"depositName2\":\"Savings plan two\","
            + "\"presentValue\":\"4,000.00\",\"presentValue2\":\"4,000.00\",\"monthlyDeposit\":\"500\",\"dayOfDeposit\":\"10\",\"depositNumber\":\"3\","
            + "\"depositsLimit\":\"3\",\"depositNumber2\":\"2\",\"renewDepositDate2\":\"10/03/2027\",\"depositActionDate2\":\"15/12/2026\","
            + "\"renewDepositDate\":\"07/07/2027\",\"depositActionDate\":\"15/12/2026\",\"T-S-LOGP\":\"20261215\",\"D-STATUS\":\"1\"}}";

    @Rule
    public StandInSession session = StandInSession.signedInRule();
    private ActivityController<FibiNewDepositsFreezeDepositActivity> controller;
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        session.answer("JsonGateway-567", STEPS);
        CoinDeposit deposit = new Gson().fromJson("{\"pikadonNo\":\"7001\",\"freezeDeposit567\":\"1\"}", CoinDeposit.class);
        Intent intent = new Intent().putExtra("NewDepositKeyExtra", deposit).putExtra("IsCombinedKeyExtra", false)
                .putExtra("EnglishCoinNameKeyExtra", "NIS").putExtra("HebCoinNameKeyExtra", "NIS");
        FibiNewDepositsSingleDepositActivity single = Robolectric.buildActivity(FibiNewDepositsSingleDepositActivity.class, intent).setup().get();
        // the deposit screen's action menu offers the actions its flags allow
        single.openAction2(NativeAction.getFibiActionByActionName(single.getActionNames()[0]));
        Intent next = shadowOf(single).getNextStartedActivityForResult().intent;
        assertEquals(FibiNewDepositsFreezeDepositActivity.class.getName(), next.getComponent().getClassName());
        controller = Robolectric.buildActivity(FibiNewDepositsFreezeDepositActivity.class, next).setup();
        screen = controller.get();
        assertTrue("step one shows the plan", StandInSession.idleUntil(() -> screen.findViewById(R.id.withdrawalAmountEditText) != null));
    }

    @Test
    public void pausesTheDepositsAndShowsTheSummary() throws Exception {
        ((EditText) screen.findViewById(R.id.withdrawalAmountEditText)).setText("2");
        screen.findViewById(R.id.depositWithdrawalContinueBtn).performClick();
        assertTrue("step two asks to confirm", StandInSession.idleUntil(() -> StandInSession.shows(screen, "Savings plan two")));
        screen.findViewById(R.id.permissionButton).performClick();
        assertTrue("the summary is shown", StandInSession.idleUntil(() -> StandInSession.shows(screen, "07/07/2027")));
        // The number of deposits is a count, shown without decimals.
        String deposits = screen.getString(R.string.new_deposits_freeze_deposit_num_of_deposits);
        assertTrue(StandInSession.shows(screen, deposits + " 3"));
        assertFalse(StandInSession.shows(screen, deposits + " 3."));
    }

    @Test
    public void theSummaryKeepsItsDataWhenTheScreenIsRecreated() throws Exception {
        ((EditText) screen.findViewById(R.id.withdrawalAmountEditText)).setText("2");
        screen.findViewById(R.id.depositWithdrawalContinueBtn).performClick();
        assertTrue("step two asks to confirm", StandInSession.idleUntil(() -> StandInSession.shows(screen, "Savings plan two")));
        screen.findViewById(R.id.permissionButton).performClick();
        assertTrue("the summary is shown", StandInSession.idleUntil(() -> StandInSession.shows(screen, "07/07/2027")));

        // e.g. the phone is turned: the restored steps keep the responses they already have
        controller.recreate();
        assertTrue("the summary is shown again", StandInSession.idleUntil(() -> StandInSession.shows(controller.get(), "07/07/2027")));
    }

    @Test
    public void moreDepositsThanTheLimitAreRefused() throws Exception {
        ((EditText) screen.findViewById(R.id.withdrawalAmountEditText)).setText("4");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.findViewById(R.id.depositWithdrawalContinueBtn).isEnabled());
        assertTrue(StandInSession.shows(screen, screen.getString(R.string.new_deposits_freeze_deposit_error_text)));
    }
}
