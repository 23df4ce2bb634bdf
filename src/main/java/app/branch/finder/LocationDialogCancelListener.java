/*
 * Handles a dialog's negative button by cancelling the dialog; the fragment passed in is not
 * stored.
 */
package app.branch.finder;

import android.content.DialogInterface;

public class LocationDialogCancelListener implements DialogInterface.OnClickListener {
    public LocationDialogCancelListener(FindBranchFilterFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
