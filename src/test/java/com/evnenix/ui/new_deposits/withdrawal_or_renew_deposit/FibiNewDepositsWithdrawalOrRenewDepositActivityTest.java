package com.evnenix.ui.new_deposits.withdrawal_or_renew_deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A deposit is withdrawn or renewed (details, confirm, summary). */
@RunWith(RobolectricTestRunner.class)
public class FibiNewDepositsWithdrawalOrRenewDepositActivityTest {

    static final String STEPS = "{\"status\":\"success\",\"message\":{\"depositNickName-1-9\":\"Holiday one\",\"stationValue-1-9\":\"12,500.00\","
            + "\"repaymentDate\":\"01/02/2027\",\"ddDate-1-9\":\"15\",\"mmDate-1-9\":\"12\",\"yyyyDate-1-9\":\"2026\",\"accountBalanceSum\":\"12,500.00\","
            + "\"WithdrawnSum\":\"0.00\",\"OUT-TIME-STAMP\":\"20261215\",\"OUT-RAMAT-TIPUL\":\"1\",\"depositNickName-2-9\":\"Holiday two\","
            + "\"stationValue-2-9\":\"12,500.00\",\"stationDate-2-9\":\"15/12/2026\",\"ddDate-2-9\":\"15\",\"mmDate-2-9\":\"12\",\"yyyyDate-2-9\":\"2026\"}}";

    @Rule
    public StandInSession session = StandInSession.signedInRule();
    private Intent next;

    @Before
    public void setUp() throws Exception {
        CoinDeposit deposit = new Gson().fromJson("{\"pikadonNo\":\"7001\",\"depositName\":\"Fixed rate deposit\",\"withdrawnDepsoit562\":\"1\"}",
                CoinDeposit.class);
        Intent intent = new Intent().putExtra("NewDepositKeyExtra", deposit).putExtra("IsCombinedKeyExtra", false)
                .putExtra("EnglishCoinNameKeyExtra", "NIS").putExtra("HebCoinNameKeyExtra", "NIS");
        FibiNewDepositsSingleDepositActivity single = Robolectric.buildActivity(FibiNewDepositsSingleDepositActivity.class, intent).setup().get();
        // the deposit screen's action menu offers the actions its flags allow
        assertEquals(NativeAction.ACTION_DEPOSIT_WITHDRAWAL.actionStr, single.getActionNames()[0]);
        single.openAction2(NativeAction.ACTION_DEPOSIT_WITHDRAWAL);
        next = shadowOf(single).getNextStartedActivityForResult().intent;
        assertEquals(FibiNewDepositsWithdrawalOrRenewDepositActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withdrawsAndShowsTheSummary() throws Exception {
        session.answer("JsonGateway-562", STEPS);
        Activity screen = Robolectric.buildActivity(FibiNewDepositsWithdrawalOrRenewDepositActivity.class, next).setup().get();
        assertTrue("the withdrawal's details are shown", StandInSession.idleUntil(() -> StandInSession.shows(screen, "Holiday one")));
        screen.findViewById(R.id.permissionButton).performClick();
        assertTrue("the summary is shown", StandInSession.idleUntil(() -> StandInSession.shows(screen, "Holiday two")));
    }

    @Test
    public void aDepositIsRenewedThroughTheSameScreen() throws Exception {
        CoinDeposit deposit = new Gson().fromJson("{\"pikadonNo\":\"7001\",\"renewDeposit562\":\"1\"}", CoinDeposit.class);
        Intent intent = new Intent().putExtra("NewDepositKeyExtra", deposit).putExtra("IsCombinedKeyExtra", false)
                .putExtra("EnglishCoinNameKeyExtra", "NIS").putExtra("HebCoinNameKeyExtra", "NIS");
        FibiNewDepositsSingleDepositActivity single = Robolectric.buildActivity(FibiNewDepositsSingleDepositActivity.class, intent).setup().get();
        single.openAction2(NativeAction.getFibiActionByActionName(single.getActionNames()[0]));
        Intent renew = shadowOf(single).getNextStartedActivityForResult().intent;
        session.answer("JsonGateway-562", "{\"status\":\"success\",\"message\":{\"depositNickName-1-1\":\"Renewal one\","
                + "\"stationValue-1-1\":\"12,500.00\",\"stationDate-1-1\":\"01/02/2027\",\"repaymentDate-1-1\":\"01/02/2028\","
                + "\"ddDate-1-1\":\"15\",\"mmDate-1-1\":\"12\",\"yyyyDate-1-1\":\"2026\",\"depositNickName-2-1\":\"Renewal two\","
                + "\"stationDate-2-1\":\"01/02/2027\",\"repaymentDate-2-1\":\"01/02/2028\",\"ddDate-2-1\":\"15\",\"mmDate-2-1\":\"12\","
                + "\"yyyyDate-2-1\":\"2026\"}}");
        Activity screen = Robolectric.buildActivity(FibiNewDepositsWithdrawalOrRenewDepositActivity.class, renew).setup().get();
        assertTrue("the renewal's details are shown", StandInSession.idleUntil(() -> StandInSession.shows(screen, "Renewal one")));
        screen.findViewById(R.id.permissionButton).performClick();
        assertTrue("the summary is shown", StandInSession.idleUntil(() -> StandInSession.shows(screen, "Renewal two")));
    }

    @Test
    public void aRefusedRequestShowsTheServersMessage() throws Exception {
        session.answer("JsonGateway-562", "{\"status\":\"error\",\"error\":{\"errorCode\":\"562\",\"desc\":\"The deposit can't be withdrawn today\"}}");
        Activity screen = Robolectric.buildActivity(FibiNewDepositsWithdrawalOrRenewDepositActivity.class, next).setup().get();
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(screen, "The deposit can't be withdrawn today")));
        assertFalse(StandInSession.shows(screen, "Holiday one"));
    }
}
