package com.evnenix.ui.push_notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import app.navigation.PushTokenRegistrar;
import app.push.register.PushNotificationsHeaderFragment;
import app.bridavan.register.BridaVanRegisterFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.StandInSession;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Subscribe an account to push messages (choose services, accept the notice, register). */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationsRegisterActivityTest {

    @Rule
    public StandInSession session = StandInSession.signedInRule();

    @Before
    public void setUp() throws Exception {
        // The entrance has registered the device's push token (as LoginActivity does on start).
        new PushTokenRegistrar().run();
    }

    @Test
    public void registersTheAccountForTheChosenMessages() throws Exception {
        // An account whose notice was accepted before: the screen asks for it no more.
        session.answer("dataInMomentRegister", "{\"status\":\"success\",\"message\":{\"messages\":[],\"bankToken\":\"\","
                + "\"legalNotices\":\"false\",\"SocratesMessages\":[{\"id\":\"3\",\"value\":\"0\",\"desc\":\"Debit alerts\"},"
                + "{\"id\":\"7\",\"value\":\"0\",\"desc\":\"Cheque returned\"}]}}");
        FragmentActivity activity = (FragmentActivity) StandInSession.start(new Intent("com.evnenix.nativeapp.action.MESSAGES_SERVICE"));
        BridaVanRegisterFragment fragment = (BridaVanRegisterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainLayout);
        ListView services = fragment.servicesList;
        assertTrue("the services are listed", StandInSession.idleUntil(() -> services.getAdapter().getCount() == 2));
        assertFalse("OK waits for a chosen message", fragment.okButton.isEnabled());

        services.getAdapter().getView(0, null, services).performClick();
        fragment.okButton.performClick();
        assertTrue("the confirmation follows", StandInSession.idleUntil(() ->
                activity.getSupportFragmentManager().findFragmentById(R.id.mainLayout) instanceof PushNotificationsHeaderFragment));
        assertTrue("the account is kept as registered for push messages",
                FibiApplication.instance.getNetworkManager().getCurrentUser().registerIds.contains("012_123456_"));
    }

    @Test
    public void screenGetsTheTokenItselfWhenTheEntranceHadNone() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().remove("fcmToken").commit();
        session.answer("dataInMomentRegister", "{\"status\":\"success\",\"message\":{\"messages\":[],\"bankToken\":\"\","
                + "\"legalNotices\":\"true\",\"SocratesMessages\":[{\"id\":\"3\",\"value\":\"0\",\"desc\":\"Debit alerts\"}]}}");
        FragmentActivity activity = (FragmentActivity) StandInSession.start(new Intent("com.evnenix.nativeapp.action.MESSAGES_SERVICE"));
        BridaVanRegisterFragment fragment = (BridaVanRegisterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainLayout);

        assertTrue("the services are listed", StandInSession.idleUntil(() -> fragment.servicesList.getAdapter().getCount() == 1));
        assertEquals(FirebaseInstanceId.getInstance().getToken(),
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("fcmToken", null));
    }
}
