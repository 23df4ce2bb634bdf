/*
 * Handles MediaPlayer errors for the wrapped MutedVideoView. It sets both current and target state
 * to -1 and hides the media controller if present. Then it passes the player and both error codes
 * to the view's own error listener, if one is set. Returning true tells MediaPlayer the error was
 * handled, so it does not go on to call the completion listener.
 */
package app.ui.listeners2;

import android.media.MediaPlayer;

import com.evnenix.ui.views.MutedVideoView;

public class MutedVideoViewErrorListener implements MediaPlayer.OnErrorListener {
    public final MutedVideoView videoView;

    public MutedVideoViewErrorListener(MutedVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onError(MediaPlayer mp, int frameworkErrorCode, int implErrorCode) {
        MutedVideoView.getLogTag(videoView);
        String message = "Error: " + frameworkErrorCode + "," + implErrorCode;
        MutedVideoView.setCurrentState(videoView, -1);
        MutedVideoView.setTargetState(videoView, -1);

        if (MutedVideoView.getMediaController(videoView) != null)
            MutedVideoView.getMediaController(videoView).hide();

        /* If an error handler has been supplied, use it and finish. */
        if (MutedVideoView.getOnErrorListener(videoView) != null) {
            if (MutedVideoView.getOnErrorListener(videoView).onError(MutedVideoView.getMediaPlayer(videoView), frameworkErrorCode, implErrorCode))
                return true;
        }
        // True is returned on every path, whether or not a client listener exists and whatever it
        // returns.
        return true;
    }
}
