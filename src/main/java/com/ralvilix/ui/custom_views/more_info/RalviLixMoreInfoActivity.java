/*
 * Shows a slide-up screen whose fragment comes from MoreInfoFragmentFactory, fed with a title and
 * info text taken from the launching Intent.
 */
package com.ralvilix.ui.custom_views.more_info;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.openaccount.ui.screens.moreinfo.MoreInfoFragmentFactory;
import app.openaccount.slideup.OpenAccountSlideUpActivity;

public class RalviLixMoreInfoActivity extends OpenAccountSlideUpActivity {
    public String title;

    public String info;

    @Override
    public Fragment createFragment() {
        return MoreInfoFragmentFactory.create(title, info);
    }

    /**
     * Extras are read before super.onCreate, so title and info are already set if the base class
     * creates the fragment there. A missing extra leaves its field null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("TITLE_DATA_BUNDLE_KEY");
        info = getIntent().getStringExtra("INFO_DATA_BUNDLE_KEY");

        super.onCreate(savedInstanceState);
    }


}
