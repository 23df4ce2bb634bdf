package com.evnenix.ui.push_notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import app.navigation.PushTokenRegistrar;
import app.push.register.PushNotificationsHeaderFragment;
import app.bridavan.register.BridaVanRegisterFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.StandInSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Part 1 job 22: subscribe an account to push messages (choose services, accept the notice, register). */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationsRegisterActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInSession session;

    @Before
    public void setUp() throws Exception {
        session = new StandInSession(folder.getRoot());
        StandInSession.signedIn();
        // The entrance has registered the device's push token (as LoginActivity does on start).
        new PushTokenRegistrar().run();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void registersTheAccountForTheChosenMessages() throws Exception {
        session.answer("dataInMomentRegister", "{\"status\":\"success\",\"message\":{\"messages\":[],\"bankToken\":\"\","
                + "\"legalNotices\":\"true\",\"SocratesMessages\":[{\"id\":\"3\",\"value\":\"0\",\"desc\":\"Debit alerts\"},"
                + "{\"id\":\"7\",\"value\":\"0\",\"desc\":\"Cheque returned\"}]}}");
        FragmentActivity activity = (FragmentActivity) StandInSession.start(new Intent("com.evnenix.nativeapp.action.MESSAGES_SERVICE"));
        BridaVanRegisterFragment fragment = (BridaVanRegisterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainLayout);
        ListView services = fragment.servicesList;
        assertTrue("the services are listed", StandInSession.idleUntil(() -> services.getAdapter().getCount() == 2));

        services.getAdapter().getView(0, null, services).performClick();
        assertFalse("OK waits for the legal notice", fragment.okButton.isEnabled());
        fragment.legalNoticeLayout.performClick();
        ShadowActivity.IntentForResult notice = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PushNotificationsLegalNoticeActivity.class.getName(), notice.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(notice.intent, Activity.RESULT_OK, null);
        assertTrue(fragment.okButton.isEnabled());

        fragment.okButton.performClick();
        assertTrue("the confirmation follows", StandInSession.idleUntil(() ->
                activity.getSupportFragmentManager().findFragmentById(R.id.mainLayout) instanceof PushNotificationsHeaderFragment));
        assertTrue(StandInSession.shows(activity, "123456"));
        assertTrue("the account is kept as registered for push messages",
                FibiApplication.instance.getNetworkManager().getSearchResolver().registerIds.contains("012_123456_"));
    }
}
