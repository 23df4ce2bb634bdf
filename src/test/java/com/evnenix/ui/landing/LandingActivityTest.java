package com.evnenix.ui.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evnenix.R;
import com.evnenix.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: open a marketing push and act on it. */
@RunWith(RobolectricTestRunner.class)
public class LandingActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Test
    public void pushPageIsShownAndItsButtonHandsBackTheAction() throws Exception {
        session.answer("getPushLandingPage", "{\"status\":\"success\",\"message\":{\"msgHeader\":\"Spring offer\","
                + "\"msgBody\":\"Open a deposit today\",\"msgAction\":\"2210\",\"msgActionTxt\":\"Go\",\"msgImageUrl\":\"\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class).putExtra("messageid", "77");
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class, intent).setup().get();
        TextView header = activity.findViewById(R.id.landingHeader);
        assertTrue(StandInSession.idleUntil(() -> header.getText().length() > 0));
        assertEquals("Spring offer", header.getText().toString());
        assertEquals("Open a deposit today", ((TextView) activity.findViewById(R.id.landingBody)).getText().toString());

        activity.findViewById(R.id.landingAction).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("2210", shadowOf(activity).getResultIntent().getStringExtra("RESULT_LANDING_ACTION_STRING"));
    }
}
