/*
 * Click handler for RegistrationDoneFragment's show mails button that passes the tap to the
 * attached activity as onShowMailsClicked.
 */
package app.syrerio.registration;

import android.view.View;

public class RegistrationDoneClickListener implements View.OnClickListener {

    public final RegistrationDoneFragment fragment;

    public RegistrationDoneClickListener(RegistrationDoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        RegistrationDoneFragment.getListener(this.fragment).onShowMailsClicked();
    }
}
