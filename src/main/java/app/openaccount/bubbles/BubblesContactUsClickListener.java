/*
 * Click handler for the contact-us bubble that reports ACTION_CONTACT_US and its tracking category
 * string to the fragment's listener.
 */
package app.openaccount.bubbles;

import android.view.View;

import app.navigation.NativeAction;

import com.evnenix.R;

public class BubblesContactUsClickListener implements View.OnClickListener {

    public final BubblesMenuFragment parent;

    public BubblesContactUsClickListener(BubblesMenuFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        // The listener is null before onAttach and after onDetach, so a click at those times does
        // nothing.
        if (BubblesMenuFragment.getListener(parent) != null) {
            BubblesMenuFragment.getListener(parent).trackAction(NativeAction.ACTION_CONTACT_US, parent.getString(R.string.open_account_track_contact_us));
        }
    }
}
