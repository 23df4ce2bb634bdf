package com.evnenix.ui.sms_agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.core.ui.agreement.AcceptAgreementFragment;

import com.evnenix.StandInSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Part 1 job 34: read the SMS-channel agreement and accept it. */
@RunWith(RobolectricTestRunner.class)
public class AcceptSMSAgreementActivityTest {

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
    public void acceptsTheAgreementShownAsPdf() throws Exception {
        session.answer("getSmsAgreement", "{\"status\":\"success\",\"message\":{\"messages\":[],\"timestamp\":\"20260101120000\","
                + "\"agreementDate\":\"01/01/2026\",\"agreementId\":\"77\",\"action\":\"P\",\"shlvIbud\":\"\",\"agreementVersion\":\"3\"}}");
        session.answer("bridgePDF", "{\"status\":\"success\",\"message\":{\"messages\":[],\"Pdf\":\"JVBERi0xLjQK\",\"ResponseCode\":\"0\",\"ResponseMsgId\":\"1\"}}");
        AcceptSMSAgreementActivity activity = (AcceptSMSAgreementActivity) StandInSession.start(
                new Intent("com.evnenix.nativeapp.action.REGISTER_TO_SMS"));
        assertTrue("the agreement is shown", StandInSession.idleUntil(() ->
                activity.getSupportFragmentManager().findFragmentByTag("ACCEPT_AGREEMENT_FRAGMENT_TAG") != null));
        AcceptAgreementFragment agreement = (AcceptAgreementFragment)
                activity.getSupportFragmentManager().findFragmentByTag("ACCEPT_AGREEMENT_FRAGMENT_TAG");
        assertTrue(agreement.binding.actionButton.isEnabled());

        agreement.binding.actionButton.performClick();
        assertTrue("the acceptance is confirmed", StandInSession.idleUntil(() ->
                activity.getSupportFragmentManager().findFragmentByTag("ACCEPT_SUCCESS_FRAGMENT_TAG") != null));
        assertEquals(3, shadowOf(activity).getResultCode());
    }
}
