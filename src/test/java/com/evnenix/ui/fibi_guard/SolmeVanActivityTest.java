package com.evnenix.ui.fibi_guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;


import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import solmevan.ui.ManageDevicesFragment;
import solmevan.ui.RegisterSuccessFragment;

/**
 * Registering this device for protection runs the device-list,
 * SMS-code and update journeys in turn and ends on the success screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SolmeVanActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Before
    public void setUp() throws Exception {
        StandInSession.signIn();
    }

    @Test
    public void registeringTheDeviceEndsOnTheSuccessScreen() throws Exception {
        // The registered devices the policy server hands over, none of them this one.
        session.serve("SolmeVanGetRegDevices", "{\"user\":\"demo\",\"isfibiReg\":\"0\",\"devices\":[],\"currentDeviceReg\":0}");
        ActivityController<SolmeVanActivity> screen = open();
        SolmeVanActivity activity = screen.get();
        journey(screen, "SolmeVanGetRegDevices");
        assertTrue("the registration screen is shown", StandInSession.idleUntil(() -> activity.findViewById(R.id.registerBtn) != null));
        activity.findViewById(R.id.registerBtn).performClick();

        journey(screen, "SolmeVanOTP");
        Intent update = journey(screen, "solmeVanUpdate");
        assertEquals("the update journey registers the device", 1, update.getIntExtra("IS_FIBI_GUARD", 0));

        assertTrue("the success screen is shown", StandInSession.idleUntil(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(SolmeVanActivity.deviceListFragmentTag) instanceof RegisterSuccessFragment));
    }

    @Test
    public void aRegisteredUserManagesHisDevices() throws Exception {
        String device = "{\"device_id\":\"d1\",\"os_type\":\"Android\",\"os_version\":\"14\",\"device_model\":\"Pixel 8\","
                + "\"hw_details\":{\"device_model\":\"Pixel 8\"},\"custom_data\":{\"aidGroup\":\"g1\"}}";
        session.serve("SolmeVanGetRegDevices", "{\"user\":\"demo\",\"isfibiReg\":\"1\",\"devices\":[" + device + "],\"currentDevice\":" + device
                + ",\"currentDeviceReg\":1}");
        ActivityController<SolmeVanActivity> screen = open();
        journey(screen, "SolmeVanGetRegDevices");

        assertTrue("the registered devices are managed", StandInSession.idleUntil(() -> screen.get().getSupportFragmentManager()
                .findFragmentByTag(SolmeVanActivity.authFragmentTag) instanceof ManageDevicesFragment));
    }

    @Test
    public void turningTheScreenKeepsTheManagedDevices() throws Exception {
        String device = "{\"device_id\":\"d1\",\"os_type\":\"Android\",\"os_version\":\"14\",\"device_model\":\"Pixel 8\","
                + "\"hw_details\":{\"device_model\":\"Pixel 8\"},\"custom_data\":{\"aidGroup\":\"g1\"}}";
        session.serve("SolmeVanGetRegDevices", "{\"user\":\"demo\",\"isfibiReg\":\"1\",\"devices\":[" + device + "],\"currentDevice\":" + device
                + ",\"currentDeviceReg\":1}");
        ActivityController<SolmeVanActivity> screen = open();
        journey(screen, "SolmeVanGetRegDevices");
        assertTrue(StandInSession.idleUntil(() -> screen.get().getSupportFragmentManager()
                .findFragmentByTag(SolmeVanActivity.authFragmentTag) instanceof ManageDevicesFragment));

        shadowOf(screen.get()).clearNextStartedActivities();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ManageDevicesFragment devices = (ManageDevicesFragment) screen.get().getSupportFragmentManager().findFragmentByTag(SolmeVanActivity.authFragmentTag);
        assertTrue("the devices are still managed", devices != null && devices.isResumed());
        assertNull("the device list is not asked for again", shadowOf(screen.get()).peekNextStartedActivityForResult());
    }

    private static ActivityController<SolmeVanActivity> open() {
        return Robolectric.buildActivity(SolmeVanActivity.class, new Intent("com.evnenix.nativeapp.action.FIBI_GUARD")).setup();
    }

    /**
     * The next journey the screen starts, run in the second-authentication screen while the
     * device-protection screen is in the background (the user passes it with the SMS code);
     * returns the journey's intent.
     */
    private static Intent journey(ActivityController<SolmeVanActivity> screen, String journey) throws Exception {
        Activity activity = screen.get();
        StandInSession.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("a journey starts", started);
        assertEquals(journey, started.intent.getStringExtra("JORNEY_ID"));
        screen.pause();
        TransmitSecondAuthenticationActivity second = Robolectric.buildActivity(TransmitSecondAuthenticationActivity.class, started.intent).setup().get();
        String otp = second.getString(R.string.transmit_otp_title);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(second, otp)));
        ((View) StandInSession.find(second.getWindow().getDecorView(), otp).getParent()).findViewById(R.id.itemViewLayout).performClick();
        assertTrue("the journey ends", StandInSession.enterSmsCode(second));
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(second).getResultIntent());
        screen.resume();
        return started.intent;
    }
}
