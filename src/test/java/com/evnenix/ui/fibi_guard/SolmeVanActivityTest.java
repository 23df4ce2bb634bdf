package com.evnenix.ui.fibi_guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.data.fibi_guard.SolmeVanRegDevicesData;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import solmevan.ui.RegisterSuccessFragment;

/**
 * Part 2 job 50 (part 1 job 14): registering this device for protection runs the device-list,
 * SMS-code and update journeys in turn and ends on the success screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SolmeVanActivityTest {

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
    public void registeringTheDeviceEndsOnTheSuccessScreen() throws Exception {
        SolmeVanActivity activity = (SolmeVanActivity) StandInSession.start(new Intent("com.evnenix.nativeapp.action.FIBI_GUARD"));
        Intent devices = journey(activity, "SolmeVanGetRegDevices");
        // What the device-list journey returns: the registered devices, none of them this one.
        SolmeVanRegDevicesData data = new Gson().fromJson("{\"user\":\"demo\",\"isfibiReg\":\"0\",\"devices\":[],\"currentDeviceReg\":0}", SolmeVanRegDevicesData.class);
        shadowOf(activity).receiveResult(devices, Activity.RESULT_OK, new Intent().putExtra("EXTRA_FIBI_GUARD_DATA", data));
        assertTrue("the registration screen is shown", StandInSession.idleUntil(() -> activity.findViewById(R.id.registerBtn) != null));
        View register = activity.findViewById(R.id.registerBtn);
        register.performClick();

        Intent otp = journey(activity, "SolmeVanOTP");
        shadowOf(activity).receiveResult(otp, Activity.RESULT_OK, new Intent());
        Intent update = journey(activity, "solmeVanUpdate");
        assertEquals("the update journey registers the device", 1, update.getIntExtra("IS_FIBI_GUARD", 0));
        shadowOf(activity).receiveResult(update, Activity.RESULT_OK, new Intent());

        assertTrue("the success screen is shown", StandInSession.idleUntil(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(SolmeVanActivity.deviceListFragmentTag) instanceof RegisterSuccessFragment));
    }

    /** The next journey the screen starts in the second-authentication screen. */
    private static Intent journey(Activity activity, String journey) throws Exception {
        StandInSession.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("a journey starts", intent);
        assertEquals(journey, intent.getStringExtra("JORNEY_ID"));
        return intent;
    }
}
