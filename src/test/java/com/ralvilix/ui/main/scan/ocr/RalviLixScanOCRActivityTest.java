package com.ralvilix.ui.main.scan.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.account.liveness.LivenessFragment;
import app.account.ocr.OcrDetailsFragment;
import app.openaccount.address.edit.MailAddressStepFragment;

import com.evnenix.StandInSession;
import com.ralvilix.ui.main.open_account_steps.OpenAccountMainActivity;
import com.ralvilix.ui.main.scan.face_matching.RalviLixFaceMacthingActivity;
import com.ralvilix.ui.main.scan.liveness.RalviLixLivenessActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import ocr.ui.ScanSuccessFragment;
import ocr.ui.ScanTimeoutFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import scan.sdk.engine.ImageFrames;

import trust.sdk.process.ProcessRunner;
import trust.sdk.process.ProcessType;

/** Verify identity (the ID card scan, the liveness selfie and the face match of account opening). */
@RunWith(RobolectricTestRunner.class)
public class RalviLixScanOCRActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInSession session;

    @Before
    public void setUp() throws Exception {
        session = new StandInSession(folder.newFolder("server"));
        File image = new File(folder.getRoot(), "id-card.png");
        ImageIO.write(new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "png", image);
        Files.write(new File(folder.getRoot(), "id-card.txt").toPath(),
                "first_name=Dana\nlast_name=Levi\nid_number=123456782\nbirth_date=01/02/1990\nissue_date=03/04/2020\nface_match_score=0.9\n"
                        .getBytes(StandardCharsets.UTF_8));
        System.setProperty(ImageFrames.IMAGE_PROPERTY, image.getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Each test is a new run of the app: the identity process starts again from the ID scan.
        ProcessRunner.instance.nextStep = ProcessType.OCR;
        ProcessRunner.instance.sessionId = null;
    }

    @After
    public void tearDown() {
        session.stop();
        System.clearProperty(ImageFrames.IMAGE_PROPERTY);
    }

    @Test
    public void scanAndSelfieLeadToTheMailStep() throws Exception {
        session.answer("getData", "{}").answer("getState", "{}").answer("setData", "{}");
        OpenAccountMainActivity main = (OpenAccountMainActivity) StandInSession.start(new Intent("com.evnenix.nativeapp.action.OPEN_ACCOUNT"));
        passScreen(main, Activity.RESULT_OK);
        passScreen(main, Activity.RESULT_OK);
        assertTrue(StandInSession.idleUntil(() -> main.identityStep != null && main.identityStep.isResumed()));

        main.identityStep.bottomButton.performClick();
        ShadowActivity.IntentForResult scan = allowCamera(main);
        assertEquals(RalviLixScanOCRActivity.class.getName(), scan.intent.getComponent().getClassName());
        RalviLixScanOCRActivity scanScreen = Robolectric.buildActivity(RalviLixScanOCRActivity.class, scan.intent).setup().get();
        assertTrue(StandInSession.idleUntil(() -> scanScreen.getSupportFragmentManager().findFragmentById(com.evnenix.R.id.container) instanceof ScanSuccessFragment));
        ((ScanSuccessFragment) scanScreen.getSupportFragmentManager().findFragmentById(com.evnenix.R.id.container)).bottomButton.performClick();
        shadowOf(main).receiveResult(scan.intent, shadowOf(scanScreen).getResultCode(), null);

        assertTrue(StandInSession.idleUntil(() -> main.currentStep instanceof OcrDetailsFragment && main.currentStep.isResumed()));
        assertTrue(StandInSession.shows(main, "Dana Levi"));
        assertTrue(StandInSession.shows(main, "123456782"));
        ((OcrDetailsFragment) main.currentStep).nextButton.performClick();

        assertTrue(StandInSession.idleUntil(() -> main.currentStep instanceof LivenessFragment && main.currentStep.isResumed()));
        ((LivenessFragment) main.currentStep).nextButton.performClick();
        ShadowActivity.IntentForResult selfie = allowCamera(main);
        assertEquals(RalviLixLivenessActivity.class.getName(), selfie.intent.getComponent().getClassName());
        RalviLixLivenessActivity selfieScreen = Robolectric.buildActivity(RalviLixLivenessActivity.class, selfie.intent).setup().get();
        assertEquals(Activity.RESULT_OK, matchFace(selfieScreen));
        shadowOf(main).receiveResult(selfie.intent, shadowOf(selfieScreen).getResultCode(), null);

        assertTrue(StandInSession.idleUntil(() -> main.currentStep instanceof MailAddressStepFragment));
    }

    @Test
    public void timedOutScanOffersARetryThatScansAgain() throws Exception {
        Files.write(new File(folder.getRoot(), "id-card.txt").toPath(), "ocr_status=1015\n".getBytes(StandardCharsets.UTF_8));
        RalviLixScanOCRActivity scanScreen = Robolectric.buildActivity(RalviLixScanOCRActivity.class).setup().get();
        assertTrue(StandInSession.idleUntil(() -> scanScreen.getSupportFragmentManager().findFragmentById(com.evnenix.R.id.container) instanceof ScanTimeoutFragment));

        Files.write(new File(folder.getRoot(), "id-card.txt").toPath(), "first_name=Dana\n".getBytes(StandardCharsets.UTF_8));
        ((ScanTimeoutFragment) scanScreen.getSupportFragmentManager().findFragmentById(com.evnenix.R.id.container)).bottomButton.performClick();
        assertTrue(StandInSession.idleUntil(() -> scanScreen.getSupportFragmentManager().findFragmentById(com.evnenix.R.id.container) instanceof ScanSuccessFragment));
    }

    @Test
    public void failedLivenessEndsTheSelfieAsFailed() throws Exception {
        Files.write(new File(folder.getRoot(), "id-card.txt").toPath(), "liveness_status=1017\n".getBytes(StandardCharsets.UTF_8));
        RalviLixScanOCRActivity scanScreen = Robolectric.buildActivity(RalviLixScanOCRActivity.class).setup().get();
        assertTrue(StandInSession.idleUntil(() -> scanScreen.getSupportFragmentManager().findFragmentById(com.evnenix.R.id.container) instanceof ScanSuccessFragment));

        RalviLixLivenessActivity selfieScreen = Robolectric.buildActivity(RalviLixLivenessActivity.class).setup().get();
        assertTrue(StandInSession.idleUntil(selfieScreen::isFinishing));
        assertEquals(50, shadowOf(selfieScreen).getResultCode());
    }

    @Test
    public void faceThatDoesNotMatchTheCardFailsTheSelfie() throws Exception {
        Files.write(new File(folder.getRoot(), "id-card.txt").toPath(), "face_match_score=0.67\n".getBytes(StandardCharsets.UTF_8));
        RalviLixScanOCRActivity scanScreen = Robolectric.buildActivity(RalviLixScanOCRActivity.class).setup().get();
        assertTrue(StandInSession.idleUntil(() -> scanScreen.getSupportFragmentManager().findFragmentById(com.evnenix.R.id.container) instanceof ScanSuccessFragment));

        RalviLixLivenessActivity selfieScreen = Robolectric.buildActivity(RalviLixLivenessActivity.class).setup().get();
        assertEquals(50, matchFace(selfieScreen));
    }

    /** Runs the face match that the passed selfie starts; returns how the selfie screen ends. */
    private static int matchFace(RalviLixLivenessActivity selfieScreen) throws InterruptedException {
        assertTrue(StandInSession.idleUntil(() -> shadowOf(selfieScreen).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult match = shadowOf(selfieScreen).getNextStartedActivityForResult();
        assertEquals(RalviLixFaceMacthingActivity.class.getName(), match.intent.getComponent().getClassName());
        RalviLixFaceMacthingActivity matchScreen = Robolectric.buildActivity(RalviLixFaceMacthingActivity.class, match.intent).setup().get();
        assertTrue(StandInSession.idleUntil(matchScreen::isFinishing));
        shadowOf(selfieScreen).receiveResult(match.intent, shadowOf(matchScreen).getResultCode(), null);
        assertTrue(selfieScreen.isFinishing());
        return shadowOf(selfieScreen).getResultCode();
    }

    /** The user allows the camera in the system's dialog; returns the screen the step starts. */
    private static ShadowActivity.IntentForResult allowCamera(Activity main) {
        ShadowActivity.IntentForResult dialog = shadowOf(main).getNextStartedActivityForResult();
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.CAMERA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(main).receiveResult(dialog.intent, Activity.RESULT_OK, answer);
        return shadowOf(main).getNextStartedActivityForResult();
    }

    /** The intro and the phone code screens, as they finish when the user passes them. */
    private static void passScreen(Activity main, int result) {
        ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(next.intent, result, null);
    }
}
