/*
 * Runs the screen shown before the face liveness scan. A tap on the next button disables it and
 * requests camera permission with code 200. A grant logs a page view and starts the scan activity
 * with request code 11; a denial re-enables the button and tells the host to go back. The scan's
 * result code decides whether the host moves to step 2, liveness is reset, or the body is swapped
 * for an error panel with a retry button. The host activity is held as listener from attach to
 * detach, and the face id sent for this step is read from OcrSession.
 */
package app.account.liveness;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.session.AnalyticsTracker;
import app.openaccount.base.OpenAccountStepFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ralvilix.data.open_account.OpenAccountResponseData;
import com.ralvilix.network.requests.open_account.OpenAccountGetDataParams;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataParams;
import com.ralvilix.ui.main.scan.liveness.RalviLixLivenessActivity;

import ocr.flow.OcrSession;

/**
 * Step before the face liveness scan. The host must implement LivenessListener. Once camera
 * permission is granted, it launches RalviLixLivenessActivity with request code 11 and reacts to the
 * returned result code.
 */
public class LivenessFragment extends OpenAccountStepFragment {

    /**
     * Host callbacks. Besides the inherited step callbacks, onLivenessReset is called after result
     * code 70 clears the OCR session id.
     */
    public interface LivenessListener extends StepListener {
        void onLivenessReset();
    }

    /**
     * Set in onAttach and cleared in onDetach. Every use checks for null, so callbacks that arrive
     * after detach are dropped.
     */
    public LivenessListener listener;
    public Button nextButton;
    public FibiFontTextView titleView;
    public FibiFontTextView subtitleView;
    public FibiFontTextView errorTitle;
    public ImageView errorImage;
    public LinearLayout errorLayout;
    public LinearLayout bodyLayout;

    /**
     * Returns null and false and leaves onDataLoaded empty. The screen's text comes only from
     * string resources set in onCreateView.
     */
    @Override
    public OpenAccountGetDataParams getDataParams() {
        return null;
    }

    @Override
    public boolean needsTemplateData() {
        return false;
    }

    @Override
    public void onDataLoaded(OpenAccountResponseData responseData) {
    }

    @Override
    public String getTrackScreenName() {
        return getString(R.string.open_account_track_step_4_liveness_before_scan);
    }

    @Override
    public OpenAccountSetDataParams setDataParams() {
        // The face id is read from OcrSession when these parameters are built, not at the moment
        // the scan finished.
        String livenessId = OcrSession.getSessionIdentifier();
        OpenAccountSetDataParams params = new OpenAccountSetDataParams();
        params.setFaceid(livenessId);
        return params;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement LivenessListener. Any other context makes attach throw
        // a RuntimeException.
        if (context instanceof LivenessListener) {
            this.listener = (LivenessListener) context;
            return;
        }
        StringBuilder append = new StringBuilder().append(context.toString());
        throw new RuntimeException(append.append(" must implement RalviLixStepFragmentOCRListener").toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open_account_liveness, container, false);
        this.nextButton = (Button) view.findViewById(R.id.bottombutton);
        this.titleView = (FibiFontTextView) view.findViewById(R.id.titleLive);
        this.bodyLayout = (LinearLayout) view.findViewById(R.id.body);
        this.errorImage = (ImageView) view.findViewById(R.id.errorImage);
        this.errorLayout = (LinearLayout) view.findViewById(R.id.errorLayout);
        this.errorTitle = (FibiFontTextView) view.findViewById(R.id.errorTitle);
        // The error panel stays hidden until a timeout (40) or failure (50)
        // result.
        this.errorLayout.setVisibility(View.GONE);
        LottieAnimationView gifImageView = (LottieAnimationView) view.findViewById(R.id.lottieImage);
        this.subtitleView= (FibiFontTextView) view.findViewById(R.id.subtitleLive);

        // The click listener disables the button before it requests permission. The permission
        // result, onResume and onActivityResult each enable it again.
        nextButton.setOnClickListener(new LivenessClickListener(this));
        nextButton.setEnabled(true);
        titleView.setText(getString(R.string.open_account_step_liveness_title));
        subtitleView.setText(getString(R.string.open_account_step_liveness_subtitle));
        nextButton.setText(getString(R.string.open_account_step_liveness_button));
        return view;
    }

    public final void requestCameraPermission() {
        // Request code 200 is matched in onRequestPermissionsResult, and results for other codes
        // are ignored there.
        requestPermissions(new String[]{Manifest.permission.CAMERA}, 200);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 200) {
            // An empty result, which occurs when the request is interrupted, is treated like a
            // denial. The button is re-enabled so the user can retry, and the host is asked to go
            // back.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                this.nextButton.setEnabled(true);
                if (this.listener != null) {
                    this.listener.onBackClicked();
                    return;
                }
                return;
            }
            // With permission granted, log the scan page view and launch the liveness activity.
            // Its result comes back to onActivityResult with request code 11.
            AnalyticsTracker.getOpenAccountTracker().sendPageView(getString(R.string.open_account_track_main_title), getString(R.string.open_account_track_step_4_liveness_scan));
            startActivityForResult(new Intent(getContext(), RalviLixLivenessActivity.class), 11, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Enabled on every resume, so a button disabled by a tap can be used again after the
        // permission dialog or the scan activity closes.
        this.nextButton.setEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Enabled before the request code is checked, so the button is usable again after any
        // returned result.
        this.nextButton.setEnabled(true);
        if (requestCode == 11) {
            // Success logs an event and moves the host to step 2. It also restores the normal body
            // in case an earlier timeout or failure left the error panel showing.
            if (resultCode == Activity.RESULT_OK) {
                AnalyticsTracker.getOpenAccountTracker().sendEvent(getString(R.string.open_account_track_category_liveness), getString(R.string.open_account_track_action_message), getString(R.string.open_account_track_name_success), Float.valueOf(0.0f));
                if (this.listener != null) {
                    this.listener.onStepChanged(2);
                }
                this.bodyLayout.setVisibility(View.VISIBLE);
                this.errorLayout.setVisibility(View.GONE);
            } else if (resultCode != Activity.RESULT_CANCELED) {
                // Code 10 only turns off the host's loading indicator and leaves the layout
                // unchanged.
                if (resultCode == 10) {
                    if (this.listener == null) {
                        return;
                    }
                    this.listener.onLoadingChanged(false);
                } else if (resultCode == 20 || resultCode == 30) {
                    AnalyticsTracker.getOpenAccountTracker().sendEvent(getString(R.string.open_account_track_category_liveness), getString(R.string.open_account_track_action_message), getString(R.string.open_account_track_name_failed), Float.valueOf(0.0f));
                    if (this.listener != null) {
                        this.listener.onStepChanged(2);
                    }
                } else if (resultCode == 40) {
                    // Timeout shows the error panel with the timeout image and title and relabels
                    // the button for a retry. Unlike code 50, it sends no analytics event.
                    this.errorLayout.setVisibility(View.VISIBLE);
                    this.bodyLayout.setVisibility(View.GONE);
                    this.nextButton.setText(getString(R.string.open_account_step_liveness_button_error));
                    errorImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_open_account_scan_timeout));
                    errorTitle.setText(getString(R.string.open_account_step_liveness_title_error_timeout));

                } else if (resultCode == 50) {
                    // Failure logs an event, then shows the same error panel with the failure
                    // image and title.
                    AnalyticsTracker.getOpenAccountTracker().sendEvent(getString(R.string.open_account_track_category_liveness), getString(R.string.open_account_track_action_message), getString(R.string.open_account_track_name_failed), Float.valueOf(0.0f));
                    this.errorLayout.setVisibility(View.VISIBLE);
                    this.bodyLayout.setVisibility(View.GONE);
                    this.nextButton.setText(getString(R.string.open_account_step_liveness_button_error));
                    errorTitle.setText(getString(R.string.open_account_step_liveness_title_error_failed));
                    errorImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_open_account_scan_failed));

                } else if (resultCode == 70) {
                    // Code 70 clears the shared OCR session id first, then asks the host to reset
                    // liveness.
                    OcrSession.sessionId = null;
                    if (this.listener != null) {
                        this.listener.onLivenessReset();
                    }
                }
            } else {
                // A cancelled scan restores the body and the original title, subtitle and button
                // text, undoing any error state left by an earlier attempt.
                this.bodyLayout.setVisibility(View.VISIBLE);
                this.errorLayout.setVisibility(View.GONE);
                titleView.setText(getString(R.string.open_account_step_liveness_title));
                subtitleView.setText(getString(R.string.open_account_step_liveness_subtitle));
                nextButton.setText(getString(R.string.open_account_step_liveness_button));
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host reference keeps late permission or activity results from calling into
        // a detached activity.
        this.listener = null;
    }

    /**
     * Static accessors that LivenessClickListener calls.
     */
    public static Button getNextButton(LivenessFragment fragment) {
        return fragment.nextButton;
    }

    public static void callRequestCameraPermission(LivenessFragment fragment) {
        fragment.requestCameraPermission();
    }
}
