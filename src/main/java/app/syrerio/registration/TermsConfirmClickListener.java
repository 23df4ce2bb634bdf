/*
 * Click handler for TermsPdfFragment's confirm layout that passes the tap to the attached activity
 * as onTermsConfirmed.
 */
package app.syrerio.registration;

import android.view.View;

public class TermsConfirmClickListener implements View.OnClickListener {

    public final TermsPdfFragment fragment;

    public TermsConfirmClickListener(TermsPdfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        TermsPdfFragment.getListener(this.fragment).onTermsConfirmed();
    }
}
