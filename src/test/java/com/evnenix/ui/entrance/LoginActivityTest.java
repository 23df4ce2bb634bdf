package com.evnenix.ui.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import app.navigation.NativeAction;

import com.evnenix.StandInSession;
import com.evnenix.ui.entrance.new_login.FibiNewLoginActivity;
import com.evnenix.ui.user_agreement.UserAgreementActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Use the entrance screen before login (login button, pre-login drawer, first-run terms). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    private static LoginActivity entrance(boolean licenceApproved) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("didUserApproveLicense", licenceApproved).commit();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void loginButtonOpensTheLoginScreen() throws Exception {
        LoginActivity activity = entrance(true);
        shadowOf(activity).clearNextStartedActivities();
        activity.binding.loginButton.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FibiNewLoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getSerializableExtra("EXTRA_ACTION"));
    }

    @Test
    public void firstRunAsksForTheTermsBeforeAnythingElse() {
        LoginActivity activity = entrance(false);

        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UserAgreementActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(2, next.requestCode);
    }

    @Test
    public void drawerItemNeedingLoginIsQueuedForAfterLogin() {
        LoginActivity activity = entrance(true);
        shadowOf(activity).clearNextStartedActivities();

        activity.createNavDrawerConfig().onChildClick(NativeAction.ACTION_CURRENT_ACCOUNT, null);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(FibiNewLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(NativeAction.ACTION_CURRENT_ACCOUNT, login.getSerializableExtra("EXTRA_ACTION"));

    }
}
