/*
 * Sends the next-step request to the fragment's host when the bottom button is tapped.
 */
package app.openaccount.step5;

import android.view.View;

public class NextButtonClickListener implements View.OnClickListener {
    public final OpenAccountStep5Fragment fragment;

    public NextButtonClickListener(OpenAccountStep5Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        OpenAccountStep5Fragment host = this.fragment;
        // The listener is null after onDetach, and then the tap does nothing.
        if (OpenAccountStep5Fragment.getListener(host) != null) {
            OpenAccountStep5Fragment.getListener(host).onStepChanged(4);
        }

    }
}
