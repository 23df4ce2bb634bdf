package com.evnenix.ui.transactions;

import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.evnenix.R;

import com.evnenix.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The current account screen lists the account's last transactions and today's. */
@RunWith(RobolectricTestRunner.class)
public class TransactionsActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void listsLastAndTodaysTransactions() throws Exception {
        session.answer("getTransactions", "{\"status\":\"success\",\"message\":{\"currentBalance\":\"1520.40\",\"accountTypeSelected\":\"105\","
                + "\"accountTypes\":[{\"id\":\"105\",\"value\":\"Current\"}],\"hasNextValuesRange\":false,"
                + "\"transactions\":[{\"date\":\"01.12\",\"type\":\"Salary December\",\"isPositive\":\"true\",\"amountBenefit\":\"9000.00\",\"balance\":\"1520.40\"}]}}");
        session.answer("getTodayTransactions", "{\"status\":\"success\",\"message\":{\"accountTypes\":[],\"hasNextValuesRange\":false,"
                + "\"transactions\":[{\"date\":\"15.12\",\"type\":\"Coffee shop\",\"isPositive\":\"false\",\"amountDamage\":\"12.75\"}]}}");
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.CURRENT_ACCOUNT"));
        assertTrue("the last and today's transactions are listed", StandInSession.idleUntil(
                () -> StandInSession.listed(activity, "Salary December") && StandInSession.listed(activity, "Coffee shop")));
        assertTrue("a row's cents follow the point", StandInSession.listed(activity, ".75"));
    }

    private static final String TODAY = "{\"status\":\"success\",\"message\":{\"accountTypes\":[],\"hasNextValuesRange\":false,"
            + "\"transactions\":[{\"date\":\"15.12\",\"type\":\"Coffee shop\",\"isPositive\":\"false\",\"amountDamage\":\"12.00\"}]}}";

    private static String transactions(String type, boolean hasNext) {
        return "{\"status\":\"success\",\"message\":{\"currentBalance\":\"1520.40\",\"accountTypeSelected\":\"105\","
                + "\"accountTypes\":[{\"id\":\"105\",\"value\":\"Current\"}],\"hasNextValuesRange\":" + hasNext + ","
                + "\"tnuot_la\":\"K1\",\"tnuot_et\":\"K2\",\"timestmp\":\"T1\","
                + "\"transactions\":[{\"date\":\"01.12\",\"type\":\"" + type + "\",\"isPositive\":\"true\",\"amountBenefit\":\"9000.00\"}]}}";
    }

    @Test
    public void refusedLoadShowsTheServersMessage() throws Exception {
        session.answer("getTransactions", "{\"status\":\"error\",\"error\":{\"errorCode\":\"5\",\"desc\":\"Transactions unavailable\"}}");
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.CURRENT_ACCOUNT"));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Transactions unavailable")));
    }

    @Test
    public void moreButtonAddsTheNextPage() throws Exception {
        session.answer("getTransactions", transactions("Salary December", true));
        session.answer("getTodayTransactions", TODAY);
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.CURRENT_ACCOUNT"));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(activity, "Salary December")));
        session.answer("getTransactions", transactions("Rent November", false));
        View more = activity.findViewById(R.id.more_button);
        ((View) more.getParent()).performClick();
        assertTrue("the next page follows the rows shown", StandInSession.idleUntil(
                () -> StandInSession.listed(activity, "Rent November") && StandInSession.listed(activity, "Salary December")));
        assertTrue("no more pages: the button goes", StandInSession.idleUntil(
                () -> StandInSession.listed(activity, "Rent November") && activity.findViewById(R.id.more_button) == null));
    }

    @Test
    public void pickedMonthShowsItsTransactionsWithoutTodayUntilLastAreBack() throws Exception {
        session.answer("getTransactions", transactions("Salary December", false));
        session.answer("getTodayTransactions", TODAY);
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.CURRENT_ACCOUNT"));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(activity, "Coffee shop")));
        session.answer("getTransactions", transactions("Rent November", false));
        ((Spinner) activity.findViewById(R.id.dateSpinner)).setSelection(3);
        assertTrue("the month's transactions are listed", StandInSession.idleUntil(() -> StandInSession.listed(activity, "Rent November")));
        assertFalse("today's are not", StandInSession.listed(activity, "Coffee shop"));
        ((Spinner) activity.findViewById(R.id.dateSpinner)).setSelection(1);
        assertTrue("back to the last transactions, today's with them", StandInSession.idleUntil(() -> StandInSession.listed(activity, "Coffee shop")));
    }

    @Test
    public void otherAccountTypeShowsItsTransactionsInstead() throws Exception {
        session.answer("getTransactions", transactions("Salary December", false).replace("[{\"id\":\"105\",\"value\":\"Current\"}]",
                "[{\"id\":\"105\",\"value\":\"Current\"},{\"id\":\"106\",\"value\":\"Savings\"}]"));
        session.answer("getTodayTransactions", TODAY);
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.CURRENT_ACCOUNT"));
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(activity, "Salary December")));
        session.answer("getTransactions", transactions("Savings interest", false));
        ((Spinner) activity.findViewById(R.id.accountTypeSelector)).setSelection(2);
        assertTrue("the type's transactions are listed", StandInSession.idleUntil(() -> StandInSession.listed(activity, "Savings interest")));
        assertFalse("the other type's are gone", StandInSession.listed(activity, "Salary December"));
    }

    @Test
    public void reachingTheLoadingRowAddsTodaysNextPage() throws Exception {
        session.answer("getTransactions", transactions("Salary December", false));
        session.answer("getTodayTransactions", TODAY.replace("\"hasNextValuesRange\":false", "\"hasNextValuesRange\":true"));
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.CURRENT_ACCOUNT"));
        assertTrue("today's next page follows the first", StandInSession.idleUntil(() -> {
            StandInSession.listed(activity, "Coffee shop");
            return count(activity.getWindow().getDecorView(), "Coffee shop") >= 2;
        }));
    }

    private static int count(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return 1;
        }
        int found = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found += count(((ViewGroup) view).getChildAt(i), text);
            }
        }
        return found;
    }
}
