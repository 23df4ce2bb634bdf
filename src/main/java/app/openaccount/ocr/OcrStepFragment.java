/*
 * Account-opening step that starts an ID document scan. A tap on the bottom button disables it and
 * asks for the camera permission. A grant starts the scanner activity for a result, and the result
 * code decides whether the flow advances, stays on this step, or drops the OCR session id. The
 * host context must implement OcrStepListener: onAttach checks this and onDetach clears the
 * reference, so every listener call here is null-guarded. setDataParams reads cameraRequested,
 * which this class sets to true only when the scan fails, to decide whether to send the session's
 * OCR id.
 */
package app.openaccount.ocr;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.account2.OpenAccountViewModel;
import app.session.AnalyticsTracker;
import app.intent.ViewUtils;
import app.openaccount.base.OpenAccountStepFragment;
import ocr.flow.OcrSession;

import com.evnenix.R;
import com.ralvilix.network.requests.open_account.OpenAccountGetDataParams;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataParams;
import com.ralvilix.ui.main.scan.ocr.RalviLixScanOCRActivity;

public class OcrStepFragment extends OpenAccountStepFragment {

    /**
     * Request code for the scanner activity. onActivityResult re-enables the button for any code
     * but acts only on this one.
     */
    private static final int OCR_ACTIVITY_START_REQUEST_CODE = 11;
    /**
     * -1 and 0 are the values of the platform's Activity.RESULT_OK and Activity.RESULT_CANCELED.
     */
    private static final int OCR_ACTIVITY_RESULT_DATA_RECEIVED = -1;
    private static final int OCR_ACTIVITY_RESULT_CANCELED = 0;
    private static final int OCR_ACTIVITY_RESULT_ERROR = 10;
    /**
     * Public flag read by setDataParams. It becomes true in the scan-failed branch of
     * onActivityResult and goes back to false when a granted permission starts a new scan.
     */
    public boolean cameraRequested = false;

    public LinearLayout bottomButton;

    public OcrStepListener listener;

    public interface OcrStepListener extends OpenAccountStepFragment.StepListener {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // An incompatible host fails at attach time with a RuntimeException, so later callbacks
        // can cast-free rely on listener being an OcrStepListener or null.
        if (context instanceof OcrStepListener) {
            listener = (OcrStepListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement RalviLixStepFragmentOCRListener");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OpenAccountViewModel viewModel = (OpenAccountViewModel) ViewUtils.getViewModel(this, OpenAccountViewModel.class);
    }


    /**
     * Returns null unless the last scan failed and OcrSession holds a non-null, non-empty id.
     * Example: result code 20 sets cameraRequested, so with id "x" present the params carry ocrid
     * "x". After a new grant, the flag is false and null comes back.
     */
    @Override
    public OpenAccountSetDataParams setDataParams() {
        OpenAccountSetDataParams setDataParams = null;
        String ocrid = OcrSession.getSessionIdentifier();;
        if (cameraRequested) {
            if (ocrid != null && !ocrid.isEmpty()) {
                setDataParams = new OpenAccountSetDataParams();
                setDataParams.setOcrid(ocrid);
            }
        }

        return setDataParams;
    }

    @Override
    public boolean needsTemplateData() {
        return false;
    }

    @Override
    public String getTrackScreenName() {
        return getString(R.string.open_account_track_step_4_id_before_scan);
    }

    @Override
    public OpenAccountGetDataParams getDataParams() {
        return null;
    }

    // make sure to remove the reference to the listener when the fragment is detached
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open_account_ocr, container, false);

        // The cast requires R.id.bottom in fragment_open_account_ocr to be a LinearLayout.
        // onResume and both result callbacks use this field, so it must be set here before they
        // run.
        bottomButton = (LinearLayout) view.findViewById(R.id.bottom);
        bottomButton.setOnClickListener(new ScanButtonClickListener(this));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // ScanButtonClickListener disables the button on tap, and returning to the fragment makes
        // it usable again.
        bottomButton.setEnabled(true);
    }

    public final void requestCameraPermission() {
        // Request code 200 is the value onRequestPermissionsResult matches, so the two must stay
        // equal.
        requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 200);
    }

    /**
     * Static entry used by ScanButtonClickListener. It only requests the permission; the scanner
     * is started from the grant callback.
     */
    public static void launchCamera(OcrStepFragment fragment) {
        fragment.requestCameraPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 200: {
                // An empty grantResults array fails the length check and is handled as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Cleared before the new scan, so a successful retry no longer makes
                    // setDataParams send the session id.
                    cameraRequested = false;
                    AnalyticsTracker.getInstance().sendPageView(
                            getString(R.string.open_account_track_main_title),
                            getString(R.string.open_account_track_step_4_id_scan));

                    Intent intent = new Intent(getContext(), RalviLixScanOCRActivity.class);
                    startActivityForResult(intent, OCR_ACTIVITY_START_REQUEST_CODE, null);
                } else {
                    // On denial the button is re-enabled and the step is left through
                    // onBackClicked.
                    bottomButton.setEnabled(true);
                    if (listener != null)
                        listener.onBackClicked();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Re-enabled before the request code is checked, so the button becomes usable again
        // whichever result arrives.
        bottomButton.setEnabled(true);
        if (requestCode == OCR_ACTIVITY_START_REQUEST_CODE) {
            if (resultCode == OCR_ACTIVITY_RESULT_CANCELED) {
                // the scan was canceled, the user stays on this step
            } else if (resultCode == OCR_ACTIVITY_RESULT_DATA_RECEIVED) {
                // A returned scan advances the flow through onStepChanged(0). cameraRequested
                // stays false, so setDataParams will return null.
                if (listener != null)
                    listener.onStepChanged(0);
            } else if (resultCode == OCR_ACTIVITY_RESULT_ERROR) {
                // reset session id
                OcrSession.sessionId = null;
                // After the session id is cleared, only the loading indicator is turned off and
                // the user stays on this step.
                if (listener != null)
                    listener.onLoadingChanged(false);
            } else if (resultCode == 20 || resultCode == 30) {
                // the scan failed
                cameraRequested = true;
                // The failure is logged as an analytics event with value 0. The flow still
                // advances with onStepChanged(0), but now cameraRequested is true, so the next
                // setDataParams call sends the OCR id.
                AnalyticsTracker.getInstance().sendEvent(
                        getString(R.string.open_account_track_category_id_scan),
                        getString(R.string.open_account_track_action_message),
                        getString(R.string.open_account_track_name_failed),
                        0f);
                if (listener != null)
                    listener.onStepChanged(0);
            }
        }
    }
}
