/*
 * Forwards MediaPlayer info events unchanged to the wrapped view's own info listener, if set. It
 * ignores that listener's result and always reports the event as handled.
 */
package app.ui.listeners2;

import android.media.MediaPlayer;

import com.evnenix.ui.views.MutedVideoView;

public class MutedVideoViewInfoListener implements MediaPlayer.OnInfoListener {

    public final MutedVideoView videoView;

    public MutedVideoViewInfoListener(MutedVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int arg1, int arg2) {
        if (MutedVideoView.getOnInfoListener(videoView) != null)
            MutedVideoView.getOnInfoListener(videoView).onInfo(mp, arg1, arg2);
        return true;
    }
}
