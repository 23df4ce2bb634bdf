package com.evnenix.ui.change_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.evnenix.StandInSession;
import com.evnenix.ui.entrance.new_login.FibiNewLoginActivity;
import com.evnenix.ui.entrance.new_login.FibiNewLoginFragment;
import com.ts.mobile.tarsus.TransmitSdkStandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import ui.changepassword.ChangePasswordFragment;

/** Change the password when the login data requires it. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Before
    public void setUp() throws Exception {
        // The bank reports the password as expired.
        session.answer("login", "{\"status\":\"success\",\"message\":{\"messages\":[],\"accounts\":[{\"branchNumber\":\"012\","
                + "\"accountName\":\"Israel Israeli\",\"accountNickName\":\"Current\",\"accountNumber\":\"123456\",\"bankNumber\":\"031\"}],"
                + "\"loginStatus\":\"107\",\"kodMenu\":\"1\",\"logonServerUser\":\"demo\",\"isSyreRio\":false,\"sivugimMenu\":[\"1\"]}}");
        session.answer("changePassword", "{\"status\":\"success\",\"message\":{\"messages\":[{\"key\":\"1\",\"value\":\"Password changed\"}],"
                + "\"isSucceed\":true,\"isBlocked\":false}}");
    }

    @Test
    public void expiredPasswordIsChangedBeforeLoggingInAgain() throws Exception {
        FibiNewLoginActivity login = Robolectric.buildActivity(FibiNewLoginActivity.class).setup().get();
        StandInSession.idleUntil(() -> login.loginFragment != null);
        FibiNewLoginFragment fragment = login.loginFragment;
        fragment.usernameEditText.setText(TransmitSdkStandIn.user);
        fragment.passwordEditText.setText(TransmitSdkStandIn.password);
        fragment.binding.headerBinding.loginButton.performClick();
        StandInSession.idleUntil(() -> login.getPendingFuture() != null && !login.getPendingFuture().isDone());
        fragment.passwordEditText.setText(TransmitSdkStandIn.password);
        fragment.binding.headerBinding.loginButton.performClick();

        assertTrue(StandInSession.idleUntil(() -> shadowOf(login).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult change = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(ChangePasswordActivity.class.getName(), change.intent.getComponent().getClassName());

        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class, change.intent).setup().get();
        // No account is chosen before the new password: the header names none.
        assertEquals("", screen.fibiHeader.getSubtitle().toString());
        ChangePasswordFragment form = (ChangePasswordFragment) screen.getSupportFragmentManager().findFragmentByTag(ChangePasswordFragment.class.getName());
        form.idPassportField.setText("123456782");
        form.currentPasswordField.setText(TransmitSdkStandIn.password);
        form.newPasswordField.setText("newpass12");
        form.passwordVerificationField.setText("newpass12");
        ChangePasswordFragment.getPositiveButton(form).performClick();

        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(screen, "Password changed")));
        StandInSession.find(screen.getWindow().getDecorView(), screen.getString(com.evnenix.R.string.general_ok)).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
