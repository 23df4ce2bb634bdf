/*
 * Finishes setup once the MediaPlayer is prepared. It marks the view state as 2 and enables pause
 * and seeking in both directions. It notifies the client listener and enables the controller, then
 * copies the video size into the view. Next it applies any pending seek. If the surface already
 * matches the video size it starts or shows controls; otherwise it waits for the surface callback.
 */
package app.ui.listeners2;

import android.media.MediaPlayer;

import com.evnenix.ui.views.MutedVideoView;

public class MutedVideoViewPreparedListener implements MediaPlayer.OnPreparedListener {

    public final MutedVideoView videoView;

    public MutedVideoViewPreparedListener(MutedVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {

        MutedVideoView.setCurrentState(videoView, 2);
        MutedVideoView.setCanPause(videoView, true);
        MutedVideoView.setCanSeekBack(videoView, true);
        MutedVideoView.setCanSeekForward(videoView, true);
        if (MutedVideoView.getOnPreparedListener(videoView) != null)
            MutedVideoView.getOnPreparedListener(videoView).onPrepared(MutedVideoView.getMediaPlayer(videoView));

        if (MutedVideoView.getMediaController(videoView) != null)
            MutedVideoView.getMediaController(videoView).setEnabled(true);
        MutedVideoView.setVideoWidth(videoView, mediaPlayer.getVideoWidth());
        MutedVideoView.setVideoHeight(videoView, mediaPlayer.getVideoHeight());

        // A non-zero saved position is applied now that the player can seek. Zero means there is
        // nothing to restore.
        int seekToPosition = MutedVideoView.getSeekWhenPrepared(videoView);
        if (seekToPosition != 0)
            videoView.seekTo(seekToPosition);

        // With a known video size, the holder is fixed to that size. A size of zero in either
        // dimension skips straight to the final branch, which starts playback if the target state
        // is 3.
        if (MutedVideoView.getVideoWidth(videoView) != 0 && MutedVideoView.getVideoHeight(videoView) != 0) {
            videoView.getHolder().setFixedSize(MutedVideoView.getVideoWidth(videoView), MutedVideoView.getVideoHeight(videoView));

            // Until the surface reports matching dimensions, nothing starts here.
            // MutedVideoViewSurfaceCallback.surfaceChanged starts playback once sizes agree. For
            // example, a 640x360 video on a 0x0 surface returns here.
            if (MutedVideoView.getSurfaceWidth(videoView) != MutedVideoView.getVideoWidth(videoView) ||
                    MutedVideoView.getSurfaceHeight(videoView) != MutedVideoView.getVideoHeight(videoView)) {
                return;
            }

            // When the target state is 3, playback starts and the controller is shown with its
            // default timeout.
            if (MutedVideoView.getTargetState(videoView) == 3) {
                videoView.start();
                if (MutedVideoView.getMediaController(videoView) != null)
                    MutedVideoView.getMediaController(videoView).show();
            } else if (!videoView.isPlaying() && (seekToPosition != 0 || videoView.getCurrentPosition() > 0)) {
                if (MutedVideoView.getMediaController(videoView) != null)
                    MutedVideoView.getMediaController(videoView).show(0);
            }

        } else if (MutedVideoView.getTargetState(videoView) == 3)
            videoView.start();
    }
}
