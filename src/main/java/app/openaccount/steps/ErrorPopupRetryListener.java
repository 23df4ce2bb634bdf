/*
 * Click handler that forwards a tap to the popup's listener as onRetry. It does nothing once the
 * fragment has detached.
 */
package app.openaccount.steps;

import android.view.View;

class ErrorPopupRetryListener implements View.OnClickListener {

    private final ErrorPopupFragment fragment;

    public ErrorPopupRetryListener(ErrorPopupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.listener != null) {
            fragment.listener.onRetry();
        }
    }

}
