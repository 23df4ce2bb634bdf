/*
 * Hosts the search screen: it sets the activity layout, styles the shared header as a title bar
 * with a back button and no subtitle, and places a SearchFragment in the currentScreenLayout
 * container.
 */
package com.evnenix.ui.stock.gto.search;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.databinding.BaseFibiActivity;
import app.databinding2.HeaderBaseBinding;
import app.gto.search.SearchFragment;

import com.evnenix.R;
import com.evnenix.ui.views.fibi_header.FibiHeader;

public class FibiGTOSearchActivity extends BaseFibiActivity {
    public HeaderBaseBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.gto_search_activity_layout);
        FibiHeader header = binding.header;
        header.setTitleFont(getResources().getString(R.string.reforma_regular), getResources().getDimensionPixelSize(R.dimen.font_size_9));
        header.setTitleColor(getResources().getColor(R.color.t1));
        header.setBackgroundColor(getResources().getColor(R.color.blue700));
        header.setNoSubTitle(true);
        header.setIsBackButton(true);

        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one and adding again would stack a duplicate.
        // commitAllowingStateLoss lets the transaction commit even after state has been saved.
        if (savedInstanceState == null) {
            SearchFragment searchFragment = new SearchFragment();
            Bundle args = new Bundle();
            searchFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.currentScreenLayout, searchFragment)
                    .commitAllowingStateLoss();
        }
    }
}
