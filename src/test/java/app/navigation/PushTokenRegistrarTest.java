package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evnenix.StandInSession;
import com.evnenix.ui.entrance.LoginActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.ts.mobile.sdk.TransmitSDK;
import com.ts.mobile.tarsus.TransmitSdkStandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The entrance registers the device's push token in the background. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenRegistrarTest {

    @Rule
    public StandInSession session = StandInSession.rule();
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putBoolean("didUserApproveLicense", true).commit();
    }

    @Test
    public void entranceSendsTheTokenToTheBankAndTheSignInService() throws Exception {
        Robolectric.buildActivity(LoginActivity.class).setup();

        assertTrue("the bank confirms the token", StandInSession.idleUntil(() -> !prefs.getBoolean("fcmTokenNeedUpdate", true)));
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(token, prefs.getString("fcmToken", null));
        assertEquals(token, ((TransmitSdkStandIn) TransmitSDK.getInstance()).pushToken);
    }

    @Test
    public void refusedUpdateLeavesTheTokenToBeSentAgain() throws Exception {
        prefs.edit().putString("fcmToken", "older").putBoolean("fcmTokenNeedUpdate", false).commit();
        session.answer("updateBankPushToken", "{\"status\":\"error\",\"error\":{\"errorCode\":\"5\",\"desc\":\"Service down\"}}");
        Robolectric.buildActivity(LoginActivity.class).setup();

        assertTrue(StandInSession.idleUntil(() -> prefs.getBoolean("fcmTokenNeedUpdate", false)));
    }

    @Test
    public void confirmedUnchangedTokenIsNotSentAgain() throws Exception {
        String token = FirebaseInstanceId.getInstance().getToken();
        prefs.edit().putString("fcmToken", token).putBoolean("fcmTokenNeedUpdate", false).commit();
        session.answer("updateBankPushToken", "{\"status\":\"error\",\"error\":{\"errorCode\":\"5\",\"desc\":\"Service down\"}}");
        Robolectric.buildActivity(LoginActivity.class).setup();

        assertFalse("no update was sent (a refused one would mark the token)",
                StandInSession.idleUntil(() -> prefs.getBoolean("fcmTokenNeedUpdate", false)));
    }
}
