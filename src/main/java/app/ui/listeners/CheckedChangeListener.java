/*
 * Copies the profile screen's check box state into the strategy's checked flag whenever a button
 * toggles.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ProfileFragment owner;

    public CheckedChangeListener(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This reads the owner's check box rather than the isChecked argument.
        if (ProfileFragment.getCheckBox(this.owner).isChecked()) {
            ProfileFragment.getStrategy(this.owner).checked = true;
        } else {
            ProfileFragment.getStrategy(this.owner).checked = false;
        }
    }
}
