package com.evnenix.ui.quatevik_transactions;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.navigation.NativeAction;
import app.quatevik.transactions.QuatevikTransactionsFragment;

import com.evnenix.StandInSession;
import com.evnenix.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** View FX transactions (today's list) after signing in, and the error a failed call shows. */
@RunWith(RobolectricTestRunner.class)
public class QuatevikTransactionsActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Test
    public void showsTodaysForeignCurrencyTransactions() throws Exception {
        StandInSession.signedIn();
        String transactions = "{\"status\":\"success\",\"message\":{\"mthTransactions\":[{\"desc\":\"Swift to Zurich\",\"opDate\":\"14/12/2026\",\"amountDamage\":\"250.00\",\"currency\":\"USD\",\"yitra\":\"1000.00\"}],\"sbSchMtbList\":[{\"id\":\"1\",\"value\":\"Current\"}],\"isMore\":false}}";
        session.answer("getTodayMthTransactions", transactions);
        session.answer("getMthTransactions", transactions);
        QuatevikTransactionsActivity activity = Robolectric.buildActivity(QuatevikTransactionsActivity.class,
                new Intent(NativeAction.ACTION_QUATEVIK_TRANSACTIONS.toString())).setup().get();

        assertTrue(StandInSession.idleUntil(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(QuatevikTransactionsFragment.class.getName()) != null));
        assertNotNull(QuatevikTransactionsActivity.getTransactions(activity));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Swift to Zurich")));
    }

    @Test
    public void failedCallShowsTheErrorAndNoList() throws Exception {
        StandInSession.signedIn();
        QuatevikTransactionsActivity activity = Robolectric.buildActivity(QuatevikTransactionsActivity.class,
                new Intent(NativeAction.ACTION_QUATEVIK_TRANSACTIONS.toString())).setup().get();

        String message = activity.getString(R.string.error_general_message);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, message)));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(QuatevikTransactionsFragment.class.getName()));
    }
}
