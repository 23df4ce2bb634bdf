/*
 * Called by MediaPlayer when playback of the take finishes. It hides the progress bar, resets the
 * player UI and flips the play button back to inactive.
 */
package app.openaccount.recorder;

import android.media.MediaPlayer;
import android.view.View;

public class RecordingCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioRecorder owner;

    public RecordingCompletionListener(AudioRecorder audioRecorder) {
        owner = audioRecorder;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (owner.completionListener != null) {
            // The cast relies on completionListener being a FragmentRecordingListener, as
            // onCreateView sets it; its owner field is the fragment to update.
            FragmentRecordingListener listener = (FragmentRecordingListener) owner.completionListener;
            OpenAccountRecorderFragment.getProgressBar(listener.owner).setVisibility(View.INVISIBLE);
            OpenAccountRecorderFragment.resetPlayer(listener.owner);
            OpenAccountRecorderFragment.getPlayButton(listener.owner).setActivated(!OpenAccountRecorderFragment.getPlayButton(listener.owner).isActivated());
        }
    }
}
