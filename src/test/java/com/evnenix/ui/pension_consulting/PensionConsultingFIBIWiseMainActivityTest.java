package com.evnenix.ui.pension_consulting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import app.auth.otp.select.OtpFillPasswordFragment;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.views.fonts.FibiFontEditText;
import com.evnenix.ui.webview.FibiWebViewActivity;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;
import com.ts.mobile.tarsus.TransmitSdkStandIn;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Pension consulting: the user confirms with a second authentication and the consulting site opens. */
@RunWith(RobolectricTestRunner.class)
public class PensionConsultingFIBIWiseMainActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Before
    public void setUp() throws Exception {
        StandInSession.signIn();
    }

    @Test
    public void confirmingOpensTheConsultingSite() throws Exception {
        session.answer("fibiWiseAccDetails", "{\"status\":\"success\",\"message\":{\"isValid\":\"1\",\"screenText\":\"\",\"isPush\":true,\"authTimestamp\":\"99\"}}");
        Activity activity = confirm();
        assertTrue("the consulting site opens", StandInSession.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(FibiWebViewActivity.class.getName(), web.getComponent().getClassName());
    }

    @Test
    public void anAccountWithoutPushIsRegisteredBeforeTheSiteOpens() throws Exception {
        session.answer("fibiWiseAccDetails", "{\"status\":\"success\",\"message\":{\"isValid\":\"1\",\"screenText\":\"\",\"isPush\":false,\"authTimestamp\":\"99\"}}");
        session.answer("dataInMomentRegister", "{\"status\":\"success\",\"message\":{\"messages\":[]}}");
        // The device's push token, where the entrance keeps it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("fcmToken", "tok-7731").commit();
        Activity activity = confirm();
        assertTrue("the consulting site opens", StandInSession.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(FibiWebViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("the registration carries the push token", "tok-7731",
                new JSONObject(session.server.lastBodies.get("dataInMomentRegister")).getString("TOKEN"));
    }

    @Test
    public void aRefusedRegistrationShowsTheErrorAndNoSite() throws Exception {
        // No answer for dataInMomentRegister: the server refuses the push registration.
        session.answer("fibiWiseAccDetails", "{\"status\":\"success\",\"message\":{\"isValid\":\"1\",\"screenText\":\"\",\"isPush\":false,\"authTimestamp\":\"99\"}}");
        Activity activity = confirm();
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, activity.getString(R.string.error_general_message))));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anAccountReadyForSmsWithoutServerTextShowsTheDefaultNote() throws Exception {
        session.answer("fibiWiseAccDetails", "{\"status\":\"success\",\"message\":{\"isValid\":\"3\",\"phone_for_sms\":\"1\","
                + "\"signed_setting_sms1270\":\"1\",\"is_service_sms\":\"1\",\"isPush\":true,\"authTimestamp\":\"99\"}}");
        Activity activity = Robolectric.buildActivity(PensionConsultingFIBIWiseMainActivity.class,
                new Intent("com.evnenix.nativeapp.action.PENSION")).setup().get();
        String note = activity.getString(R.string.pension_consulting_FIBI_wise_note_text);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, note)));
        assertFalse(StandInSession.shows(activity, "null"));
    }

    @Test
    public void aReadyAccountShowsTheNoteInItsNoteAndTheLinkInItsLink() throws Exception {
        session.answer("fibiWiseAccDetails", "{\"status\":\"success\",\"message\":{\"isValid\":\"1\",\"screenText\":\"\",\"isPush\":true,\"authTimestamp\":\"99\"}}");
        Activity activity = Robolectric.buildActivity(PensionConsultingFIBIWiseMainActivity.class,
                new Intent("com.evnenix.nativeapp.action.PENSION")).setup().get();
        String note = activity.getString(R.string.pension_consulting_FIBI_wise_note_text);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, note)));
        assertEquals(note, ((TextView) activity.findViewById(R.id.note)).getText().toString());
        assertEquals(activity.getString(R.string.pension_consulting_FIBI_wise_sign_sms_link3),
                ((TextView) activity.findViewById(R.id.linkNote)).getText().toString());
    }

    /** Opens the consulting screen, taps its button and passes the second authentication it asks for. */
    private Activity confirm() throws Exception {
        session.answer("validateTransmitSecondaryToken", "{\"status\":\"success\",\"message\":{}}");
        ActivityController<PensionConsultingFIBIWiseMainActivity> screen = Robolectric.buildActivity(PensionConsultingFIBIWiseMainActivity.class,
                new Intent("com.evnenix.nativeapp.action.PENSION")).setup();
        Activity activity = screen.get();
        assertTrue("the consulting screen is shown", StandInSession.idleUntil(() -> activity.findViewById(R.id.entryButton) != null));
        activity.findViewById(R.id.entryButton).performClick();

        ShadowActivity.IntentForResult auth = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the app asks for a second authentication", auth);
        assertEquals("FibiWise", auth.intent.getStringExtra("JORNEY_ID"));
        // The consulting screen goes to the background while the second step runs, as on a device.
        screen.pause();
        TransmitSecondAuthenticationActivity second = Robolectric.buildActivity(TransmitSecondAuthenticationActivity.class, auth.intent).setup().get();
        passWithSmsCode(second);
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(activity).receiveResult(auth.intent, Activity.RESULT_OK, shadowOf(second).getResultIntent());
        screen.resume();
        return activity;
    }

    /** The user picks the SMS code, has it sent and types it; the screen then finishes. */
    static void passWithSmsCode(TransmitSecondAuthenticationActivity second) throws Exception {
        String otp = second.getString(R.string.transmit_otp_title);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(second, otp)));
        ((View) StandInSession.find(second.getWindow().getDecorView(), otp).getParent()).findViewById(R.id.itemViewLayout).performClick();
        assertTrue(StandInSession.idleUntil(() -> second.findViewById(R.id.sendButton) != null));
        second.findViewById(R.id.sendButton).performClick();
        assertTrue(StandInSession.idleUntil(() -> second.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof OtpFillPasswordFragment));
        OtpFillPasswordFragment code = (OtpFillPasswordFragment) second.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
        FibiFontEditText[] cells = {code.digit1, code.digit2, code.digit3, code.digit4, code.digit5, code.digit6};
        for (int i = 0; i < 6; i++) {
            cells[i].setText(TransmitSdkStandIn.lastOtp.substring(i, i + 1));
        }
        assertTrue("the second authentication ends", StandInSession.idleUntil(second::isFinishing));
    }
}
