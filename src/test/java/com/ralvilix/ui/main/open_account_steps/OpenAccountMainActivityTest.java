package com.ralvilix.ui.main.open_account_steps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.openaccount.popup.OtpVerificationFragment;
import app.openaccount.step5.OpenAccountStep5Fragment;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.ralvilix.ui.main.intro.OpenAccountIntroActivity;
import com.ralvilix.ui.main.otp.OpenAccountOtpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Part 3, job 24: open a new account online (intro, phone OTP, resuming at the saved step). */
@RunWith(RobolectricTestRunner.class)
public class OpenAccountMainActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInSession session;

    @Before
    public void setUp() throws Exception {
        session = new StandInSession(folder.getRoot());
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void introThenOtpThenTheSavedStep() throws Exception {
        Activity main = StandInSession.start(new Intent("com.evnenix.nativeapp.action.OPEN_ACCOUNT"));
        ShadowActivity.IntentForResult intro = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(OpenAccountIntroActivity.class.getName(), intro.intent.getComponent().getClassName());

        OpenAccountIntroActivity introScreen = Robolectric.buildActivity(OpenAccountIntroActivity.class, intro.intent).setup().get();
        StandInSession.idleUntil(() -> introScreen.welcomeStep != null && introScreen.welcomeStep.continueButton != null);
        introScreen.welcomeStep.continueButton.performClick();
        StandInSession.idleUntil(() -> introScreen.animatedStep != null && introScreen.animatedStep.binding != null);
        introScreen.animatedStep.binding.option1CheckBox.performClick();
        introScreen.animatedStep.binding.option2CheckBox.performClick();
        introScreen.animatedStep.binding.option3CheckBox.performClick();
        introScreen.animatedStep.binding.option4CheckBox.performClick();
        introScreen.animatedStep.binding.option5CheckBox.performClick();
        introScreen.animatedStep.binding.nextButton.performClick();
        assertTrue(introScreen.isFinishing());
        shadowOf(main).receiveResult(intro.intent, shadowOf(introScreen).getResultCode(), null);

        ShadowActivity.IntentForResult otp = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(OpenAccountOtpActivity.class.getName(), otp.intent.getComponent().getClassName());
        session.answer("authenticate", "{\"headers\":[{\"session_id\":\"s1\"}],\"data\":{\"challenge\":\"c1\","
                + "\"control_flow\":[{\"methods\":[{\"channels\":[{\"assertion_id\":\"a1\"}]}]}]}}");
        session.answer("assert", "{\"data\":{\"assertions_complete\":true,\"token\":\"t1\"}}");
        OpenAccountOtpActivity otpScreen = Robolectric.buildActivity(OpenAccountOtpActivity.class, otp.intent).setup().get();
        StandInSession.idleUntil(() -> otpScreen.introFragment != null && otpScreen.introFragment.binding != null);
        otpScreen.introFragment.binding.textInputEditText2.getTextEditable().append("0501234567");
        otpScreen.introFragment.binding.submitOtpButton.performClick();
        StandInSession.idleUntil(() -> otpScreen.getSupportFragmentManager().findFragmentByTag("POPUP_OTP_TAG") != null);
        OtpVerificationFragment code = (OtpVerificationFragment) otpScreen.getSupportFragmentManager().findFragmentByTag("POPUP_OTP_TAG");
        for (int i = 0; i < code.otpEditText.numbersContainer.getChildCount(); i++) {
            typeDigit(code.otpEditText.numbersContainer.getChildAt(i));
        }
        code.button.performClick();
        assertTrue(StandInSession.idleUntil(otpScreen::isFinishing));
        session.answer("getData", "{\"returning_client\":false}");
        session.answer("getState", "{\"faceid\":true,\"mail_type\":true,\"first_name_en\":false}");
        shadowOf(main).receiveResult(otp.intent, shadowOf(otpScreen).getResultCode(), null);

        OpenAccountMainActivity wizard = (OpenAccountMainActivity) main;
        assertTrue(StandInSession.idleUntil(() -> wizard.currentStep != null && wizard.currentStep.isAdded()));
        assertTrue(wizard.currentStep instanceof OpenAccountStep5Fragment);
        assertTrue(StandInSession.shows(main, main.getString(R.string.open_account_step_5_note)));
    }

    private static void typeDigit(View view) {
        if (view instanceof EditText) {
            ((EditText) view).setText("7");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                typeDigit(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
