/*
 * Handles the opening-hours close button by calling onOpeningHoursRequested on the fragment's
 * listener, and does nothing while the fragment is detached and the listener is null.
 */
package app.openaccount.contact;

import android.view.View;

public class OpeningHoursClickListener implements android.view.View.OnClickListener {

    private final OpeningHoursFragment fragment ;

    public OpeningHoursClickListener( final OpeningHoursFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (OpeningHoursFragment.getListener(this.fragment) != null) {
            OpeningHoursFragment.getListener(this.fragment).onOpeningHoursRequested();

        }
    }
}
