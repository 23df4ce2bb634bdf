package com.evnenix.ui.update_service_level;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.evnenix.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The service-level screen loads the account's levels and lists what a level includes. */
@RunWith(RobolectricTestRunner.class)
public class DalraDexMainActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Test
    public void listsWhatTheLevelsInclude() throws Exception {
        session.answer("dalraDex", "{\"status\":\"success\",\"message\":{\"currentLevel\":\"2\",\"isSpecialLevel\":false,\"needAuth\":false,\"levels\":[{\"levelNumber\":\"0\",\"levelItems\":[\"Monthly fee 0\"]},{\"levelNumber\":\"1\",\"levelItems\":[\"Monthly fee 1\"]},{\"levelNumber\":\"2\",\"levelItems\":[\"Monthly fee 2\"]},{\"levelNumber\":\"3\",\"levelItems\":[\"Monthly fee 3\"]},{\"levelNumber\":\"4\",\"levelItems\":[\"Monthly fee 4\"]}]}}");
        Activity activity = StandInSession.start(new Intent("com.evnenix.nativeapp.action.UPDATE_SERVICE_LEVEL"));
        assertTrue("the level's contents are listed", StandInSession.idleUntil(() -> StandInSession.listed(activity, "Monthly fee")));
    }
}
