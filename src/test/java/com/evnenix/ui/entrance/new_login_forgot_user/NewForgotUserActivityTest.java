package com.evnenix.ui.entrance.new_login_forgot_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import app.forgotuser.step3.ForgotUserStep1Fragment;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.evnenix.ui.entrance.new_login.FibiNewLoginActivity;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;
import com.ts.mobile.tarsus.TransmitSdkStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Recover a forgotten user name (details, SMS code, the name shown and copied). */
@RunWith(RobolectricTestRunner.class)
public class NewForgotUserActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    /** The login screen's "forgot user" button opens the flow; its first step filled in and sent. */
    private ActivityController<NewForgotUserActivity> firstStep(String id, String branch, String account) throws Exception {
        FibiNewLoginActivity login = Robolectric.buildActivity(FibiNewLoginActivity.class).setup().get();
        StandInSession.idleUntil(() -> login.loginFragment != null);
        login.loginFragment.binding.headerBinding.registerButton.performClick();
        ShadowActivity.IntentForResult forgot = shadowOf(login).getNextStartedActivityForResult();
        ActivityController<NewForgotUserActivity> screen = Robolectric.buildActivity(NewForgotUserActivity.class, forgot.intent).setup();
        NewForgotUserActivity activity = screen.get();
        StandInSession.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("new_forgot_user_step_1_fragment") != null);
        ForgotUserStep1Fragment step1 = (ForgotUserStep1Fragment) activity.getSupportFragmentManager().findFragmentByTag("new_forgot_user_step_1_fragment");
        step1.mainBinding.idOrPassportField.setText(new SpannableStringBuilder(id));
        step1.mainBinding.branchNumberField.setText(new SpannableStringBuilder(branch));
        step1.mainBinding.accountNumberField.setText(new SpannableStringBuilder(account));
        step1.mainBinding.continueButton.performClick();
        return screen;
    }

    @Test
    public void theSmsCodeBringsTheUserNameToShowAndCopy() throws Exception {
        session.answer("forgotUserStep1", "{\"status\":\"success\",\"message\":{\"messages\":[],\"isValid\":\"1\",\"msID\":\"m-17\"}}");
        ActivityController<NewForgotUserActivity> screen = firstStep("123456782", "012", "123456");
        NewForgotUserActivity activity = screen.get();

        assertTrue(StandInSession.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult otp = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("forgetuser_ano", otp.intent.getStringExtra("JORNEY_ID"));
        assertEquals("m-17", otp.intent.getStringExtra("MS_ID"));

        // The code goes by SMS to the user's phone (the stand-in keeps the last one sent).
        screen.pause();
        TransmitSecondAuthenticationActivity second = Robolectric.buildActivity(TransmitSecondAuthenticationActivity.class, otp.intent).setup().get();
        assertTrue(StandInSession.enterSmsCode(second));
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());

        shadowOf(activity).receiveResult(otp.intent, Activity.RESULT_OK, shadowOf(second).getResultIntent());
        screen.resume();
        StandInSession.idleUntil(() -> activity.findViewById(R.id.showUserCodeBtn) != null);
        activity.findViewById(R.id.showUserCodeBtn).performClick();
        // The name is shown spaced out, one character after another.
        assertTrue(StandInSession.idleUntil(() -> activity.findViewById(R.id.your_code_value) != null));
        TextView shown = activity.findViewById(R.id.your_code_value);
        assertEquals(TransmitSdkStandIn.user, shown.getText().toString().replace(" ", ""));

        activity.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(TransmitSdkStandIn.user, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void detailsOfTheWrongFormStopBeforeTheBank() throws Exception {
        session.answer("forgotUserStep1", "{\"status\":\"success\",\"message\":{\"messages\":[],\"isValid\":\"1\",\"msID\":\"m-17\"}}");
        NewForgotUserActivity activity = firstStep("12345", "012", "123456").get();

        StandInSession.idleUntil(() -> false);
        assertTrue(StandInSession.shows(activity, activity.getString(R.string.new_forgot_user_id_error2)));
        assertTrue(StandInSession.shows(activity, activity.getString(R.string.new_forgot_user_general_error)));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void detailsTheBankRefusesShowItsAnswer() throws Exception {
        session.answer("forgotUserStep1", "{\"status\":\"success\",\"message\":{\"messages\":[{\"id\":\"1\",\"value\":\"No such customer\"}],\"isValid\":\"0\"}}");
        NewForgotUserActivity activity = firstStep("123456782", "012", "123456").get();

        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, "No such customer")));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void aFailedSmsStepShowsTheFailure() throws Exception {
        session.answer("forgotUserStep1", "{\"status\":\"success\",\"message\":{\"messages\":[],\"isValid\":\"1\",\"msID\":\"m-17\"}}");
        ActivityController<NewForgotUserActivity> screen = firstStep("123456782", "012", "123456");
        NewForgotUserActivity activity = screen.get();
        assertTrue(StandInSession.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult otp = shadowOf(activity).getNextStartedActivityForResult();

        // The second-authentication screen ends with code 2 when its journey fails.
        shadowOf(activity).receiveResult(otp.intent, 2, null);
        String failed = activity.getString(R.string.new_forgot_user_failed_error);
        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(activity, failed)));
    }
}
