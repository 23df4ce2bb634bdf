/*
 * Collapses the extra-information panel of the second reset-password screen; it reads the
 * fragment's binding, so it relies on onCreateView having run.
 */
package app.feedback;

import android.view.View;

public class HideClickListener implements android.view.View.OnClickListener {

    private final ResetPasswordStep2Fragment fragment ;

    public HideClickListener( final ResetPasswordStep2Fragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.binding.moreInfoLayout.setVisibility(View.GONE);
    }
}
