package com.evnenix.ui.quatevik_transactions;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.navigation.NativeAction;
import app.quatevik.transactions.TransactionsFragment2;

import com.evnenix.MarketsSignIn;
import com.evnenix.MarketsTestSupport;
import com.evnenix.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: view FX transactions (today's list) after signing in, and the error a failed call shows. */
@RunWith(RobolectricTestRunner.class)
public class QuatevikTransactionsActivityTest {

    @Rule
    public MarketsTestSupport support = new MarketsTestSupport();

    @Test
    public void showsTodaysForeignCurrencyTransactions() throws Exception {
        MarketsSignIn.signIn(support);
        String transactions = "{\"status\":\"success\",\"message\":{\"mthTransactions\":[{\"desc\":\"Swift to Zurich\",\"opDate\":\"14/12/2026\",\"amountDamage\":\"250.00\",\"currency\":\"USD\",\"yitra\":\"1000.00\"}],\"sbSchMtbList\":[{\"id\":\"1\",\"value\":\"Current\"}],\"isMore\":false}}";
        support.answer("getTodayMthTransactions", transactions);
        support.answer("getMthTransactions", transactions);
        QuatevikTransactionsActivity activity = Robolectric.buildActivity(QuatevikTransactionsActivity.class,
                new Intent(NativeAction.ACTION_QUATEVIK_TRANSACTIONS.toString())).setup().get();

        assertTrue(MarketsTestSupport.waitFor(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(TransactionsFragment2.class.getName()) != null));
        assertNotNull(QuatevikTransactionsActivity.getTransactions(activity));
        assertTrue(MarketsTestSupport.waitFor(() -> MarketsTestSupport.shows(activity, "Swift to Zurich")));
    }

    @Test
    public void failedCallShowsTheErrorAndNoList() throws Exception {
        MarketsSignIn.signIn(support);
        QuatevikTransactionsActivity activity = Robolectric.buildActivity(QuatevikTransactionsActivity.class,
                new Intent(NativeAction.ACTION_QUATEVIK_TRANSACTIONS.toString())).setup().get();

        String message = activity.getString(R.string.error_general_message);
        assertTrue(MarketsTestSupport.waitFor(() -> MarketsTestSupport.shows(activity, message)));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(TransactionsFragment2.class.getName()));
    }
}
