/*
 * Forwards each change of the SMS checkbox to the fragment's returnFlag helper; the checkbox
 * itself is read again when the meeting request is built.
 */
package app.openaccount.meeting;

import android.widget.CompoundButton;

public class CheckSmsListener implements CompoundButton.OnCheckedChangeListener {
    public final MeetingStepFragment fragment;

    public CheckSmsListener(MeetingStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MeetingStepFragment.returnFlag(this.fragment, isChecked);
    }
}
