/*
 * Forwards a tap on the step's send button to the owning fragment's host listener as step 3, and
 * does nothing once onDetach has cleared that listener.
 */
package app.openaccount.address.edit;

import android.view.View;

/*
Click listener of the send button; notifies the host listener.
 */

public class AddressButtonClickListener implements View.OnClickListener {
    public final MailAddressStepFragment owner;

    public AddressButtonClickListener(MailAddressStepFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (MailAddressStepFragment.getListener(owner) != null) {
            MailAddressStepFragment.getListener(owner).onStepChanged(3);
        }
    }
}
