package com.evnenix.ui.transactions;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.evnenix.StandInSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Part 2 job 1: the current account screen lists the account's last transactions and today's. */
@RunWith(RobolectricTestRunner.class)
public class TransactionsActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInSession session;

    @Before
    public void setUp() throws Exception {
        session = new StandInSession(folder.getRoot());
        StandInSession.signedIn();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void listsLastAndTodaysTransactions() throws Exception {
        session.answer("getTransactions", "{\"status\":\"success\",\"message\":{\"currentBalance\":\"1520.40\",\"accountTypeSelected\":\"105\","
                + "\"accountTypes\":[{\"id\":\"105\",\"value\":\"Current\"}],\"hasNextValuesRange\":false,"
                + "\"transactions\":[{\"date\":\"01.12\",\"type\":\"Salary December\",\"isPositive\":\"true\",\"amountBenefit\":\"9000.00\",\"balance\":\"1520.40\"}]}}");
        session.answer("getTodayTransactions", "{\"status\":\"success\",\"message\":{\"accountTypes\":[],\"hasNextValuesRange\":false,"
                + "\"transactions\":[{\"date\":\"15.12\",\"type\":\"Coffee shop\",\"isPositive\":\"false\",\"amountDamage\":\"12.00\"}]}}");
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.CURRENT_ACCOUNT"));
        assertTrue("the last and today's transactions are listed", StandInSession.idleUntil(
                () -> StandInSession.listed(activity, "Salary December") && StandInSession.listed(activity, "Coffee shop")));
    }
}
