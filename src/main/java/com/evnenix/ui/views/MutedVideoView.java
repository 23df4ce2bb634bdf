package com.evnenix.ui.views;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.MediaController;

import app.ui.listeners2.MutedVideoViewBufferingListener;
import app.ui.listeners2.MutedVideoViewCompletionListener;
import app.ui.listeners2.MutedVideoViewErrorListener;
import app.ui.listeners2.MutedVideoViewInfoListener;
import app.ui.listeners2.MutedVideoViewPreparedListener;
import app.ui.listeners2.MutedVideoViewSizeListener;
import app.ui.listeners2.MutedVideoViewSurfaceCallback;

import java.io.IOException;

/**
 * Plays a video with its sound off on its own surface, as the background of the entrance
 * screen. States: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed.
 * The player is opened once both a path and a surface are there.
 */
public class MutedVideoView extends SurfaceView {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 5;

    public String logTag = "MutedVideoView";
    public Uri uri;
    public int currentState = STATE_IDLE;
    public int targetState = STATE_IDLE;
    public SurfaceHolder surfaceHolder;
    public MediaPlayer mediaPlayer;
    public MediaController mediaController;
    public int videoWidth;
    public int videoHeight;
    public int surfaceWidth;
    public int surfaceHeight;
    public int seekWhenPrepared;
    public int bufferPercentage;
    public boolean canPause;
    public boolean canSeekBack;
    public boolean canSeekForward;
    public MediaPlayer.OnCompletionListener onCompletionListener;
    public MediaPlayer.OnPreparedListener onPreparedListener;
    public MediaPlayer.OnErrorListener onErrorListener;
    public MediaPlayer.OnInfoListener onInfoListener;

    public MutedVideoView(Context context) {
        this(context, null);
    }

    public MutedVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(new MutedVideoViewSurfaceCallback(this));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fills the space given, cropping the video rather than leaving bars.
        setMeasuredDimension(getDefaultSize(videoWidth, widthMeasureSpec), getDefaultSize(videoHeight, heightMeasureSpec));
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        seekWhenPrepared = 0;
        openVideo(this);
        requestLayout();
        invalidate();
    }

    /** Stops and forgets the current video, leaving the view ready for a new path. */
    public void resetVideo() {
        release(this, true);
        uri = null;
        videoWidth = 0;
        videoHeight = 0;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public boolean isInPlaybackState() {
        return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE && currentState != STATE_PREPARING;
    }

    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
        }
        targetState = STATE_PLAYING;
    }

    public void pause() {
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
        }
        targetState = STATE_PAUSED;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    public int getCurrentPosition() {
        return isInPlaybackState() ? mediaPlayer.getCurrentPosition() : 0;
    }

    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = msec;
        }
    }

    /** Opens the player on the video, muted, once the path and the surface are both there. */
    public static void openVideo(MutedVideoView view) {
        if (view.uri == null || view.surfaceHolder == null) {
            return;
        }
        release(view, false);
        try {
            MediaPlayer player = new MediaPlayer();
            view.mediaPlayer = player;
            player.setOnPreparedListener(new MutedVideoViewPreparedListener(view));
            player.setOnVideoSizeChangedListener(new MutedVideoViewSizeListener(view));
            player.setOnCompletionListener(new MutedVideoViewCompletionListener(view));
            player.setOnErrorListener(new MutedVideoViewErrorListener(view));
            player.setOnInfoListener(new MutedVideoViewInfoListener(view));
            player.setOnBufferingUpdateListener(new MutedVideoViewBufferingListener(view));
            view.bufferPercentage = 0;
            player.setDataSource(view.getContext(), view.uri);
            player.setDisplay(view.surfaceHolder);
            player.setVolume(0f, 0f);
            player.setScreenOnWhilePlaying(true);
            player.prepareAsync();
            view.currentState = STATE_PREPARING;
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            view.currentState = STATE_ERROR;
            view.targetState = STATE_ERROR;
            new MutedVideoViewErrorListener(view).onError(view.mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /** Frees the player; clearTargetState also drops the wish to play. */
    public static void release(MutedVideoView view, boolean clearTargetState) {
        if (view.mediaPlayer != null) {
            view.mediaPlayer.reset();
            view.mediaPlayer.release();
            view.mediaPlayer = null;
            view.currentState = STATE_IDLE;
            if (clearTargetState) {
                view.targetState = STATE_IDLE;
            }
        }
    }

    public static String getLogTag(MutedVideoView view) {
        return view.logTag;
    }

    public static MediaPlayer getMediaPlayer(MutedVideoView view) {
        return view.mediaPlayer;
    }

    public static MediaController getMediaController(MutedVideoView view) {
        return view.mediaController;
    }

    public static MediaPlayer.OnCompletionListener getOnCompletionListener(MutedVideoView view) {
        return view.onCompletionListener;
    }

    public static MediaPlayer.OnErrorListener getOnErrorListener(MutedVideoView view) {
        return view.onErrorListener;
    }

    public static MediaPlayer.OnInfoListener getOnInfoListener(MutedVideoView view) {
        return view.onInfoListener;
    }

    public static MediaPlayer.OnPreparedListener getOnPreparedListener(MutedVideoView view) {
        return view.onPreparedListener;
    }

    public static int getSeekWhenPrepared(MutedVideoView view) {
        return view.seekWhenPrepared;
    }

    public static int getTargetState(MutedVideoView view) {
        return view.targetState;
    }

    public static void setTargetState(MutedVideoView view, int state) {
        view.targetState = state;
    }

    public static void setCurrentState(MutedVideoView view, int state) {
        view.currentState = state;
    }

    public static int getVideoWidth(MutedVideoView view) {
        return view.videoWidth;
    }

    public static void setVideoWidth(MutedVideoView view, int width) {
        view.videoWidth = width;
    }

    public static int getVideoHeight(MutedVideoView view) {
        return view.videoHeight;
    }

    public static void setVideoHeight(MutedVideoView view, int height) {
        view.videoHeight = height;
    }

    public static int getSurfaceWidth(MutedVideoView view) {
        return view.surfaceWidth;
    }

    public static void setSurfaceWidth(MutedVideoView view, int width) {
        view.surfaceWidth = width;
    }

    public static int getSurfaceHeight(MutedVideoView view) {
        return view.surfaceHeight;
    }

    public static void setSurfaceHeight(MutedVideoView view, int height) {
        view.surfaceHeight = height;
    }

    public static void setSurfaceHolder(MutedVideoView view, SurfaceHolder holder) {
        view.surfaceHolder = holder;
    }

    public static void setBufferPercentage(MutedVideoView view, int percent) {
        view.bufferPercentage = percent;
    }

    public static void setCanPause(MutedVideoView view, boolean canPause) {
        view.canPause = canPause;
    }

    public static void setCanSeekBack(MutedVideoView view, boolean canSeekBack) {
        view.canSeekBack = canSeekBack;
    }

    public static void setCanSeekForward(MutedVideoView view, boolean canSeekForward) {
        view.canSeekForward = canSeekForward;
    }
}
