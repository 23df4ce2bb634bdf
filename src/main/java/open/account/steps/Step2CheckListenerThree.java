/*
 * Recomputes step 2's next button through updateContinueEnabled whenever the third checkbox
 * changes. The new value is not used, because all five boxes are read.
 */
package open.account.steps;

import android.widget.CompoundButton;

public class Step2CheckListenerThree implements CompoundButton.OnCheckedChangeListener {

    public final OpenAccountStep2Fragment fragment;

    public Step2CheckListenerThree(OpenAccountStep2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.updateContinueEnabled();
    }
}
