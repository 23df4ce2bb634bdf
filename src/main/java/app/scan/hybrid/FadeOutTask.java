package app.scan.hybrid;

import nornemex.control.activities.SNHybridOCRActivity;

public class FadeOutTask implements Runnable {

    public final SNHybridOCRActivity activity;

    public FadeOutTask(SNHybridOCRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Fades over 500 ms only while the hint is shown; otherwise the run does nothing.
        if (activity.hintShown) {
            activity.fadingHintTextView.animate().alpha(0.0f).setDuration(500);
        }
    }
}
