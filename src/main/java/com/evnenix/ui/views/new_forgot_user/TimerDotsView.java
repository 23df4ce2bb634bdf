/*
 * Shows a countdown as minutes:seconds text plus a CircleTimerView ring, driven by a
 * java.util.Timer that ticks once a second. start records the wall-clock start time and schedules
 * TimerCountdownTask, whose run hands each tick to the UI thread through the activity;
 * getRemainingSeconds derives the time left from startTime instead of decrementing a counter.
 * onTimeOver stops the task, fills the ring and, through the listener's fragment, replaces the
 * code display with a time-over message. The listener must be a
 * ForgotUserStep3Fragment.StepTimerListener, since both start and onTimeOver cast it to that type.
 */
package com.evnenix.ui.views.new_forgot_user;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.session.AnalyticsTracker;
import app.forgotuser.step3.ForgotUserStep3Fragment;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import timer.TimerTickTask;

import java.util.Timer;
import java.util.TimerTask;

public class TimerDotsView extends ConstraintLayout {

    public int totalSeconds = 120;
    public FibiFontTextView secondsText;
    public CircleTimerView circleTimerView;
    public Timer timer;
    public TimerCountdownTask countDownScheduledTask;
    public TimerListener listener;
    public long startTime;
    public Activity activity;

    /**
     * This constructor skips initViews, so circleTimerView and secondsText stay null; start needs
     * the view built by one of the other two constructors.
     */
    public TimerDotsView(Context context) {
        super(context);
    }

    public TimerDotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    public TimerDotsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(attrs);
    }

    public void start(final Activity activity) {
        this.activity = activity;
        timer = new Timer();
        startTime = System.currentTimeMillis();
        countDownScheduledTask = new TimerDotsView.TimerCountdownTask();
        setStartText(totalSeconds);
        circleTimerView.setNumberOfSec(totalSeconds);
        // Progress equal to numberOfSec paints every dot in the empty colour until the first tick
        // replaces it.
        circleTimerView.setProgress(totalSeconds);
        // No initial delay and a 1000 ms period, so the first tick runs straight away on the
        // Timer's thread.
        timer.schedule(countDownScheduledTask, 0, 1000);

        if (listener != null) {
            ((ForgotUserStep3Fragment.StepTimerListener) listener).onTimerStarted();
        }
    }

    public static Activity getActivity(TimerDotsView view) {
        return view.activity;
    }

    public static void applyStartText(TimerDotsView view, int seconds) {
        view.setStartText(seconds);
    }

    public static long getStartTime(TimerDotsView view) {
        return view.startTime;
    }

    private void setCurrentSecToCircleTimerView(int currentSec) {
        // Progress is elapsed seconds: with totalSeconds 120 and currentSec 90 it is 30, which at
        // two seconds per dot marks dots 1 to 15.
        int progress = totalSeconds - currentSec;
        circleTimerView.setProgress(progress);
    }

    private void setStartText(int seconds) {
        // Example: 125 seconds gives minutes 2 and seconds 5, formatted as "2:05"; the seconds
        // always take two digits.
        int minutes = seconds / 60;
        seconds = seconds % 60;
        String text = String.format("%01d:%02d", minutes, seconds);
        secondsText.setText(text);
    }


    public static void updateCircleProgress(TimerDotsView view, final int currentSec) {
        int progress = view.totalSeconds - currentSec;
        view.circleTimerView.setProgress(progress);
    }

    public class TimerCountdownTask extends TimerTask {

        public final TimerDotsView dotsView = TimerDotsView.this;


        public static int remainingSecondsOf(TimerCountdownTask task) {
            return task.getRemainingSeconds();
        }

        @Override
        public void run() {
            // run executes on the Timer's background thread, so the view work is handed to the
            // activity's UI thread; with no activity the tick is dropped.
            if (activity != null) {
                activity.runOnUiThread(new TimerTickTask(this));
            }
        }

        public final int getRemainingSeconds()
        {
            // Recomputed from the wall clock on every call, so a late or skipped tick does not
            // make the display drift. Example: 30,500 ms after start gives 30 whole seconds and
            // 120 - 30 = 90; after 120 s the result goes negative.
            long timeStarted = TimerDotsView.this.startTime;
            long timeNow = System.currentTimeMillis();

            long timePassed = timeNow - timeStarted;
            long secondsPassed = timePassed/1000;

            int currentSec = TimerDotsView.this.totalSeconds - (int) secondsPassed;
            return currentSec;
        }
    }

    public void initViews(AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.timer_layout, this, true);
        circleTimerView = (CircleTimerView) view.findViewById(R.id.circleTimerView);
        secondsText = (FibiFontTextView) view.findViewById(R.id.timer_seconds_number);

    }

    public static void onTimeOver(TimerDotsView view) {
        view.circleTimerView.setProgress(view.totalSeconds);
        TimerTask task = view.countDownScheduledTask;
        // The null check covers onTimeOver being reached before start created the task; cancelling
        // it stops further ticks.
        if (task != null) {
            task.cancel();
        }
        TimerListener listener = view.listener;
        if (listener != null) {
            ForgotUserStep3Fragment.StepTimerListener stepListener =
                    (ForgotUserStep3Fragment.StepTimerListener) listener;
            // The fragment is reached through the listener's this$0 field; an analytics event is
            // sent first, then the error is shown, the code and copy button are hidden and the
            // title is replaced.
            String label = stepListener.this$0.getString(R.string.piwik_forgot_user_timer_finish_step_3);
            AnalyticsTracker.getInstance().sendEvent("ForgotUser", "Timer", label, Float.valueOf(0.0F));
            ForgotUserStep3Fragment.getMainBinding(stepListener.this$0).timeOverError.setVisibility(View.VISIBLE);
            ForgotUserStep3Fragment.getMainBinding(stepListener.this$0).yourCodeValue.setVisibility(View.GONE);
            ForgotUserStep3Fragment.getMainBinding(stepListener.this$0).copyButtonLayout.setVisibility(View.GONE);
            ForgotUserStep3Fragment.getMainBinding(stepListener.this$0).yourCodeTitle.setText(stepListener.this$0.getString(R.string.new_forgot_user_show_time_is_over));
        }
    }

    public void setTimerListener(TimerListener listener) {
        this.listener = listener;
    }

    public interface TimerListener {
        void onTimeOver();
    }
}
