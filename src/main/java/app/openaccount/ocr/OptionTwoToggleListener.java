/*
 * Click handler for the button from getGenderFemaleButton, and a tap flips its selected state.
 * When it becomes selected, the female flag is set, the male and other flags are cleared, and
 * those buttons are deselected, so at most one gender stays selected. When it is turned off, only
 * its flag is cleared. The next button is re-evaluated afterwards.
 */
package app.openaccount.ocr;

import android.view.View;

public class OptionTwoToggleListener implements View.OnClickListener {

    public final UserDetailsFragment fragment;

    public OptionTwoToggleListener(UserDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getGenderFemaleButton().setSelected(!fragment.getGenderFemaleButton().isSelected());
        if (fragment.getGenderFemaleButton().isSelected()) {
            fragment.setGenderFemaleSelected(true);
            fragment.setGenderMaleSelected(false);
            fragment.setGenderOtherSelected(false);

            fragment.getGenderMaleButton().setSelected(false);
            fragment.getGenderOtherButton().setSelected(false);
        } else {
            fragment.setGenderFemaleSelected(false);
        }

        fragment.updateNextButton();
    }
}
