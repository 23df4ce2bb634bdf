/*
 * Submit handler that asks the fragment's listener to move to step 7; the click does nothing when
 * no listener is attached. The fragment enables this button only while a take exists.
 */
package app.openaccount.recorder;

import android.view.View;

public class SubmitClickListener implements View.OnClickListener {
    public final OpenAccountRecorderFragment owner;

    public SubmitClickListener(OpenAccountRecorderFragment openAccountRecorderFragment) {
        owner = openAccountRecorderFragment;
    }

    @Override
    public void onClick(View v) {
                            if (OpenAccountRecorderFragment.getFragmentListener(owner) != null) {
                                OpenAccountRecorderFragment.getFragmentListener(owner).onStepChanged(7);
                            }
    }
}
