/*
 * Hosts a BannerPopupFragment inside the main activity layout's mainLayout container.
 */
package com.evnenix.ui.shared;

import android.os.Bundle;

import app.databinding.BaseFibiActivity;
import app.dialog.BannerPopupFragment;

import androidx.fragment.app.FragmentTransaction;

import com.evnenix.R;

/**
 * Activity that will be a wrapper around the BannerPopupFragment
 */
public class BannerPopupActivity extends BaseFibiActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fibi_main_activity);

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            final BannerPopupFragment fragment = new BannerPopupFragment();
            transaction.add(R.id.mainLayout, fragment);
            transaction.commit();
        }
    }
}
