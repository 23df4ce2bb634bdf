/*
 * Click handler for the user details step's back control: on a tap it asks the fragment for its
 * step listener and, if one is set, passes -100 to onStepChanged.
 */
package app.openaccount.ocr;

import android.view.View;

public class BackButtonClickListener implements View.OnClickListener {

    public final UserDetailsFragment fragment;

    public BackButtonClickListener(UserDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getListener() != null)
            fragment.getListener().onStepChanged(-100);
    }
}
