/*
 * Click handler that forwards a tap to the amount details view's listener. The listener is read at
 * click time, and when the view has none, the tap does nothing.
 */
package deposit.listeners;

import android.view.View;

import com.evnenix.ui.new_deposits.views.FibiNewDepositsAmountDetailsView;

public final class AmountDetailsClickListener implements View.OnClickListener {
    public final FibiNewDepositsAmountDetailsView amountDetailsView;

    public AmountDetailsClickListener(FibiNewDepositsAmountDetailsView amountDetailsView) {
        this.amountDetailsView = amountDetailsView;
    }

    @Override
    public final void onClick(View view) {
        FibiNewDepositsAmountDetailsView.AmountDetailsListener listener = amountDetailsView.getViewListener();
        if (listener != null) {
            listener.onDetailsClicked();
        }
    }
}
