/*
 * Cancel listener whose onCancel does nothing; the owner argument is ignored.
 */
package app.strategy.list;

import android.content.DialogInterface;

public class DialogCancelListener implements DialogInterface.OnCancelListener {

    public DialogCancelListener(StrategyAdapter owner) {
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
