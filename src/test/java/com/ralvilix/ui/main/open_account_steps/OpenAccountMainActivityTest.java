package com.ralvilix.ui.main.open_account_steps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import app.openaccount.address.BranchFinderFragment;
import app.openaccount.address.edit.MailAddressFragment;
import app.openaccount.address.edit.MailAddressStepFragment;
import app.openaccount.popup.OtpVerificationFragment;
import app.openaccount.recorder.OpenAccountRecorderFragment;
import app.openaccount.step5.OpenAccountStep5Fragment;
import app.openaccount.steps.ActivitiesStepFragment;
import app.openaccount.steps.SecuritiesStepFragment;
import app.open_account.commlines.CommlinesStepFragment;
import app.openaccount.documents.DocumentsStepFragment;
import app.openaccount.tracks.ui.ChooseTrackFragment;
import app.openaccount.tracks.upload.UploadFilesFragment;
import ui.account.clubs.OpenAccountClubsStepFragment;

import com.evnenix.R;
import com.evnenix.StandInSession;
import com.ralvilix.ui.custom_views.edit_text.RalviLixEditText;
import com.ralvilix.ui.custom_views.mail.CardTableView;
import com.ralvilix.ui.main.end_session.OpenAccountEndActivity;
import com.ralvilix.ui.main.error_session.OpenAccountErrorActivity;
import com.ralvilix.ui.main.intro.OpenAccountIntroActivity;
import com.ralvilix.ui.main.kyc.OpenAccountKYCActivity;
import com.ralvilix.ui.main.open_account_steps.mail.RalviLixEditMailAddressPopUp;
import com.ralvilix.ui.main.otp.OpenAccountOtpActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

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
        String wrong = otpScreen.getString(R.string.open_account_otp_popup_error);
        assertFalse(StandInSession.shows(otpScreen, wrong));
        code.button.performClick();

        assertTrue(StandInSession.idleUntil(() -> StandInSession.shows(otpScreen, wrong)));
        assertFalse(otpScreen.isFinishing());
        // typing again clears the error
        typeDigit(code.otpEditText.numbersContainer.getChildAt(0));
        assertFalse(StandInSession.shows(otpScreen, wrong));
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

    @Test
    @Config(shadows = NoGeocoder.class)
    public void theBranchesOfTheClientsCityAreOfferedAfterFiveOthers() throws Exception {
        String other = "{\"name\":\"Center\",\"number\":\"12\",\"city\":\"תל אביב - יפו\",\"isClientsBranch\":\"Yes\","
                + "\"services\":[],\"accessibilities\":[],\"latitude\":32.08,\"longitude\":34.78},";
        session.answer("getData", "{\"returning_client\":false,\"mail_city_he\":\"רמת גן\"}")
                .answer("getState", "{\"faceid\":true,\"mail_type\":true,\"first_name_en\":true}").answer("getCities", CITIES)
                .answer("getBranches", BRANCHES.replace("\"branches\":[", "\"branches\":[" + other + other + other + other + other));
        OpenAccountMainActivity main = (OpenAccountMainActivity) StandInSession.start(new Intent("com.evnenix.nativeapp.action.OPEN_ACCOUNT"));
        for (int screen = 0; screen < 2; screen++) {
            ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
            shadowOf(main).receiveResult(next.intent, Activity.RESULT_OK, null);
        }

        assertTrue(StandInSession.idleUntil(() -> main.currentStep instanceof BranchFinderFragment && main.currentStep.isResumed()));
        assertTrue("the city's branch is offered", StandInSession.idleUntil(() -> StandInSession.listed(main, "Bialik | 611")));
    }

    @Test
    public void returningClientsConfirmApprovesTheAlerts() throws Exception {
        session.answer("getData", "{\"returning_client\":true}").answer("setData", "{}");
        OpenAccountMainActivity main = (OpenAccountMainActivity) StandInSession.start(new Intent("com.evnenix.nativeapp.action.OPEN_ACCOUNT"));
        for (int screen = 0; screen < 2; screen++) {
            ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
            shadowOf(main).receiveResult(next.intent, Activity.RESULT_OK, null);
        }

        assertTrue(StandInSession.idleUntil(() -> main.summaryStep != null && main.summaryStep.isResumed()));
        main.summaryStep.binding.confirmButton.performClick();
        assertTrue(StandInSession.idleUntil(() -> String.valueOf(session.server.lastBodies.get("setData")).contains("\"alerts_approved\":true")));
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
    @Config(shadows = NoGeocoder.class)
    public void newApplicationGoesFromTheAddressesToTheBranchAndTheRecording() throws Exception {
        session.answer("getData", "{\"returning_client\":false}").answer("getState", "{\"faceid\":true}")
                .answer("getCities", CITIES).answer("setData", "{}").answer("getBranches", BRANCHES);
        OpenAccountMainActivity main = (OpenAccountMainActivity) StandInSession.start(new Intent("com.evnenix.nativeapp.action.OPEN_ACCOUNT"));
        for (int screen = 0; screen < 2; screen++) {
            ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
            shadowOf(main).receiveResult(next.intent, Activity.RESULT_OK, null);
        }

        // the mail address: to another address, edited in its popup
        assertTrue(StandInSession.idleUntil(() -> main.currentStep instanceof MailAddressStepFragment
                && StandInSession.shows(main, main.getString(R.string.mail_address_question))));
        MailAddressStepFragment mail = (MailAddressStepFragment) main.currentStep;
        mail.addressCard.questionYesButton.performClick();
        assertTrue(StandInSession.idleUntil(() -> main.findViewById(R.drawable.create_account_plus_icon) != null));
        assertEquals("the new-address card asks nothing", View.GONE,
                ((CardTableView) mail.binding.rootContainer.getChildAt(1)).questionLayout.getVisibility());
        main.findViewById(R.drawable.create_account_plus_icon).performClick();
        Intent editor = shadowOf(main).getNextStartedActivityForResult().intent;
        assertNotNull("the manifest holds the editor", main.getPackageManager().resolveActivity(editor, 0));
        RalviLixEditMailAddressPopUp popup = Robolectric.buildActivity(RalviLixEditMailAddressPopUp.class, editor).setup().get();
        assertTrue(StandInSession.idleUntil(() -> popup.fragment != null && popup.fragment.isResumed()));
        MailAddressFragment form = (MailAddressFragment) popup.fragment;
        type(form.binding2.secondInput, "רמת");
        assertTrue("the known cities are suggested", StandInSession.idleUntil(() -> StandInSession.listed(popup, "רמת גן")
                && StandInSession.listed(popup, "רמת השרון")));
        session.answer("searchStreets", "{\"streets\":[{\"code\":\"7\",\"name_he\":\"ביאליק\"},{\"code\":\"9\",\"name_he\":\"בן גוריון\"}]}");
        tapRow(popup, "רמת גן");
        assertTrue("the city's streets load", StandInSession.idleUntil(() -> form.streets != null));
        type(form.binding2.fifthInput, "בי");
        tapRow(popup, "ביאליק");
        type(form.binding2.fourthInput, "12");
        assertTrue(form.binding.bottomButton.binding.actionButton.isEnabled());
        form.binding.bottomButton.binding.actionButton.performClick();
        assertTrue(popup.isFinishing());
        shadowOf(main).receiveResult(editor, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
        assertTrue("the new address is shown", StandInSession.idleUntil(() -> StandInSession.shows(main, "ביאליק")));
        mail.binding.sendButton.performClick();

        // the English details: a mistyped email first
        // its saved details (none) load before the user types, as they fill the fields when they come
        assertTrue(StandInSession.idleUntil(() -> main.currentStep instanceof OpenAccountStep5Fragment && main.currentStep.isResumed()
                && !main.loading));
        OpenAccountStep5Fragment english = (OpenAccountStep5Fragment) main.currentStep;
        type(english.binding.firstNameView, "Dana");
        type(english.binding.lastNameView, "Levi");
        type(english.binding.cityView, "Ram");
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(main, "Ramat Gan") && StandInSession.listed(main, "Ramat HaSharon")));
        tapRow(main, "Ramat Gan");
        type(english.binding.streetView, "Bialik");
        type(english.binding.emailView, "dana.levi.example.com");
        assertFalse(english.bottomButton.isEnabled());
        english.binding.emailView.setText("dana.levi@example.com");
        assertTrue(english.bottomButton.isEnabled());
        english.bottomButton.performClick();

        assertTrue("the branch step opens", StandInSession.idleUntil(() -> main.currentStep instanceof BranchFinderFragment
                && main.currentStep.isResumed()));
        assertTrue(session.server.lastBodies.get("setData").contains("dana.levi@example.com"));
        BranchFinderFragment branch = (BranchFinderFragment) main.currentStep;
        assertTrue(StandInSession.idleUntil(() -> StandInSession.listed(main, "Bialik | 611")));
        branch.cityInput.getTextEditable().clear();
        type(branch.cityInput, "רמת");
        tapRow(main, branch.getView().findViewById(R.id.cityListView), "רמת השרון");
        branch.getView().findViewById(R.id.branchesLayout).performClick();
        tapRow(main, "Sokolov | 612");
        assertTrue(branch.getView().findViewById(R.id.bottombutton).isEnabled());
        session.answer("getData", "{\"account_number\":\"123456\",\"tz_number\":\"123456782\",\"branch\":\"612\"}");
        branch.getView().findViewById(R.id.bottombutton).performClick();
        assertTrue(StandInSession.idleUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null));
        assertTrue(session.server.lastBodies.get("setData").contains("612"));

        // the first questionnaire, then the recorded statement
        ShadowActivity.IntentForResult kyc = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(OpenAccountKYCActivity.class.getName(), kyc.intent.getComponent().getClassName());
        assertEquals("612", kyc.intent.getStringExtra("KYC_BRANCH_EXTRA"));
        shadowOf(main).receiveResult(kyc.intent, Activity.RESULT_OK, null);
        assertTrue("the statement step opens", StandInSession.idleUntil(() -> main.currentStep instanceof OpenAccountRecorderFragment
                && main.currentStep.isResumed()));
        OpenAccountRecorderFragment recorder = (OpenAccountRecorderFragment) main.currentStep;
        assertTrue("its animation is loaded", StandInSession.idleUntil(() -> recorder.recorderAnimation.getComposition() != null));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Drawable idle = recorder.recordButton.getDrawable().getCurrent();
        recorder.recordButton.performClick();
        allowAsked(main);
        assertTrue("recording", recorder.audioRecorder.started);
        assertNotSame("the record icon shows it records", idle, recorder.recordButton.getDrawable().getCurrent());
        // what the microphone records
        Files.write(recorder.audioRecorder.getRecordFile().toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        recorder.recordButton.performClick();
        allowAsked(main);
        assertTrue(recorder.submitButton.isEnabled());
        recorder.submitButton.performClick();
        assertTrue("the activities step opens", StandInSession.idleUntil(() -> main.currentStep instanceof ActivitiesStepFragment));
        assertTrue(session.server.lastBodies.get("setData").contains("data:audio/mp4;base64,AAAAGGZ0eXA"));
    }

    @Test
    public void resumedAfterTheStatementGoesOnToTheEnd() throws Exception {
        session.answer("getState", "{\"faceid\":true,\"mail_type\":true,\"first_name_en\":true,\"branch\":true,"
                        + "\"kyc_1\":true,\"beneficiary_statement\":true}")
                .answer("getData", "{\"first_name_he\":\"Dana\",\"account_number\":\"123456\",\"tz_number\":\"123456782\",\"branch\":\"612\"}")
                .answer("getTemplate", TEMPLATE).answer("setData", "{}").answer("setDataV2", "{}")
                .serve("commnlines-url", "{\"commlines\":[{\"id\":\"c1\",\"title\":\"Online banking\",\"service_level\":\"0\"},"
                        + "{\"id\":\"c2\",\"title\":\"Phone banking\",\"service_level\":\"0\"}]}")
                .serve("services-url", "{\"services\":[{\"id\":\"s1\",\"title\":\"Text alerts\"}]}")
                .serve("clubs-url", "{\"clubs\":[{\"id\":\"k1\",\"title\":\"Students club\",\"show_in_process\":true},"
                        + "{\"id\":\"k2\",\"title\":\"Teachers club\",\"show_in_process\":true}]}")
                .serve("tracks-url", "{\"tracks\":{\"items\":[{\"id\":\"t1\",\"title\":\"Basic track\"},{\"id\":\"t2\",\"title\":\"Plus track\"}],\"notes\":[]}}");
        OpenAccountMainActivity main = (OpenAccountMainActivity) StandInSession.start(new Intent("com.evnenix.nativeapp.action.OPEN_ACCOUNT"));
        for (int screen = 0; screen < 2; screen++) {
            ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
            shadowOf(main).receiveResult(next.intent, Activity.RESULT_OK, null);
        }

        // activities, securities, service lines
        assertTrue(StandInSession.idleUntil(() -> main.currentStep instanceof ActivitiesStepFragment && StandInSession.shows(main, "Deposits")));
        tick(main, "Cheques");
        tick(main, "Deposits");
        tick(main, "Cheques");
        ((ActivitiesStepFragment) main.currentStep).binding.continueButton.performClick();
        assertTrue(StandInSession.idleUntil(() -> main.currentStep instanceof SecuritiesStepFragment && StandInSession.shows(main, "Securities trading")));
        assertTrue(session.server.lastBodies.get("setDataV2").contains("activities_deposits"));
        // The offered service is listed by its title alone.
        assertEquals("Securities trading", ((SecuritiesStepFragment) main.currentStep).securitiesView.binding.title.getText().toString().replace("\u200E", ""));
        ((SecuritiesStepFragment) main.currentStep).binding.submitButton.performClick();
        assertTrue(StandInSession.idleUntil(() -> main.currentStep instanceof CommlinesStepFragment && StandInSession.shows(main, "Phone banking")));
        tick(main, "Phone banking");
        ((CommlinesStepFragment) main.currentStep).binding.okButton.performClick();
        assertTrue(StandInSession.idleUntil(() -> session.server.lastBodies.get("setDataV2").contains("commline_phone")));

        // the second questionnaire, the club, the track
        assertTrue(StandInSession.idleUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult kyc = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("2", kyc.intent.getStringExtra("KYC_BLOCK_EXTRA"));
        shadowOf(main).receiveResult(kyc.intent, Activity.RESULT_OK, null);
        assertTrue(StandInSession.idleUntil(() -> main.currentStep instanceof OpenAccountClubsStepFragment && StandInSession.shows(main, "Teachers club")));
        tick(main, "Teachers club");
        ((OpenAccountClubsStepFragment) main.currentStep).binding.continueButton.performClick();
        assertTrue(StandInSession.idleUntil(() -> String.valueOf(session.server.lastBodies.get("setData")).contains("\"club\":\"k2\"")));
        assertTrue(StandInSession.idleUntil(() -> main.currentStep instanceof ChooseTrackFragment && StandInSession.shows(main, "Plus track")));
        tick(main, "Plus track");
        ((ChooseTrackFragment) main.currentStep).binding.nextButton.performClick();

        // the last questionnaire, the files, the documents
        assertTrue(StandInSession.idleUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null));
        kyc = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("3", kyc.intent.getStringExtra("KYC_BLOCK_EXTRA"));
        assertTrue(session.server.lastBodies.get("setData").contains("\"track\":\"t2\""));
        shadowOf(main).receiveResult(kyc.intent, Activity.RESULT_OK, null);
        assertTrue(StandInSession.idleUntil(() -> main.currentStep instanceof UploadFilesFragment && main.currentStep.isResumed()));
        ((UploadFilesFragment) main.currentStep).binding.nextButton.performClick();
        assertTrue(StandInSession.idleUntil(() -> main.currentStep instanceof DocumentsStepFragment && StandInSession.shows(main, "Account terms")));
        ((DocumentsStepFragment) main.currentStep).binding.nextButton.performClick();

        assertTrue(StandInSession.idleUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null));
        Intent end = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(OpenAccountEndActivity.class.getName(), end.getComponent().getClassName());
    }

    @Test
    public void aChosenClubCanBeSubmitted() throws Exception {
        session.answer("getState", "{\"faceid\":true,\"mail_type\":true,\"first_name_en\":true,\"branch\":true,\"kyc_1\":true,"
                        + "\"beneficiary_statement\":true,\"activities\":true,\"securities\":true,\"commlines\":true,\"kyc_2\":true}")
                .answer("getData", "{}")
                .serve("clubs-url", "{\"clubs\":[{\"id\":\"k1\",\"title\":\"Students club\",\"show_in_process\":true}]}");
        OpenAccountMainActivity main = (OpenAccountMainActivity) StandInSession.start(new Intent("com.evnenix.nativeapp.action.OPEN_ACCOUNT"));
        for (int screen = 0; screen < 2; screen++) {
            ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
            shadowOf(main).receiveResult(next.intent, Activity.RESULT_OK, null);
        }
        assertTrue(StandInSession.idleUntil(() -> main.currentStep instanceof OpenAccountClubsStepFragment && StandInSession.shows(main, "Students club")));
        tick(main, "Students club");

        assertEquals("the continue button stays", View.VISIBLE, ((OpenAccountClubsStepFragment) main.currentStep).binding.buttonLayout.getVisibility());
    }

    @Test
    public void backAfterLeavingTheMeetingKeepsTheFlow() throws Exception {
        session.answer("getData", "{}").answer("getState", "{\"error\":{\"status\":3,\"text\":\"Please meet us at a branch\"}}");
        OpenAccountMainActivity main = (OpenAccountMainActivity) StandInSession.start(new Intent("com.evnenix.nativeapp.action.OPEN_ACCOUNT"));
        for (int screen = 0; screen < 2; screen++) {
            ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
            shadowOf(main).receiveResult(next.intent, Activity.RESULT_OK, null);
        }
        assertTrue(StandInSession.idleUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null));
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        main.onBackPressed();
        assertFalse(main.isFinishing());
    }

    @Test
    public void theAddressEditorShowsOneForm() throws Exception {
        RalviLixEditMailAddressPopUp popup = Robolectric.buildActivity(RalviLixEditMailAddressPopUp.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, popup.fragmentContainer.getChildCount());
    }

    @Test
    public void theAddressFormSitsInItsFrameAboveTheButton() throws Exception {
        RalviLixEditMailAddressPopUp popup = Robolectric.buildActivity(RalviLixEditMailAddressPopUp.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View form = popup.fragment.getView();
        assertEquals(1, ((ViewGroup) form.findViewById(R.id.bottom)).getChildCount());
        assertEquals(0, ((ViewGroup) form.findViewById(R.id.header)).getChildCount());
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

    private static final String CITIES = "{\"cities\":[{\"code\":\"8600\",\"name_he\":\"רמת גן\",\"name_en\":\"Ramat Gan\"},"
            + "{\"code\":\"2650\",\"name_he\":\"רמת השרון\",\"name_en\":\"Ramat HaSharon\"},"
            + "{\"code\":\"5000\",\"name_he\":\"תל אביב - יפו\",\"name_en\":\"Tel Aviv - Yafo\"}]}";

    private static final String BRANCHES = "{\"status\":\"success\",\"message\":{\"services\":[],\"accessibilities\":[],\"branches\":["
            + "{\"name\":\"Bialik\",\"number\":\"611\",\"city\":\"רמת גן\",\"isClientsBranch\":\"Yes\",\"services\":[],\"accessibilities\":[],\"latitude\":32.08,\"longitude\":34.81},"
            + "{\"name\":\"Sokolov\",\"number\":\"612\",\"city\":\"רמת השרון\",\"isClientsBranch\":\"Yes\",\"services\":[],\"accessibilities\":[],\"latitude\":32.14,\"longitude\":34.84},"
            + "{\"name\":\"Center\",\"number\":\"12\",\"city\":\"תל אביב - יפו\",\"isClientsBranch\":\"Yes\",\"services\":[],\"accessibilities\":[],\"latitude\":32.08,\"longitude\":34.78}]}}";

    private static final String TEMPLATE = "{\"activities\":[{\"id\":\"activities_cheques\",\"title\":\"Cheques\",\"value\":\"\"},"
            + "{\"id\":\"activities_deposits\",\"title\":\"Deposits\",\"value\":\"\"}],"
            + "\"securities\":[{\"id\":\"activities_securities\",\"title\":\"Securities trading\",\"value\":\"\"}],"
            + "\"commlines\":[{\"id\":\"commline_web\",\"content_id\":\"c1\",\"updatable\":true,\"checked\":\"\"},"
            + "{\"id\":\"commline_phone\",\"content_id\":\"c2\",\"updatable\":true,\"checked\":\"\"}],"
            + "\"services\":[{\"id\":\"service_sms\",\"content_id\":\"s1\",\"updatable\":true,\"checked\":\"\"}],"
            + "\"files\":[],"
            + "\"documents\":[{\"id\":\"dataTerms\",\"title\":\"Account terms\",\"type\":\"A\",\"active\":true,\"state\":\"\"}]}";

    /** Ticks the box of the row titled title. */
    private static void tick(Activity screen, String title) throws InterruptedException {
        View row = StandInSession.find(screen.getWindow().getDecorView(), title);
        CompoundButton box = null;
        while (box == null) {
            row = (View) row.getParent();
            box = firstBox(row);
        }
        box.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CompoundButton firstBox(View view) {
        if (view instanceof CompoundButton) {
            return (CompoundButton) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CompoundButton box = firstBox(((ViewGroup) view).getChildAt(i));
                if (box != null) {
                    return box;
                }
            }
        }
        return null;
    }

    /** The device's geocoder, which has no service here: it finds no place, at once. */
    @Implements(Geocoder.class)
    public static class NoGeocoder {
        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            return new ArrayList<>();
        }
    }

    /** The user allows what the system's permission dialog asks. */
    private static void allowAsked(Activity screen) {
        ShadowActivity.IntentForResult dialog = shadowOf(screen).getNextStartedActivityForResult();
        String[] asked = dialog.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(screen).receiveResult(dialog.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[asked.length]));
    }

    /** Types text into a field as the keyboard does, the field focused. */
    private static void type(RalviLixEditText field, String text) throws InterruptedException {
        field.binding.editText.requestFocus();
        field.getTextEditable().append(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the suggestion row that shows text. */
    private static void tapRow(Activity screen, String text) throws InterruptedException {
        tapRow(screen, screen.getWindow().getDecorView(), text);
    }

    /** Taps the row of list that shows text (another list may show it too). */
    private static void tapRow(Activity screen, View list, String text) throws InterruptedException {
        assertTrue(text + " is listed", StandInSession.idleUntil(() -> StandInSession.listed(screen, text)
                && StandInSession.find(list, text) != null));
        ((View) StandInSession.find(list, text).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
