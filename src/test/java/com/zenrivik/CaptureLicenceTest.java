package com.zenrivik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.zenrivik.controllers.imageanalyze.CameraManagerController;
import com.zenrivik.controllers.imageanalyze.RawImagesFlowManager;
import com.zenrivik.intent.CaptureIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The cheque capture runs only with the host's licence. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CaptureLicenceTest {

    @Test
    public void captureWithoutLicenceStartsNothing() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CaptureIntent capture = new CaptureIntent(host);
        CaptureIntent.checkCaptureParams params = capture.new checkCaptureParams();

        assertFalse(capture.captureDocument(params));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void captureScreenWithoutLicenceEndsWithTheLicenceError() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraManagerController.class)
                .putExtra(CaptureIntent.INTENT_OCR_TYPE, Common.OCRType.E_138B.name());
        CameraManagerController screen = Robolectric.buildActivity(CameraManagerController.class, intent).setup().get();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertEquals(CaptureIntent.INVALID_LISENSE,
                shadowOf(screen).getResultIntent().getStringExtra(CaptureIntent.MOBIFLOW_ERROR_DETAILS));
        assertFalse("no picture was asked for", RawImagesFlowManager.isLoadMode());
    }
}
