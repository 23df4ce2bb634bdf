package com.evnenix.ui.new_deposits.withdrawal_station;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.account.DepositSummaryResponse.DepositSummaryMessage.CoinSummary.CoinDeposit;
import app.navigation.NativeAction;
import app.deposits.station.summary.StationSummaryFragment;
import app.deposits.withdrawal2.WithdrawMainFragment;
import app.deposits.withdrawal2.WithdrawalResultFragment;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.deposits.deposits_withdraw.DepositWithdrawalActivity;
import com.evnenix.ui.new_deposits.deposits_overview.FibiNewDepositsSingleDepositActivity;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Money is withdrawn at a deposit's exit point (amount within the server's range, confirm, summary). */
@RunWith(RobolectricTestRunner.class)
public class FibiNewDepositsWithdrawalStationActivityTest {

    static final String STEPS = "{\"status\":\"success\",\"message\":{\"stationValue\":\"12,500.00\",\"minSum\":\"100\",\"maxSum\":\"12,500\","
            + "\"depositNickName2\":\"Holiday two\",\"stationValue2\":\"12,500.00\",\"FS-SCHTEXT-2\":\"12,500.00\",\"stationDate2\":\"15/12/2026\","
            + "\"ddDate2\":\"15\",\"mmDate2\":\"12\",\"yyyyDate2\":\"2026\",\"accountBalanceSum\":\"0.00\",\"WithdrawnSum\":\"12,500.00\","
            + "\"depositNickName3\":\"Holiday three\",\"stationValue3\":\"12,500.00\",\"FS-SCHTEXT-3\":\"12,500.00\",\"stationDate3\":\"15/12/2026\","
            + "\"ddDate3\":\"15\",\"mmDate3\":\"12\",\"yyyyDate3\":\"2026\"}}";

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    private static Intent stationOf(String innerNumber) throws Exception {
        CoinDeposit deposit = new Gson().fromJson("{\"pikadonNo\":\"7001\",\"innerDepositNumber\":\"" + innerNumber
                + "\",\"withdrawnIndex\":\"1\",\"withdrawnSugBaka\":\"566\"}", CoinDeposit.class);
        Intent intent = new Intent().putExtra("NewDepositKeyExtra", deposit).putExtra("IsCombinedKeyExtra", false)
                .putExtra("EnglishCoinNameKeyExtra", "NIS").putExtra("HebCoinNameKeyExtra", "NIS");
        FibiNewDepositsSingleDepositActivity single = Robolectric.buildActivity(FibiNewDepositsSingleDepositActivity.class, intent).setup().get();
        // the deposit screen's action menu offers the exit point, and its item opens the flow
        NativeAction action = NativeAction.getFibiActionByActionName(single.getActionNames()[0]);
        single.openAction2(action);
        return shadowOf(single).getNextStartedActivityForResult().intent;
    }

    @Test
    public void withdrawsAtTheExitPointAndShowsTheSummary() throws Exception {
        session.answer("JsonGateway-566", STEPS);
        Intent next = stationOf("3330007001");
        assertEquals(FibiNewDepositsWithdrawalStationActivity.class.getName(), next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(FibiNewDepositsWithdrawalStationActivity.class, next).setup().get();
        assertTrue("step one shows the value at the exit point", StandInSession.idleUntil(() -> StandInSession.shows(screen, "12,500.00")));

        // A partial withdrawal above the server's maximum (12,500) is refused on step one; a valid one goes on.
        screen.findViewById(R.id.withdrawalTypeView).findViewById(R.id.leftView).performClick();
        EditText amount = screen.findViewById(R.id.withdrawalAmountEditText);
        assertTrue(amount.isShown());
        amount.setText("13000");
        screen.findViewById(R.id.depositWithdrawalContinueBtn).performClick();
        String error = screen.getString(R.string.new_deposits_deposit_amount_error_text);
        assertTrue("the range error is shown", StandInSession.idleUntil(() -> StandInSession.shows(screen, error)));
        assertFalse(StandInSession.idleUntil(() -> StandInSession.shows(screen, "Holiday two")));
        amount.setText("1000");
        screen.findViewById(R.id.depositWithdrawalContinueBtn).performClick();
        assertTrue("step two asks to confirm", StandInSession.idleUntil(() -> StandInSession.shows(screen, "Holiday two")));
        screen.findViewById(R.id.permissionButton).performClick();
        assertTrue("the summary is shown", StandInSession.idleUntil(() -> StandInSession.shows(screen, "Holiday three")));
    }

    @Test
    public void aRefusedWithdrawalShowsTheErrorNotTheSummary() throws Exception {
        session.answer("JsonGateway-566", STEPS);
        FibiNewDepositsWithdrawalStationActivity screen = Robolectric.buildActivity(FibiNewDepositsWithdrawalStationActivity.class,
                stationOf("3330007001")).setup().get();
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(screen, "12,500.00")));
        screen.findViewById(R.id.depositWithdrawalContinueBtn).performClick();
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(screen, "Holiday two")));

        session.answer("JsonGateway-566", "{\"status\":\"error\",\"error\":{\"errorCode\":\"9\",\"desc\":\"Exit point closed\"}}");
        screen.findViewById(R.id.permissionButton).performClick();
        assertTrue("the refusal is shown", StandInSession.idleUntil(() -> StandInSession.shows(screen, "Exit point closed")));
        assertNull(screen.getSupportFragmentManager().findFragmentByTag(StationSummaryFragment.class.getName()));
    }

    @Test
    public void oldDepositsWithdrawThroughTheOldScreen() throws Exception {
        session.answer("getDepositWithdrawal", "{\"status\":\"success\",\"message\":{\"amount\":\"12,500\",\"actionDate\":\"17.12.2026\","
                + "\"balanceBefore\":\"0\",\"balance2Before\":\"0\",\"totalPHK\":\"12,500\",\"shlvIbud\":\"\",\"disclosures\":[]}}");
        Intent next = stationOf("2400007001");
        assertEquals(DepositWithdrawalActivity.class.getName(), next.getComponent().getClassName());
        DepositWithdrawalActivity screen = Robolectric.buildActivity(DepositWithdrawalActivity.class, next).setup().get();
        WithdrawMainFragment main = (WithdrawMainFragment) screen.getSupportFragmentManager().getFragments().get(0);
        assertTrue("the deposit's balances arrive", StandInSession.idleUntil(() -> main.withdrawalData != null));
        screen.findViewById(R.id.depositWithdrawButtonFullWithdraw).performClick();
        screen.findViewById(R.id.depositWithdrawContinueButton).performClick();
        assertTrue("the withdrawal's details are shown", StandInSession.idleUntil(() -> StandInSession.shows(screen, "17.12.2026")));
    }

    @Test
    public void aWithdrawalTappedTwiceIsOrderedOnceAndARefusedOneCanBeTriedAgain() throws Exception {
        session.answer("getDepositWithdrawal", "{\"status\":\"success\",\"message\":{\"amount\":\"12,500\",\"actionDate\":\"17.12.2026\","
                + "\"balanceBefore\":\"0\",\"balance2Before\":\"0\",\"totalPHK\":\"12,500\",\"hdschtext\":\"12,500\",\"shlvIbud\":\"\",\"disclosures\":[]}}");
        DepositWithdrawalActivity screen = Robolectric.buildActivity(DepositWithdrawalActivity.class, stationOf("2400007001")).setup().get();
        WithdrawMainFragment main = (WithdrawMainFragment) screen.getSupportFragmentManager().getFragments().get(0);
        assertTrue(StandInSession.idleUntil(() -> main.withdrawalData != null));
        screen.findViewById(R.id.depositWithdrawButtonFullWithdraw).performClick();
        screen.findViewById(R.id.depositWithdrawContinueButton).performClick();
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(screen, "17.12.2026")));
        View ok = screen.findViewById(R.id.depositWithdrawDetailsOkButton);

        session.answer("getDepositWithdrawal", "{\"status\":\"error\",\"error\":{\"errorCode\":\"9\",\"desc\":\"Try again later\"}}");
        ok.performClick();
        assertTrue("the refusal is shown", StandInSession.idleUntil(() -> StandInSession.shows(screen, "Try again later")));

        // tried again, and tapped twice before the answer comes: the withdrawal is ordered once
        session.answer("getDepositWithdrawal", "{\"status\":\"success\",\"message\":{\"amount\":\"12,500\",\"actionDate\":\"18.12.2026\","
                + "\"balanceBefore\":\"0\",\"balance2Before\":\"0\",\"totalPHK\":\"12,500\",\"disclosures\":[]}}");
        ok.performClick();
        ok.performClick();
        assertTrue("the order is confirmed", StandInSession.idleUntil(() -> StandInSession.shows(screen, "18.12.2026")));
        assertFalse(StandInSession.idleUntil(() -> screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WithdrawalResultFragment).count() > 1));
    }
}
