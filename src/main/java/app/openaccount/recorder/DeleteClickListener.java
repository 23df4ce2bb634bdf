/*
 * Click handler for the delete button. It logs a delete tracking event, resets the recorder and
 * player UI, tells the fragment's listener that the recording was deleted, and hides the timeout
 * text.
 */
package app.openaccount.recorder;

import android.view.View;

import com.evnenix.R;

public class DeleteClickListener implements View.OnClickListener {
    public final OpenAccountRecorderFragment owner;

    public DeleteClickListener(OpenAccountRecorderFragment openAccountRecorderFragment) {
        owner = openAccountRecorderFragment;
    }

    @Override
    public void onClick(View v) {
                            owner.trackEvent(owner.getString(R.string.open_account_track_category_beneficiary_statement),
                                    owner.getString(R.string.open_account_track_action_record),
                                    owner.getString(R.string.open_account_track_name_delete));
                            // The reset and onRecordDeleted run only while a listener is attached,
                            // which onAttach sets and onDetach clears; the timeout text is hidden
                            // in either case.
                            if (OpenAccountRecorderFragment.getFragmentListener(owner) != null) {
                                OpenAccountRecorderFragment.resetAll(owner);
                                OpenAccountRecorderFragment.getFragmentListener(owner).onRecordDeleted();
                            }
                            OpenAccountRecorderFragment.getTimeoutText(owner).setVisibility(View.GONE);
    }
}
