/*
 * Runs one tick of a countdown. It reads the remaining seconds from the owning countdown task,
 * refreshes the start text and circle progress of its dots view, and ends the timer when needed.
 */
package timer;

import com.evnenix.ui.views.new_forgot_user.TimerDotsView;

public class TimerTickTask implements Runnable {

     public final TimerDotsView.TimerCountdownTask owner;

     public TimerTickTask(TimerDotsView.TimerCountdownTask countdownTask) {
          owner = countdownTask;
     }

     public void run() {
          int remainingSeconds = TimerDotsView.TimerCountdownTask.remainingSecondsOf(owner);

          TimerDotsView.applyStartText(owner.dotsView, remainingSeconds);

          TimerDotsView.updateCircleProgress(owner.dotsView, remainingSeconds);

          // Time is over at zero or past the total; with a total of 60, a remaining count of 61
          // also ends it.
          if (remainingSeconds == 0 || remainingSeconds > owner.dotsView.totalSeconds) {
               TimerDotsView.onTimeOver(owner.dotsView);
          }
     }
}
