/*
 * Button handler for the backtest range alert: a tap cancels the dialog, and the fragment argument
 * is not kept.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {

    public CancelClickListener(BacktestTimeFragment backtestTimeFragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
