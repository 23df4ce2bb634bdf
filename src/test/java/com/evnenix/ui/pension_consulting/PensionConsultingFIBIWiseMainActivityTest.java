package com.evnenix.ui.pension_consulting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.data.ValidateTransmitTokenData;
import com.evnenix.ui.webview.FibiWebViewActivity;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Part 2 job 52: pension consulting: the user confirms with a second authentication and the consulting site opens. */
@RunWith(RobolectricTestRunner.class)
public class PensionConsultingFIBIWiseMainActivityTest {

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
        Activity activity = confirm();
        assertTrue("the consulting site opens", StandInSession.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(FibiWebViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedRegistrationShowsTheErrorAndNoSite() throws Exception {
        // No answer for dataInMomentRegister: the server refuses the push registration.
        session.answer("fibiWiseAccDetails", "{\"status\":\"success\",\"message\":{\"isValid\":\"1\",\"screenText\":\"\",\"isPush\":false,\"authTimestamp\":\"99\"}}");
        Activity activity = confirm();
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, activity.getString(R.string.error_general_message))));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Opens the consulting screen, taps its button and passes the second authentication it asks for. */
    private Activity confirm() throws Exception {
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.PENSION"));
        assertTrue("the consulting screen is shown", StandInSession.idleUntil(() -> activity.findViewById(R.id.entryButton) != null));
        View submit = activity.findViewById(R.id.entryButton);
        submit.performClick();

        Intent auth = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the app asks for a second authentication", auth);
        assertEquals(TransmitSecondAuthenticationActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals("FibiWise", auth.getStringExtra("JORNEY_ID"));
        // What the second-authentication screen returns once the server has validated its token.
        shadowOf(activity).receiveResult(auth, Activity.RESULT_OK, new Intent().putExtra("RESULT_VALIDATE_ERROR", new ValidateTransmitTokenData()));
        return activity;
    }
}
