/*
 * Forwards a click to the summary view's summaryListener when one is set, and ignores the clicked
 * view.
 */
package app.dialog;

import android.view.View;

import com.evnenix.ui.shared.FinalSummaryView;

@SuppressWarnings("WeakerAccess")
public class FinalSummaryClickListener implements View.OnClickListener {
    private final FinalSummaryView summaryView;

    public FinalSummaryClickListener(FinalSummaryView summaryView) {
        this.summaryView = summaryView;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so it may be set or cleared after this object is
        // built.
        if (summaryView.summaryListener != null) {
            summaryView.summaryListener.onSummaryAction();
        }
    }
}
