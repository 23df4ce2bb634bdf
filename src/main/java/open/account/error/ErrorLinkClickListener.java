/*
 * Forwards a tap on the error screen's files link to the fragment's listener as onFilesClicked,
 * and ignores it while that listener field is null, as after onDetach.
 */
package open.account.error;

import android.view.View;

public class ErrorLinkClickListener implements View.OnClickListener {

    public final OpenAccountErrorFragment errorFragment;

    public ErrorLinkClickListener(OpenAccountErrorFragment errorFragment) {
        this.errorFragment = errorFragment;
    }


    @Override
    public void onClick(View v) {
        if (errorFragment.listener != null) {
            errorFragment.listener.onFilesClicked();
        }
    }
}
