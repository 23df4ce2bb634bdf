/*
 * Play button handler that flips the button's activated state, resets recording and playback, and
 * starts playback only when the button ended up activated, so a second tap stops playback.
 */
package app.openaccount.recorder;

import android.view.View;

public class PlayClickListener implements View.OnClickListener {
    public final OpenAccountRecorderFragment owner;

    public PlayClickListener(OpenAccountRecorderFragment openAccountRecorderFragment) {
        owner = openAccountRecorderFragment;
    }

    @Override
    public void onClick(View v) {
                      OpenAccountRecorderFragment.getPlayButton(owner).setActivated(!OpenAccountRecorderFragment.getPlayButton(owner).isActivated());
                            // resetAll also ends any take in progress before playback starts.
                            OpenAccountRecorderFragment.resetAll(owner);
                            if (OpenAccountRecorderFragment.getPlayButton(owner).isActivated()) {
                               OpenAccountRecorderFragment.playRecording(owner);
                            }
    }
}
