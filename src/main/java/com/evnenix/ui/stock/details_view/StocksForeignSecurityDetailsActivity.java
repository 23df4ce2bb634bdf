package com.evnenix.ui.stock.details_view;

import android.os.Bundle;

import app.databinding.BaseActivity;
import app.zalrevik.fragments.ForeignStockDetailFragment;

import androidx.fragment.app.FragmentTransaction;

import com.evnenix.R;

/**
 * Hosts a ForeignStockDetailFragment in mainLayout; every onCreate creates a new instance,
 * including after recreation.
 */
public class StocksForeignSecurityDetailsActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fibi_main_activity);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.mainLayout, new ForeignStockDetailFragment());
        ft.commit();
    }
}
