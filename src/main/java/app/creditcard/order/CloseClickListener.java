/*
 * Click listener that finishes the activity hosting the given ValidationAlertFragment; it serves
 * as that dialog's single close button.
 */
package app.creditcard.order;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final ValidationAlertFragment fragment;

    public CloseClickListener(ValidationAlertFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
