/*
 * Dialog show listener that does nothing; its fragment argument is ignored.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public class EmptyShowListener implements DialogInterface.OnShowListener {
    @Override
    public void onShow(DialogInterface dialog) {
    }

    public EmptyShowListener(SecondStepFragment fragment) {
    }
}
