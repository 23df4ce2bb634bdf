package com.ralvilix.ui.main.contact_us;

import androidx.fragment.app.Fragment;

import app.openaccount.contact.OpeningHoursFragment;
import app.openaccount.slideup.OpenAccountSlideUpActivity;

/**
 * Slides up the bank's opening hours; the close button slides it out again.
 */
public class RalviLixOpeningHoursPopupActivity extends OpenAccountSlideUpActivity implements OpeningHoursFragment.OpeningHoursFragmentListener {

    @Override
    public Fragment createFragment() {
        return OpeningHoursFragment.newInstance();
    }

    @Override
    public void onOpeningHoursRequested() {
        close(true);
    }
}
