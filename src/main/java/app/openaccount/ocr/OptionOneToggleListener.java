/*
 * Click handler for the gender button from getGenderMaleButton. A tap flips its selected state. If
 * it ends up selected, the male flag is set true, the female and other flags are cleared, and
 * those two buttons are deselected, so at most one is on. If it is turned off, only its own flag
 * is cleared. updateNextButton runs on both paths.
 */
package app.openaccount.ocr;

import android.view.View;

public class OptionOneToggleListener implements View.OnClickListener {

    public final UserDetailsFragment fragment;

    public OptionOneToggleListener(UserDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getGenderMaleButton().setSelected(!fragment.getGenderMaleButton().isSelected());
        if (fragment.getGenderMaleButton().isSelected()) {
            fragment.setGenderMaleSelected(true);
            fragment.setGenderFemaleSelected(false);
            fragment.setGenderOtherSelected(false);

            fragment.getGenderFemaleButton().setSelected(false);
            fragment.getGenderOtherButton().setSelected(false);
        } else
            fragment.setGenderMaleSelected(false);

        fragment.updateNextButton();
    }
}
