/*
 * Shows a communication line's service levels in a slide-up screen and reports the outcome to the
 * launching activity. onCreate reads the line and an IS_MORE_INFO flag (false when absent) from
 * the intent before calling super, and createFragment passes both to ServicesLevelsFragment.
 */
package com.ralvilix.ui.main.open_account_steps.commnlines;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.openaccount.slideup.OpenAccountSlideUpActivity;
import app.core.ui.openaccount.steps.commlines.ServicesLevelsFragment;

import com.ralvilix.data.open_account.cms_data.OACMSCommlinesData;

public class RalviLixCommnlinesServicesLevelsActivity extends OpenAccountSlideUpActivity {

    public OACMSCommlinesData.Commline commline;
    public boolean moreInfo;

    @Override
    public Fragment createFragment() {
        return ServicesLevelsFragment.newInstance(commline, moreInfo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        commline = getIntent().getParcelableExtra("SERVICES_DATA_PARAMS_BUNDLE_KEY");
        moreInfo = getIntent().getBooleanExtra("IS_MORE_INFO", false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSlideOutEnd(boolean withAnimation) {
        // An animated slide-out returns RESULT_OK with the commline under the same key it arrived
        // with; any other slide-out returns RESULT_CANCELED with no data.
        if (withAnimation) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("SERVICES_DATA_PARAMS_BUNDLE_KEY", commline);
            setResult(Activity.RESULT_OK, returnIntent);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
    }
}
