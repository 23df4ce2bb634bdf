package app.scan.hybrid;

import nornemex.control.activities.SNHybridOCRActivity;

public class FadeOutTask implements Runnable {

    public final SNHybridOCRActivity activity;

    public FadeOutTask(SNHybridOCRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Fades over 500 ms only when j returns true; otherwise the run does nothing.
        if (SNHybridOCRActivity.j(activity)) {
            SNHybridOCRActivity.k(activity).animate().alpha(0.0f).setDuration(500);
        }
    }
}
