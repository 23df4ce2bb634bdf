/*
 * Passes each MediaPlayer buffering update to the wrapped MutedVideoView, storing the reported
 * percentage unchanged as its buffer percentage.
 */
package app.ui.listeners2;

import android.media.MediaPlayer;

import com.evnenix.ui.views.MutedVideoView;

public class MutedVideoViewBufferingListener implements MediaPlayer.OnBufferingUpdateListener {

    public final MutedVideoView videoView;

    public MutedVideoViewBufferingListener(MutedVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        MutedVideoView.setBufferPercentage(videoView, percent);
    }
}
