package com.ralvilix.ui.main.open_account_steps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import app.openaccount.address.BranchFinderFragment;
import app.openaccount.address.edit.MailAddressFragment2;
import app.openaccount.popup.OtpVerificationFragment;
import app.openaccount.step5.OpenAccountStep5Fragment;
import app.openaccount.steps.SecuritiesStepFragment;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.ralvilix.ui.main.end_session.OpenAccountEndActivity;
import com.ralvilix.ui.main.error_session.OpenAccountErrorActivity;
import com.ralvilix.ui.main.intro.OpenAccountIntroActivity;
import com.ralvilix.ui.main.open_account_steps.mail.RalviLixEditMailAddressPopUp;
import com.ralvilix.ui.main.otp.OpenAccountOtpActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Opening a new account online: the intro, the phone's code, resuming at the saved step (the
 * branch step among them), and the service's refusal on its error screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenAccountMainActivityTest {

    @Rule
    public StandInSession session = StandInSession.rule();

    @Test
    public void introThenOtpThenTheSavedStep() throws Exception {
        Activity main = StandInSession.start(new Intent("com.evnenix.nativeapp.action.OPEN_ACCOUNT"));
        ShadowActivity.IntentForResult intro = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(OpenAccountIntroActivity.class.getName(), intro.intent.getComponent().getClassName());

        OpenAccountIntroActivity introScreen = Robolectric.buildActivity(OpenAccountIntroActivity.class, intro.intent).setup().get();
        tickTerms(introScreen, 5);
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

    @Test
    public void termsContinueOnlyOnceEveryBoxIsTicked() throws Exception {
        OpenAccountIntroActivity intro = Robolectric.buildActivity(OpenAccountIntroActivity.class).setup().get();
        tickTerms(intro, 4);
        assertFalse(intro.animatedStep.binding.nextButton.isEnabled());

        intro.animatedStep.binding.option5CheckBox.performClick();
        assertTrue(intro.animatedStep.binding.nextButton.isEnabled());
        intro.animatedStep.binding.option2CheckBox.performClick();
        assertFalse(intro.animatedStep.binding.nextButton.isEnabled());
    }

    @Test
    public void wrongCodeKeepsThePopupAndShowsItsError() throws Exception {
        session.answer("authenticate", "{\"data\":{\"challenge\":\"c1\"}}");
        session.answer("assert", "{\"data\":{\"assertions_complete\":false}}");
        OpenAccountOtpActivity otpScreen = Robolectric.buildActivity(OpenAccountOtpActivity.class).setup().get();
        StandInSession.idleUntil(() -> otpScreen.otpFragment != null && otpScreen.otpFragment.binding != null);
        otpScreen.otpFragment.binding.textInputEditText2.getTextEditable().append("0501234567");
        otpScreen.otpFragment.binding.submitOtpButton.performClick();
        assertTrue(StandInSession.idleUntil(() -> otpScreen.getSupportFragmentManager().findFragmentByTag("POPUP_OTP_TAG") != null));
        OtpVerificationFragment code = (OtpVerificationFragment) otpScreen.getSupportFragmentManager().findFragmentByTag("POPUP_OTP_TAG");
        for (int i = 0; i < code.otpEditText.numbersContainer.getChildCount(); i++) {
            typeDigit(code.otpEditText.numbersContainer.getChildAt(i));
        }
        code.button.performClick();

        assertTrue(StandInSession.idleUntil(() -> code.errorView.getVisibility() == View.VISIBLE));
        assertFalse(otpScreen.isFinishing());
    }

    @Test
    public void refusedApplicationShowsTheServicesErrorScreen() throws Exception {
        session.answer("getData", "{}")
                .answer("getState", "{\"error\":{\"status\":2,\"text\":\"Cannot open online\"}}");
        Activity main = StandInSession.start(new Intent("com.evnenix.nativeapp.action.OPEN_ACCOUNT"));
        for (int screen = 0; screen < 2; screen++) {
            ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
            shadowOf(main).receiveResult(next.intent, Activity.RESULT_OK, null);
        }

        assertTrue(StandInSession.idleUntil(main::isFinishing));
        Intent error = shadowOf(main).getNextStartedActivity();
        assertEquals(OpenAccountErrorActivity.class.getName(), error.getComponent().getClassName());
        assertEquals("Cannot open online", error.getStringExtra("TITLE_ERROR_EXTRA"));
        OpenAccountErrorActivity refusal = Robolectric.buildActivity(OpenAccountErrorActivity.class, error).setup().get();
        assertTrue("the refusal is shown", StandInSession.idleUntil(() -> StandInSession.shows(refusal, "Cannot open online")));
    }

    @Test
    public void resumesAtTheBranchStep() throws Exception {
        session.answer("getData", "{\"returning_client\":false}")
                .answer("getState", "{\"faceid\":true,\"mail_type\":true,\"first_name_en\":true}");
        OpenAccountMainActivity main = (OpenAccountMainActivity) StandInSession.start(new Intent("com.evnenix.nativeapp.action.OPEN_ACCOUNT"));
        for (int screen = 0; screen < 2; screen++) {
            ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
            shadowOf(main).receiveResult(next.intent, Activity.RESULT_OK, null);
        }

        assertTrue("the branch step opens", StandInSession.idleUntil(() -> main.currentStep instanceof BranchFinderFragment
                && main.currentStep.isResumed()));
        BranchFinderFragment branch = (BranchFinderFragment) main.currentStep;
        assertNotNull("the branches' map", branch.getChildFragmentManager().findFragmentById(R.id.map));
        assertFalse("no branch is chosen yet", branch.getView().findViewById(R.id.bottombutton).isEnabled());
    }

    /** At the securities step the offered service is listed by its title alone. */
    @Test
    public void resumesAtTheSecuritiesStep() throws Exception {
        String[] done = {"faceid", "mail_type", "first_name_en", "branch", "kyc_1", "beneficiary_statement", "activities"};
        session.answer("getData", "{\"returning_client\":false}")
                .answer("getState", "{\"" + String.join("\":true,\"", done) + "\":true}")
                .answer("getTemplate", "{\"securities\":[{\"id\":\"sec1\",\"title\":\"Shares\",\"description\":\"Trade on the stock exchange\",\"value\":\"\"}]}");
        OpenAccountMainActivity main = (OpenAccountMainActivity) StandInSession.start(new Intent("com.evnenix.nativeapp.action.OPEN_ACCOUNT"));
        for (int screen = 0; screen < 2; screen++) {
            ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
            shadowOf(main).receiveResult(next.intent, Activity.RESULT_OK, null);
        }

        assertTrue("the securities step lists its service", StandInSession.idleUntil(() -> main.currentStep instanceof SecuritiesStepFragment
                && ((SecuritiesStepFragment) main.currentStep).securitiesView != null && StandInSession.shows(main, "Shares")));
        assertEquals("Shares", ((SecuritiesStepFragment) main.currentStep).securitiesView.binding.title.getText().toString().replace("\u200E", ""));
    }

    @Test
    public void completedApplicationEndsOnTheEndScreen() throws Exception {
        String[] done = {"faceid", "mail_type", "first_name_en", "branch", "kyc_1", "beneficiary_statement", "activities",
                "securities", "commlines", "kyc_2", "club", "track", "kyc_3", "files", "documents"};
        session.answer("getData", "{\"first_name_he\":\"Dana\"}")
                .answer("getState", "{\"" + String.join("\":true,\"", done) + "\":true}");
        Activity main = StandInSession.start(new Intent("com.evnenix.nativeapp.action.OPEN_ACCOUNT"));
        for (int screen = 0; screen < 2; screen++) {
            ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
            shadowOf(main).receiveResult(next.intent, Activity.RESULT_OK, null);
        }

        assertTrue(StandInSession.idleUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null));
        Intent end = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(OpenAccountEndActivity.class.getName(), end.getComponent().getClassName());
        assertNotNull("the manifest holds the end screen", main.getPackageManager().resolveActivity(end, 0));
        OpenAccountEndActivity screen = Robolectric.buildActivity(OpenAccountEndActivity.class, end).setup().get();
        assertTrue("the end screen greets the client", StandInSession.idleUntil(() -> StandInSession.shows(screen, "Dana")));
    }

    @Test
    public void newMailAddressOpensTheAddressEditor() throws Exception {
        session.answer("getData", "{\"mail_type\":\"defaultMail\"}").answer("getState", "{\"faceid\":true}")
                .answer("getCities", "{\"cities\":[{\"code\":\"1\",\"name_he\":\"Haifa\",\"name_en\":\"Haifa\"}]}");
        OpenAccountMainActivity main = (OpenAccountMainActivity) StandInSession.start(new Intent("com.evnenix.nativeapp.action.OPEN_ACCOUNT"));
        for (int screen = 0; screen < 2; screen++) {
            ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
            shadowOf(main).receiveResult(next.intent, Activity.RESULT_OK, null);
        }
        assertTrue(StandInSession.idleUntil(() -> main.currentStep instanceof MailAddressFragment2
                && main.findViewById(R.drawable.create_account_plus_icon) != null));

        main.findViewById(R.drawable.create_account_plus_icon).performClick();
        Intent editor = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(RalviLixEditMailAddressPopUp.class.getName(), editor.getComponent().getClassName());
        assertNotNull("the manifest holds the editor", main.getPackageManager().resolveActivity(editor, 0));
        RalviLixEditMailAddressPopUp popup = Robolectric.buildActivity(RalviLixEditMailAddressPopUp.class, editor).setup().get();
        assertTrue(StandInSession.idleUntil(() -> popup.fragment != null && popup.fragment.isResumed()));
    }

    /** Passes the intro's welcome and ticks the first count boxes of its terms. */
    private static void tickTerms(OpenAccountIntroActivity intro, int count) throws InterruptedException {
        StandInSession.idleUntil(() -> intro.welcomeStep != null && intro.welcomeStep.continueButton != null);
        intro.welcomeStep.continueButton.performClick();
        StandInSession.idleUntil(() -> intro.animatedStep != null && intro.animatedStep.binding != null);
        CheckBox[] boxes = {intro.animatedStep.binding.option1CheckBox, intro.animatedStep.binding.option2CheckBox,
                intro.animatedStep.binding.option3CheckBox, intro.animatedStep.binding.option4CheckBox,
                intro.animatedStep.binding.option5CheckBox};
        for (int i = 0; i < count; i++) {
            boxes[i].performClick();
        }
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
