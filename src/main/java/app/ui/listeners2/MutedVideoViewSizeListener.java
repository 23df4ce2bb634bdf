/*
 * Keeps the wrapped MutedVideoView's stored video size in step with the player. It reads the size
 * from the player rather than from the callback arguments. When both dimensions are non-zero, it
 * fixes the surface holder to that size and asks for a new layout.
 */
package app.ui.listeners2;

import android.media.MediaPlayer;

import com.evnenix.ui.views.MutedVideoView;

public class MutedVideoViewSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final MutedVideoView videoView;

    public MutedVideoViewSizeListener(MutedVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        MutedVideoView.setVideoWidth(videoView, mediaPlayer.getVideoWidth());
        MutedVideoView.setVideoHeight(videoView, mediaPlayer.getVideoHeight());
        // A zero dimension means the size is not known yet, so the holder and layout are left
        // unchanged.
        if (MutedVideoView.getVideoWidth(videoView) != 0 && MutedVideoView.getVideoHeight(videoView) != 0) {
            videoView.getHolder().setFixedSize(MutedVideoView.getVideoWidth(videoView), MutedVideoView.getVideoHeight(videoView));
            videoView.requestLayout();
        }
    }
}
