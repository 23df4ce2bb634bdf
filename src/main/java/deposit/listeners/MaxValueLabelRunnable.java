/*
 * Deferred task that looks up the maxValue label inside the progress bar's layout and passes it to
 * the view's static positionTargetView. The lookup happens when the task runs, not when it is
 * created.
 */
package deposit.listeners;

import android.view.View;

import com.evnenix.R;
import com.evnenix.ui.new_deposits.views.FibiNewDepositsProgressBarView;

public final class MaxValueLabelRunnable implements Runnable {
    public final FibiNewDepositsProgressBarView progressView;

    public MaxValueLabelRunnable(FibiNewDepositsProgressBarView progressView) {
        this.progressView = progressView;
    }

    @Override
    public final void run() {
        FibiNewDepositsProgressBarView progressView = this.progressView;
        View depositInfoLabelView = progressView.getMainBinding().progressBarLayout.findViewById(R.id.maxValue);
        FibiNewDepositsProgressBarView.positionTargetView(progressView, depositInfoLabelView);
    }
}
