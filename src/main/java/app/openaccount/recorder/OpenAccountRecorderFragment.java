/*
 * Account-opening step in which the user records a spoken statement of up to 30 seconds, plays it
 * back, deletes it and moves on. The record button asks for permissions, and
 * onRequestPermissionsResult then toggles between starting and stopping a take. A 30-second
 * RecordingTimer and a 30-second progress animation both end a take through resetRecorderUi. The
 * AudioRecorder created in onCreate holds the audio as Base64: onDataLoaded fills it from the
 * server, and setDataParams sends it back as an audio/mp4 data URL.
 */
package app.openaccount.recorder;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProviders;

import app.intent.ViewUtils;

import app.account2.OpenAccountViewModel;
import app.openaccount.base.OpenAccountStepFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ralvilix.data.open_account.OpenAccountResponseData;
import com.ralvilix.network.requests.open_account.OpenAccountGetDataParams;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class OpenAccountRecorderFragment extends OpenAccountStepFragment{
    /**
     * Created in onCreate; onCreateView dereferences it, and the fragment lifecycle runs onCreate
     * first.
     */
    public AudioRecorder audioRecorder = null;
    public ImageButton recordButton;
    public RecorderFragmentListener fragmentListener;

    /**
     * timeoutTimer caps a take at 30 seconds and is cleared by cancelTimeout or resetRecorderUi.
     */
    public CountDownTimer timeoutTimer, playbackTimer;
    public LottieAnimationView recorderAnimation;
    public FibiFontTextView timeoutText;
    public View rootView;
    public ProgressBar progressBar;
    /**
     * True while a take exists; updateSubmitButton enables the submit button from this flag.
     */
    public boolean hasRecording = false;

    public ImageButton deleteButton, playButton;

    public Button submitButton;

    /**
     * The static helpers give the listener classes in this package access to fragment state.
     * resetAll ends recording before it resets playback.
     */
    public static void resetAll(OpenAccountRecorderFragment owner) {
        owner.resetRecorderUi();
        owner.resetPlayerUi();
    }

    public static RecorderFragmentListener getFragmentListener(OpenAccountRecorderFragment owner) {
        return owner.fragmentListener;
    }

    @Override
    public String getTrackScreenName() {
        return  getString(R.string.open_account_track_step_9_recording);
    }

    public static ImageButton getPlayButton(OpenAccountRecorderFragment owner) {
        return owner.playButton;
    }

    /**
     * Stops any current playback, writes the held Base64 take back to the record file, then plays
     * that file with a new MediaPlayer whose completion listener resets the UI. It also starts the
     * 30-second progress animation, whatever the length of the take.
     */
    public static void playRecording(OpenAccountRecorderFragment owner) {
        owner.trackEvent(owner.getString(R.string.open_account_track_category_beneficiary_statement),
                owner.getString(R.string.open_account_track_action_record),
                owner.getString(R.string.open_account_track_name_hearing));
        if (owner.audioRecorder != null) {
            owner.audioRecorder.stopPlayback();
            File recordFile;
            // Decoding to the file first lets a statement loaded from the server, which exists
            // only as Base64, play through the same file path. A write failure is only logged.
            if (owner.audioRecorder.encodedAudio != null) {
                recordFile = owner.audioRecorder.getRecordFile();
                byte[] recordBytes = Base64.decode(owner.audioRecorder.encodedAudio, Base64.NO_WRAP);
                FileOutputStream out;
                try {
                    out = new FileOutputStream(recordFile);
                    out.write(recordBytes);
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // With no Base64 held, this plays whatever file is already on disk.
                recordFile = owner.audioRecorder.getRecordFile();
            }
            owner.audioRecorder.player = new MediaPlayer();
            try {
                owner.audioRecorder.player.setDataSource(recordFile.getPath());
                owner.audioRecorder.player.prepare();
                owner.audioRecorder.player.setVolume(10, 10);
                owner.audioRecorder.player.setOnCompletionListener(new RecordingCompletionListener(owner.audioRecorder));
                owner.audioRecorder.player.start();
            } catch (Exception ignored) { }
            // Setting isPlaying lets stopPlayback, called from resetPlayerUi, stop and release
            // this player later.
            owner.audioRecorder.isPlaying = true;
        }
        if (owner.progressBar != null) {
            owner.startProgressAnimation();
        }
    }

    /**
     * Request code 200 must match the case in onRequestPermissionsResult, and the results follow
     * this array's order: microphone first, storage second.
     */
    public final void requestRecordPermission() {
        final String[] permissions = new String[]{ Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE };
        requestPermissions(permissions, 200);
    }

    /**
     * Marks a take as present, enables submit and shows the delete and play buttons.
     */
    public final void showRecordingControls() {
        hasRecording = true;
        updateSubmitButton();
        if (deleteButton != null) {
            deleteButton.setVisibility(View.VISIBLE);
        }
        if (playButton != null) {
            playButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reverses showRecordingControls: hides delete and play, clears play's activated state and
     * disables submit.
     */
    public final void showEmpty() {
        if (deleteButton != null) {
            deleteButton.setVisibility(View.GONE);
        }
        if (playButton != null) {
            playButton.setActivated(false);
            playButton.setVisibility(View.GONE);
        }
        hasRecording = false;
        updateSubmitButton();
    }

    public static ImageButton getRecordButton(OpenAccountRecorderFragment owner) {
        return owner.recordButton;
    }

    public static void resetPlayer(OpenAccountRecorderFragment owner) {
        owner.resetPlayerUi();
    }

    public static void resetRecorder(OpenAccountRecorderFragment owner) {
        owner.resetRecorderUi();
    }

    public static FibiFontTextView getTimeoutText(OpenAccountRecorderFragment owner) {
        return owner.timeoutText;
    }

    public static ProgressBar getProgressBar(OpenAccountRecorderFragment owner) {
        return owner.progressBar;
    }

    public static void requestAudioPermission(OpenAccountRecorderFragment owner) {
        owner.requestRecordPermission();
    }

    /**
     * Stops playback, resets the animation and hides the progress bar, then shows the controls
     * again if a take is held. recorderAnimation and progressBar must already be set by
     * onCreateView.
     */
    public final void resetPlayerUi() {
        if (playbackTimer != null) {
            playbackTimer.cancel();
            playbackTimer = null;
        }
        if (audioRecorder != null) {
            audioRecorder.stopPlayback();
        }
        recorderAnimation.setProgress(0);
        recorderAnimation.cancelAnimation();
        progressBar.setVisibility(View.INVISIBLE);
        if (audioRecorder != null && audioRecorder.encodedAudio != null) {
            showRecordingControls();
        }
    }

    /**
     * Ends any running take: cancels the timer, stops the recorder (which encodes the file into
     * encodedAudio) and shows the controls when audio resulted. The finish event is logged on
     * every call, including calls from onStop and resetAll when nothing was being recorded.
     */
    public final void resetRecorderUi() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        progressBar.setVisibility(View.INVISIBLE);
        trackEvent(getString(R.string.open_account_track_category_beneficiary_statement),
                getString(R.string.open_account_track_action_record),
                getString(R.string.open_account_track_name_finish));
        if (audioRecorder != null) {
            audioRecorder.stopRecording();
        }
        recorderAnimation.setProgress(0);
        recorderAnimation.cancelAnimation();
        if (audioRecorder != null && audioRecorder.encodedAudio != null) {
            showRecordingControls();
        }
    }


    /**
     * Finds the views, loads the Lottie recording animation at frame zero and wires each button to
     * its listener class. Submit starts disabled until a take exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_open_account_recorder, container, false);

        recordButton = rootView.findViewById(R.id.recorderButton);
        recordButton.setActivated(false);
        recorderAnimation = rootView.findViewById(R.id.recorderAnim);
        timeoutText = rootView.findViewById(R.id.timeOut);
        progressBar = rootView.findViewById(R.id.progress);

        recorderAnimation.setAnimation(getResources().getString(R.string.lottie_record));
        recorderAnimation.setProgress(0);
        recorderAnimation.cancelAnimation();
        recordButton.setActivated(false);
        recordButton.setOnClickListener(new PermissionClickListener(this));
        playButton = rootView.findViewById(R.id.play_button);
        playButton.setActivated(false);
        playButton.setOnClickListener(new PlayClickListener(this));
        deleteButton = rootView.findViewById(R.id.delete_button);
        deleteButton.setOnClickListener(new DeleteClickListener(this));
        // Links the recorder to this fragment so RecordingCompletionListener can reset the player
        // UI when playback ends.
        audioRecorder.completionListener = new FragmentRecordingListener(this);

        submitButton = rootView.findViewById(R.id.bottombutton);
        submitButton.setOnClickListener(new SubmitClickListener(this));
        submitButton.setEnabled(false);
        return rootView;
    }

    /**
     * Both permissions must be granted. Anything else, including a cancelled dialog with empty
     * results, falls through to the inherited listener's onBackClicked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 200:
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    trackEvent(getString(R.string.open_account_track_category_beneficiary_statement),
                            getString(R.string.open_account_track_action_record),
                            getString(R.string.open_account_track_name_begin));
                    // Each granted request toggles recording: activated starts a take, and not
                    // activated stops it.
                    recordButton.setActivated(!recordButton.isActivated());
                    if (recordButton.isActivated()) {
                        // The resets end any earlier take or playback before the file is
                        // overwritten, and showEmpty then hides the controls because the old take
                        // is being replaced.
                        resetRecorderUi();
                        resetPlayerUi();
                        if (progressBar != null) {
                            startProgressAnimation();
                        }
                        showEmpty();
                        recorderAnimation.playAnimation();
                        cancelTimeout();
                        // Calls onFinish after 30,000 ms, with a tick every 500 ms that keeps the
                        // timeout text hidden.
                        timeoutTimer = new RecordingTimer(this, 30*1000, 500);
                        timeoutTimer.start();
                        try {
                            // An IOException is only logged, and started then stays false.
                            audioRecorder.startRecording();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // showEmpty has cleared hasRecording, so submit stays disabled while
                        // recording.
                        updateSubmitButton();
                    } else {
                        resetRecorderUi();
                    }

                    break;
                }
                if (listener != null) {
                    listener.onBackClicked();
                }
                break;
        }
    }

    /**
     * Leaving the screen ends any take and any playback; a take in progress is encoded into
     * encodedAudio.
     */
    @Override
    public void onStop() {
        super.onStop();
        resetRecorderUi();
        resetPlayerUi();
    }

    @Override
    public OpenAccountGetDataParams getDataParams() {
        OpenAccountGetDataParams getDataParams = new OpenAccountGetDataParams();
        getDataParams.setBeneficiaryStatement(true);
        return getDataParams;
    }

    /**
     * Adds the statement only when a take is held and can be wrapped as an audio/mp4 data URL;
     * otherwise the params carry no statement.
     */
    @Override
    public OpenAccountSetDataParams setDataParams() {
        OpenAccountSetDataParams setDataParams = new OpenAccountSetDataParams();
        if (audioRecorder != null && ViewUtils.toDataUrl(audioRecorder.encodedAudio, "audio/mp4") != null) {
            setDataParams.setBeneficiaryStatement(ViewUtils.toDataUrl(audioRecorder.encodedAudio, "audio/mp4"));
        }
        return setDataParams;
    }

    public final void updateSubmitButton() {
        (hasRecording?submitButton:submitButton).setEnabled(hasRecording);
    }

    /**
     * Forwards to the fragment listener's onHelpClicked when one is attached and does nothing
     * otherwise.
     */
    @Override
    public void fetchTemplateData() {
        if (fragmentListener != null) {
            fragmentListener.onHelpClicked();
        }
    }

    /**
     * Uses the bar's pixel width as its maximum and animates from 0 to that value over 30,000 ms,
     * so a 600-pixel bar gains 20 each second. A bar that has not been laid out has width 0 and
     * stays empty. When the animation ends, ProgressAnimatorListener fills the bar and calls
     * resetRecorderUi, even when the animation was started for playback.
     */
    public final void startProgressAnimation() {
       int progress = progressBar.getWidth();
        progressBar.setMax(progress);
        progressBar.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(0, progressBar.getMax());
        animator.setDuration(30*1000);
        animator.addUpdateListener(new ProgressUpdateListener(this));
        animator.addListener(new ProgressAnimatorListener(this, progress));
        animator.start();
    }

    /**
     * Does nothing when no timer is set, and clears the field so a later cancel is skipped.
     */
    public final void cancelTimeout() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    /**
     * A non-empty statement from the server is stored through setEncodedAudio and shows the play
     * and delete controls; a null or empty statement shows the empty state.
     */
    @Override
    public void onDataLoaded(OpenAccountResponseData response) {
        if (response != null && response.getBeneficiaryStatement() != null && !response.getBeneficiaryStatement().isEmpty()) {
            final String audioString = response.getBeneficiaryStatement();
            if (audioRecorder != null) {
                (audioRecorder).setEncodedAudio(audioString);
            }
            showRecordingControls();
        }else{
            showEmpty();
        }

    }


    public interface RecorderFragmentListener extends StepListener {


        void onRecordDeleted();

    }

    /**
     * The host context must implement RecorderFragmentListener, otherwise attaching throws a
     * RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof RecorderFragmentListener)) {
            throw new RuntimeException(context + " must implement Step3FragmentListener");
        }
        fragmentListener = (RecorderFragmentListener) context;
    }

    /**
     * Creates the recorder here so it exists before onCreateView sets its completion listener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OpenAccountViewModel viewModel = ViewModelProviders.of(getActivity()).get(OpenAccountViewModel.class);
        audioRecorder = new AudioRecorder(getContext());
    }

    /**
     * Once the listener is cleared, the delete and submit handlers skip their listener calls.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        fragmentListener = null;
    }

}
