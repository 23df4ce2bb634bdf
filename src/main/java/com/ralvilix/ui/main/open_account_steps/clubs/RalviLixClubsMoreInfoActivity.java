/*
 * Shows one club's details in a slide-up screen: onCreate reads the club item from the launching
 * intent under CLUBS_DATA_PARAMS_BUNDLE_KEY, createFragment hands that item to a ClubsFragment,
 * and the fragment's more-info callback closes the screen with slideOut(false).
 */
package com.ralvilix.ui.main.open_account_steps.clubs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.openaccount.slideup.OpenAccountSlideUpActivity;
import ui.account.clubs.ClubsFragment;

import com.ralvilix.data.open_account.cms_data.OACMSClubsData;

public class RalviLixClubsMoreInfoActivity extends OpenAccountSlideUpActivity implements ClubsFragment.ClubsFragmentListener {

    public OACMSClubsData.ClubItem clubItem;

    @Override
    public Fragment createFragment() {
        return ClubsFragment.newInstance(clubItem);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        clubItem = getIntent().getParcelableExtra("CLUBS_DATA_PARAMS_BUNDLE_KEY");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMoreInfoClicked() {
        slideOut(false);
    }
}
