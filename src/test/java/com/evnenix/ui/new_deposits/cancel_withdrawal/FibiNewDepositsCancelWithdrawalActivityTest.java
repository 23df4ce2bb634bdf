package com.evnenix.ui.new_deposits.cancel_withdrawal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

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

/** A pending withdrawal notice is cancelled (details, confirm, summary). */
@RunWith(RobolectricTestRunner.class)
public class FibiNewDepositsCancelWithdrawalActivityTest {

    static final String STEPS = "{\"status\":\"success\",\"message\":{\"depositName\":\"Holiday\",\"presentValue\":\"12,500.00\","
            + "\"amountWithdrawal\":\"2,000\",\"withdrawalDateApproval\":\"01/02/2027\",\"withdrawalDateAction\":\"15/12/2026\","
            + "\"currentBalanceBeforeAction\":\"12,500.00\",\"currentBalance\":\"12,500.00\",\"presentValue2\":\"12,500.00\","
            + "\"amountWithdrawal2\":\"2,000\",\"withdrawalDateApproval2\":\"03/03/2027\",\"withdrawalDateAction2\":\"15/12/2026\","
            + "\"currentBalanceBeforeAction2\":\"12,500.00\",\"withdrawnBeforeAction2\":\"0.00\",\"T-S-LOGP\":\"20261215\",\"D-STATUS\":\"1\"}}";

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void cancelsTheNoticeAndShowsTheSummary() throws Exception {
        session.answer("JsonGateway-519", STEPS);
        CoinDeposit deposit = new Gson().fromJson("{\"pikadonNo\":\"7001\",\"updateDeposit519\":\"1\"}", CoinDeposit.class);
        Intent intent = new Intent().putExtra("NewDepositKeyExtra", deposit).putExtra("IsCombinedKeyExtra", false)
                .putExtra("EnglishCoinNameKeyExtra", "NIS").putExtra("HebCoinNameKeyExtra", "NIS");
        FibiNewDepositsSingleDepositActivity single = Robolectric.buildActivity(FibiNewDepositsSingleDepositActivity.class, intent).setup().get();
        // the deposit screen's action menu offers the actions its flags allow
        single.openAction2(NativeAction.getFibiActionByActionName(single.getActionNames()[0]));
        Intent next = shadowOf(single).getNextStartedActivityForResult().intent;
        assertEquals(FibiNewDepositsCancelWithdrawalActivity.class.getName(), next.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(FibiNewDepositsCancelWithdrawalActivity.class, next).setup().get();
        assertTrue("the notice is shown", StandInSession.idleUntil(() -> StandInSession.shows(screen, "01/02/2027")));
        screen.findViewById(R.id.permissionButton).performClick();
        assertTrue("the summary is shown", StandInSession.idleUntil(() -> StandInSession.shows(screen, "03/03/2027")));
    }
}
