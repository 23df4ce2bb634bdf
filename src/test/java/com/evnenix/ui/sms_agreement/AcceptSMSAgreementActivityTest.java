package com.evnenix.ui.sms_agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.core.ui.agreement.AcceptAgreementFragment;

import com.evnenix.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Read the SMS-channel agreement and accept it. */
@RunWith(RobolectricTestRunner.class)
public class AcceptSMSAgreementActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();
    private AcceptSMSAgreementActivity activity;

    /** Opens the screen as the app does and waits for the agreement it shows. */
    private AcceptAgreementFragment agreement() throws Exception {
        session.answer("getSmsAgreement", "{\"status\":\"success\",\"message\":{\"messages\":[],\"timestamp\":\"20260101120000\","
                + "\"agreementDate\":\"01/01/2026\",\"agreementId\":\"77\",\"action\":\"P\",\"shlvIbud\":\"\",\"agreementVersion\":\"3\"}}");
        session.answer("bridgePDF", "{\"status\":\"success\",\"message\":{\"messages\":[],\"Pdf\":\"JVBERi0xLjQK\",\"ResponseCode\":\"0\",\"ResponseMsgId\":\"1\"}}");
        activity = (AcceptSMSAgreementActivity) StandInSession.start(
                new Intent("com.evnenix.nativeapp.action.REGISTER_TO_SMS"));
        assertTrue("the agreement is shown", StandInSession.idleUntil(() ->
                activity.getSupportFragmentManager().findFragmentByTag("ACCEPT_AGREEMENT_FRAGMENT_TAG") != null));
        AcceptAgreementFragment agreement = (AcceptAgreementFragment)
                activity.getSupportFragmentManager().findFragmentByTag("ACCEPT_AGREEMENT_FRAGMENT_TAG");
        assertTrue(agreement.binding.actionButton.isEnabled());
        return agreement;
    }

    @Test
    public void acceptsTheAgreementShownAsPdf() throws Exception {
        AcceptAgreementFragment agreement = agreement();
        agreement.binding.actionButton.performClick();
        assertTrue("the acceptance is confirmed", StandInSession.idleUntil(() ->
                activity.getSupportFragmentManager().findFragmentByTag("ACCEPT_SUCCESS_FRAGMENT_TAG") != null));
        assertEquals(3, shadowOf(activity).getResultCode());
    }

    @Test
    public void refusedAcceptanceShowsTheServerMessageAndKeepsTheAgreement() throws Exception {
        AcceptAgreementFragment agreement = agreement();
        session.answer("getSmsAgreement", "{\"status\":\"error\",\"error\":{\"errorCode\":\"5\",\"desc\":\"Agreement not saved\"}}");
        agreement.binding.actionButton.performClick();

        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "Agreement not saved")));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ACCEPT_SUCCESS_FRAGMENT_TAG"));
    }
}
