/*
 * Click handler for the meeting step's continue button: when the fragment has an attached step
 * listener, it reports a step change with the value 2.
 */
package app.openaccount.meeting;

import android.view.View;

public class BottomButtonListener implements View.OnClickListener {
    public final MeetingStepFragment fragment;

    public BottomButtonListener(MeetingStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (MeetingStepFragment.getListener(this.fragment) != null) {
            MeetingStepFragment.getListener(this.fragment).onStepChanged(2);
        }
    }
}
