/*
 * Links the video view's surface lifecycle to its player. Creation stores the holder and opens the
 * video. A size change records the surface size and may start playback. Destruction clears the
 * holder, hides the controller and releases the player with true.
 */
package app.ui.listeners2;

import android.view.SurfaceHolder;

import com.evnenix.ui.views.MutedVideoView;

public class MutedVideoViewSurfaceCallback implements SurfaceHolder.Callback {

    public final MutedVideoView videoView;

    public MutedVideoViewSurfaceCallback(MutedVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        MutedVideoView.setSurfaceWidth(videoView, w);
        MutedVideoView.setSurfaceHeight(videoView, h);
        // Playback starts here only when a player exists, the target state is 3, and the surface
        // exactly matches the stored video size. Otherwise MutedVideoViewPreparedListener handles
        // the start.
        boolean isValidState = (MutedVideoView.getTargetState(videoView) == 3);
        boolean hasValidSize = (MutedVideoView.getVideoWidth(videoView) == w && MutedVideoView.getVideoHeight(videoView) == h);
        if (MutedVideoView.getMediaPlayer(videoView) != null && isValidState && hasValidSize) {
            // A pending non-zero position is applied before starting, so playback resumes where it
            // was saved.
            if (MutedVideoView.getSeekWhenPrepared(videoView) != 0)
                videoView.seekTo(MutedVideoView.getSeekWhenPrepared(videoView));
            videoView.start();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The holder must be stored before openVideo, which runs right after on the new surface.
        MutedVideoView.setSurfaceHolder(videoView, holder);
        MutedVideoView.openVideo(videoView);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The holder is cleared first, so nothing left on the view refers to the destroyed surface
        // before the player is released.
        MutedVideoView.setSurfaceHolder(videoView, null);

        if (MutedVideoView.getMediaController(videoView) != null)
            MutedVideoView.getMediaController(videoView).hide();

        MutedVideoView.release(videoView, true);
    }
}
