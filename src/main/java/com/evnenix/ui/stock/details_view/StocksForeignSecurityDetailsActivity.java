package com.evnenix.ui.stock.details_view;

import android.os.Bundle;

import app.databinding.BaseActivity;
import app.zalrevik.fragments.ForeignStockDetailFragment;

import androidx.fragment.app.FragmentTransaction;

import com.evnenix.R;

/**
 * Hosts a ForeignStockDetailFragment in mainLayout; a new instance is created only on first
 * creation, and the restored one is kept after recreation.
 */
public class StocksForeignSecurityDetailsActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fibi_main_activity);
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.mainLayout, new ForeignStockDetailFragment());
            ft.commit();
        }
    }
}
