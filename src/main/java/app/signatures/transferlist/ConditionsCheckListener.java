/*
 * Clears the draft fragment's error view as soon as the terms checkbox becomes checked; unchecking
 * it does nothing.
 */
package app.signatures.transferlist;

import android.widget.CompoundButton;

public class ConditionsCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final DraftTransferListFragment fragment;

    public ConditionsCheckListener(DraftTransferListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
        if (isChecked) {
            DraftTransferListFragment.getErrorView(fragment).hideError();
        }
    }
}
