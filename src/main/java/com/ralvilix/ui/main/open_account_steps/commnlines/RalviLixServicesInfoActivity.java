/*
 * Shows one service item's information in a slide-up screen: onCreate reads the item from the
 * intent under SERVICES_DATA_PARAMS_BUNDLE_KEY, createFragment passes it to ServicesInfoFragment,
 * and the fragment's onClose callback closes the screen through slideOut(false).
 */
package com.ralvilix.ui.main.open_account_steps.commnlines;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.openaccount.slideup.OpenAccountSlideUpActivity;
import app.core.ui.openaccount.steps.commlines.ServicesInfoFragment;

import com.ralvilix.data.open_account.cms_data.OACMSServicesData;

public class RalviLixServicesInfoActivity extends OpenAccountSlideUpActivity implements ServicesInfoFragment.ServicesInfoListener {

    public OACMSServicesData.ServiceItem serviceItem;

    @Override
    public Fragment createFragment() {
        return ServicesInfoFragment.newInstance(serviceItem);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        serviceItem = getIntent().getParcelableExtra("SERVICES_DATA_PARAMS_BUNDLE_KEY");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClose() {
        slideOut(false);
    }
}
