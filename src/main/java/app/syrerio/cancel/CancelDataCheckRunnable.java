/*
 * Runs after cancellation data loads. Only when that data has a non-null messages list does it ask
 * the callback's activity to submit the cancellation with the same data.
 */
package app.syrerio.cancel;

import com.evnenix.data.SyreRioRegistrationData;
import com.evnenix.ui.online_mail.cancellation.SyreRioCancelActivity;

public class CancelDataCheckRunnable implements Runnable {

    public final SyreRioCancelActivity.CancelLoadCallback callback;
    public final SyreRioRegistrationData data;

    public CancelDataCheckRunnable(SyreRioCancelActivity.CancelLoadCallback callback, SyreRioRegistrationData data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        // A null messages list means no submit and no other visible effect.
        if(this.data.getMessagesList() != null) {
            this.callback.activity.submitCancellation(this.data);
        }

    }
}
