package com.evnenix.ui.pension_consulting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

        assertTrue("the consulting site opens", StandInSession.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(FibiWebViewActivity.class.getName(), web.getComponent().getClassName());
    }
}
