/*
 * Toggles the extra-information panel of the second reset-password screen: GONE becomes VISIBLE,
 * and any other state, including INVISIBLE, becomes GONE. It relies on the fragment's binding
 * having been set.
 */
package app.feedback;

import android.view.View;

public class ToggleVisibilityClickListener implements android.view.View.OnClickListener {

    private final ResetPasswordStep2Fragment fragment ;

    public ToggleVisibilityClickListener( final ResetPasswordStep2Fragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (View.GONE == this.fragment.binding.moreInfoLayout.getVisibility()) {
            this.fragment.binding.moreInfoLayout.setVisibility(View.VISIBLE);
        } else {
            this.fragment.binding.moreInfoLayout.setVisibility(View.GONE);
        }
    }
}
