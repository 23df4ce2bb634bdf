/*
 * When playback completes, marks the wrapped MutedVideoView's current and target states with the
 * same code and hides its media controller if one exists. It then forwards the event to the view's
 * own completion listener, if set, passing the view's stored player rather than the callback
 * argument.
 */
package app.ui.listeners2;

import android.media.MediaPlayer;

import com.evnenix.ui.views.MutedVideoView;

public class MutedVideoViewCompletionListener implements MediaPlayer.OnCompletionListener {

    public final MutedVideoView videoView;

    public MutedVideoViewCompletionListener(MutedVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        MutedVideoView.setCurrentState(videoView, 5);
        MutedVideoView.setTargetState(videoView, 5);
        if (MutedVideoView.getMediaController(videoView) != null)
            MutedVideoView.getMediaController(videoView).hide();

        if (MutedVideoView.getOnCompletionListener(videoView) != null)
            MutedVideoView.getOnCompletionListener(videoView).onCompletion(MutedVideoView.getMediaPlayer(videoView));
    }
}
