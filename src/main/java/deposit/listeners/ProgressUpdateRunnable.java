/*
 * Deferred task that moves two items of a progress bar view for one progress value. It passes the
 * icon view to alignMarkerCentered and the progress value text to alignMarkerEnd, both with the
 * same value.
 */
package deposit.listeners;

import android.widget.ImageView;

import com.evnenix.ui.new_deposits.views.FibiNewDepositsProgressBarView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public final class ProgressUpdateRunnable implements Runnable {
    public final FibiNewDepositsProgressBarView progressView;
    /**
     * Captured at construction, so both items use the value from when the task was made, even if
     * the bar's progress changes before it runs.
     */
    public final int progress;


    public ProgressUpdateRunnable(FibiNewDepositsProgressBarView progressView, int progress) {
        this.progressView = progressView;
        this.progress = progress;
    }

    @Override
    public final void run() {
        FibiNewDepositsProgressBarView progressView = this.progressView;
        int progress = this.progress;
        ImageView progressImage = progressView.getMainBinding().iconView;
        FibiNewDepositsProgressBarView.alignMarkerCentered(progressView, progress, progressImage);

        FibiNewDepositsProgressBarView progressView2 = this.progressView;
        int progress2 = this.progress;
        FibiFontTextView progressValue = progressView2.getMainBinding().progressValue;
        FibiNewDepositsProgressBarView.alignMarkerEnd(progressView2, progress2, progressValue);
    }
}
