package com.evnenix.ui.stock.details_view;

import android.os.Bundle;

import app.databinding.BaseActivity;
import app.zalrevik.fragments.ZalreVikDetailsFragment;

import androidx.fragment.app.FragmentTransaction;

import com.evnenix.R;

/**
 * Hosts a ZalreVikDetailsFragment in mainLayout; a new instance is added on first creation,
 * and the restored one is kept after recreation.
 */
public class StocksSecurityDetailsActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fibi_main_activity);
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.mainLayout, new ZalreVikDetailsFragment());
            ft.commit();
        }
    }
}
