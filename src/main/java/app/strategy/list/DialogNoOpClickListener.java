/*
 * Dialog button listener whose onClick does nothing; the owner argument is not kept.
 */
package app.strategy.list;

import android.content.DialogInterface;

public class DialogNoOpClickListener implements DialogInterface.OnClickListener {


    public DialogNoOpClickListener(StrategyAdapter owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
