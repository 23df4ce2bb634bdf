/*
 * Replays the entrance video on each completion until it has played maxReplays times in total.
 * After that it clears the login activity's shouldPlayEntranceVideo flag.
 */
package app.entrance;

import android.media.MediaPlayer;

import com.evnenix.ui.entrance.LoginActivity;

public class LoginVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final LoginActivity loginActivity;
    public int maxReplays;
    public int playCount;

    public LoginVideoCompletionListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
        this.maxReplays = 4;
        this.playCount = 1;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // playCount starts at 1 for the first play. With maxReplays 4, completions one to three
        // restart the video, and the fourth clears the flag.
        if (this.playCount < this.maxReplays) {
            this.playCount++;
            mp.seekTo(0);
            mp.start();
        } else {
            loginActivity.shouldPlayEntranceVideo = false;
        }
    }
}
