/*
 * Shows the scan layout and starts a FaceMatchTask on the front and back images held statically in
 * OcrSession, with a FaceMatchResultHandler bound to this activity taking the outcome.
 */
package com.ralvilix.ui.main.scan.face_matching;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import ocr.flow.OcrSession;
import ocr.facematch.FaceMatchResultHandler;
import ocr.facematch.FaceMatchTask;

import com.evnenix.R;

/**
 * Client class for FaceMatch
 */
public class RalviLixFaceMacthingActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_opening_scan_id_activity);

        LinearLayout loadingView = findViewById(R.id.loadingView);
        FrameLayout containerLayout = findViewById(R.id.container);

        // The images are read when the task is built, so OcrSession must already hold both scans
        // when this activity is created.
        FaceMatchTask task = new FaceMatchTask(OcrSession.frontImage, OcrSession.backImage, new FaceMatchResultHandler(this));
        task.execute();
    }
}
