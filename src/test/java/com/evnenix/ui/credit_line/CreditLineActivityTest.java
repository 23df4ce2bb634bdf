package com.evnenix.ui.credit_line;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.evnenix.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Credit line (the account's existing line is shown, ready to update or cancel). */
@RunWith(RobolectricTestRunner.class)
public class CreditLineActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void showsTheExistingLine() throws Exception {
        session.answer("creditLine", "{\"status\":\"success\",\"message\":{\"isExistCreditLine\":1,"
                + "\"creditLineTottal\":\"15,000\",\"disclosure\":\"Terms apply\",\"updateAction\":\"601\","
                + "\"cancelAction\":\"602\",\"specialCreditLineText\":\"\",\"creditLines\":[{\"creditLineAmount\":\"15,000\","
                + "\"creditLineValidity\":\"31.12.2027\",\"creditLineRate\":\"P+3\",\"creditLineInterest\":\"9.0\"}]}}");
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.CREDIT_LINE"));

        assertTrue("the line is shown", StandInSession.idleUntil(() -> StandInSession.shows(activity, "15,000")));
    }
}
