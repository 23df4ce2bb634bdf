/*
 * Forwards a tap on the error screen's bottom button to the fragment's listener as
 * onContinueClicked, and does nothing while that listener field is null.
 */
package open.account.error;

import android.view.View;

public class ErrorButtonClickListener implements View.OnClickListener {

    public final OpenAccountErrorFragment errorFragment;

    public ErrorButtonClickListener(OpenAccountErrorFragment errorFragment) {
        this.errorFragment = errorFragment;
    }


    @Override
    public void onClick(View v) {
        if (errorFragment.listener != null) {
            errorFragment.listener.onContinueClicked();
        }
    }
}
