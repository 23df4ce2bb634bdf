/*
 * Click handler for the button from getGenderOtherButton. A tap flips its selected state. Becoming
 * selected sets the other flag, clears the male and female flags, and deselects those two buttons,
 * keeping the choice exclusive. Turning off clears only its own flag. Both paths end with
 * updateNextButton so the next button reflects the new choice.
 */
package app.openaccount.ocr;

import android.view.View;

public class OptionThreeToggleListener implements View.OnClickListener {

    public final UserDetailsFragment fragment;

    public OptionThreeToggleListener(UserDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getGenderOtherButton().setSelected(!fragment.getGenderOtherButton().isSelected());
        if (fragment.getGenderOtherButton().isSelected()) {
            fragment.setGenderOtherSelected(true);
            fragment.setGenderMaleSelected(false);
            fragment.setGenderFemaleSelected(false);

            fragment.getGenderFemaleButton().setSelected(false);
            fragment.getGenderMaleButton().setSelected(false);
        } else
            fragment.setGenderOtherSelected(false);

        fragment.updateNextButton();
    }
}
