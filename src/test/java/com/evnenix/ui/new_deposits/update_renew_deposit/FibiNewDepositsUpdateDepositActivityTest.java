package com.evnenix.ui.new_deposits.update_renew_deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import app.account.DepositSummaryResponse.DepositSummaryMessage.CoinSummary.CoinDeposit;
import app.navigation.NativeAction;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.new_deposits.deposits_overview.FibiNewDepositsSingleDepositActivity;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A savings plan's monthly deposit is updated (amount and day, confirm, summary). */
@RunWith(RobolectricTestRunner.class)
public class FibiNewDepositsUpdateDepositActivityTest {

    static final String STEPS = "{\"status\":\"success\",\"message\":{\"depositName\":\"Savings plan\",\"depositName2\":\"Savings plan two\","
            + "\"presentValue\":\"4,000.00\",\"monthlyDeposit\":\"500\",\"depositDay\":\"10\",\"minSum\":\"100\",\"maxSum\":\"5,000\","
            + "\"withdrawnBeforeAction\":\"0.00\",\"monthlyDepositAmount\":\"600\",\"nextDepositDate\":\"10/01/2027\",\"actionDate\":\"15/12/2026\","
            + "\"currentBalance\":\"4,000.00\",\"newMonthlyDeposit\":\"600\",\"newDepositDay\":\"10\",\"newNextDepositDate\":\"20/02/2027\","
            + "\"newActionDate\":\"15/12/2026\",\"balanceBefore\":\"4,000.00\",\"withdrawalBalanceBefore\":\"0.00\",\"T-S-LOGP\":\"20261215\",\"D-STATUS\":\"1\"}}";

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void updatesTheMonthlyDepositAndShowsTheSummary() throws Exception {
        toTheSummary();
    }

    @Test
    public void theSummaryKeepsItsDataWhenTheScreenIsRecreated() throws Exception {
        ActivityController<FibiNewDepositsUpdateDepositActivity> controller = toTheSummary();
        // e.g. the phone is turned: the restored steps keep the responses they already have
        controller.recreate();
        assertTrue("the summary is shown again", StandInSession.idleUntil(() -> StandInSession.shows(controller.get(), "20/02/2027")));
    }

    private ActivityController<FibiNewDepositsUpdateDepositActivity> toTheSummary() throws Exception {
        session.answer("JsonGateway-569", STEPS);
        CoinDeposit deposit = new Gson().fromJson("{\"pikadonNo\":\"7001\",\"updateDeposit569\":\"1\"}", CoinDeposit.class);
        Intent intent = new Intent().putExtra("NewDepositKeyExtra", deposit).putExtra("IsCombinedKeyExtra", false)
                .putExtra("EnglishCoinNameKeyExtra", "NIS").putExtra("HebCoinNameKeyExtra", "NIS");
        FibiNewDepositsSingleDepositActivity single = Robolectric.buildActivity(FibiNewDepositsSingleDepositActivity.class, intent).setup().get();
        // the deposit screen's action menu offers the actions its flags allow
        single.openAction2(NativeAction.getFibiActionByActionName(single.getActionNames()[0]));
        Intent next = shadowOf(single).getNextStartedActivityForResult().intent;
        assertEquals(FibiNewDepositsUpdateDepositActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<FibiNewDepositsUpdateDepositActivity> controller = Robolectric.buildActivity(FibiNewDepositsUpdateDepositActivity.class, next).setup();
        Activity screen = controller.get();
        assertTrue("step one shows the plan", StandInSession.idleUntil(() -> screen.findViewById(R.id.withdrawalAmountEditText) != null));
        ((EditText) screen.findViewById(R.id.withdrawalAmountEditText)).setText("600");
        screen.findViewById(R.id.depositWithdrawalContinueBtn).performClick();
        assertTrue("step two asks to confirm", StandInSession.idleUntil(() -> StandInSession.shows(screen, "Savings plan two")));
        screen.findViewById(R.id.permissionButton).performClick();
        assertTrue("the summary is shown", StandInSession.idleUntil(() -> StandInSession.shows(screen, "20/02/2027")));
        return controller;
    }
}
