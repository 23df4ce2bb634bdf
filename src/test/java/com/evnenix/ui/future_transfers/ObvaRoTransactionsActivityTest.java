package com.evnenix.ui.future_transfers;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.evnenix.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The future-transfers screen loads the signed-in account's coming transfers and lists them. */
@RunWith(RobolectricTestRunner.class)
public class ObvaRoTransactionsActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void listsTheComingTransfers() throws Exception {
        session.answer("getEvnoTra", "{\"status\":\"success\",\"message\":{"
                + "\"periods\":[{\"id\":\"9\",\"value\":\"All\"}],\"statuses\":[{\"id\":\"10\",\"value\":\"All\"}],"
                + "\"h_action\":\"9\",\"h_keyDafNext\":\"\",\"h_keyDafPrev\":\"\",\"h_lineCtr\":\"1\","
                + "\"obvaRoList\":[{\"mutavName\":\"Dana Levi\",\"schum\":\"1,200.00\",\"trExecute\":\"20/12/2026\","
                + "\"status\":\"Waiting\",\"statusCode\":\"1\",\"cancelable\":\"1\",\"mutavBank\":\"31\",\"mutavSnif\":\"12\",\"mutavSch\":\"654321\"}]}}");
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.FUTURE_TRANSFERS"));
        assertTrue("the transfer's payee is listed", StandInSession.idleUntil(() -> StandInSession.listed(activity, "Dana Levi")));
    }

    @Test
    public void turningTheScreenKeepsTheTransfersWhenNoPeriodIsPreset() throws Exception {
        // The periods offered don't include "9", so no time filter is chosen when the list opens.
        session.answer("getEvnoTra", "{\"status\":\"success\",\"message\":{"
                + "\"periods\":[{\"id\":\"1\",\"value\":\"This week\"}],\"statuses\":[{\"id\":\"10\",\"value\":\"All\"}],"
                + "\"h_action\":\"9\",\"h_keyDafNext\":\"\",\"h_keyDafPrev\":\"\",\"h_lineCtr\":\"1\","
                + "\"obvaRoList\":[{\"mutavName\":\"Dana Levi\",\"schum\":\"1,200.00\",\"trExecute\":\"20/12/2026\","
                + "\"status\":\"Waiting\",\"statusCode\":\"1\",\"cancelable\":\"1\",\"mutavBank\":\"31\",\"mutavSnif\":\"12\",\"mutavSch\":\"654321\"}]}}");
        ActivityController<ObvaRoTransactionsActivity> screen = Robolectric.buildActivity(ObvaRoTransactionsActivity.class,
                new Intent("com.evnenix.nativeapp.action.FUTURE_TRANSFERS")).setup();
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(screen.get(), "Dana Levi")));

        screen.recreate();
        assertTrue("the transfer's payee is still listed", StandInSession.idleUntil(() -> StandInSession.listed(screen.get(), "Dana Levi")));
    }
}
