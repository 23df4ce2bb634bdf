/*
 * Shows a filter fragment under a styled header and returns the user's selection as the activity
 * result. createIntent packs the parent data and the current selection with filter type 0, the
 * only type onCreate handles. onCreate copies both into the PortfolioFilterFragment's arguments
 * and attaches a SelectionResultListener as its callback. When the fragment reports a selection,
 * the listener sets RESULT_OK with the chosen items and finishes.
 */
package com.evnenix.ui.stock.gto.filter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.databinding.BaseActivity;
import app.gto.portfolio.filter.FilterFragment;
import app.gto.portfolio.filter.FilterOption;
import app.gto.portfolio.filter.PortfolioFilterFragment;

import androidx.fragment.app.FragmentTransaction;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoMyPortfolioOperationsData;
import com.evnenix.ui.views.fibi_header.FibiHeader;

import java.util.ArrayList;

public class FibiGTOGeneralFilterActivity extends BaseActivity {
    /**
     * Read from EXTRA_FILTER_TYPE in onCreate, defaulting to 0. It selects both the header title
     * and which fragment is built.
     */
    public int filterType;

    /**
     * selectedItems becomes the initial selection. The caller reads the chosen items back under
     * the same EXTRA_SELECTED_ITEMS key from the result intent.
     */
    public static Intent createIntent(Context context, ZalreVikGtoMyPortfolioOperationsData singleSelectParentDataList, ArrayList<ZalreVikGtoMyPortfolioOperationsData.FilterItem> selectedItems) {
        Intent intent = new Intent(context, FibiGTOGeneralFilterActivity.class);
        intent.putExtra("EXTRA_FILTER_TYPE", 0);
        intent.putExtra("EXTRA_DATA", singleSelectParentDataList);
        intent.putExtra("EXTRA_SELECTED_ITEMS", selectedItems);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        filterType = getIntent().getIntExtra("EXTRA_FILTER_TYPE", 0);
        setContentView(R.layout.title_activity);
        fibiHeader = (FibiHeader) findViewById(R.id.fibiHeader);
        fibiHeader.setTitleFont(getResources().getString(R.string.reforma_regular), getResources().getDimensionPixelSize(R.dimen.font_size_9));
        fibiHeader.setTitleColor(getResources().getColor(R.color.t1));
        fibiHeader.setBackgroundColor(getResources().getColor(R.color.blue700));
        fibiHeader.setNoSubTitle(true);
        fibiHeader.setIsBackButton(false);
        int titleId = 0;
        // Only type 0 maps to a title string, so titleId stays 0 for any other value.
        switch (filterType) {
            case 0:
                titleId = R.string.gto_my_portfolio_orders_and_executions;
                break;
        }
        fibiHeader.setTitle(titleId);

        if (savedInstanceState == null) {
            PortfolioFilterFragment filterFragment = null;
            switch (filterType) {
                case 0: {
                    ZalreVikGtoMyPortfolioOperationsData data = getIntent().getParcelableExtra("EXTRA_DATA");
                    ArrayList<ZalreVikGtoMyPortfolioOperationsData.FilterItem> selected = getIntent().getParcelableArrayListExtra("EXTRA_SELECTED_ITEMS");
                    filterFragment = new PortfolioFilterFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("EXTRA_DATA", data);
                    bundle.putParcelableArrayList("EXTRA_SELECTED_ITEMS", selected);
                    filterFragment.setArguments(bundle);
                    break;
                }

            }

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.fragmentLayout, filterFragment);
            ft.commit();

            // The callback is a plain field set after commit. It is in place before the user can
            // pick anything, because commit() only runs the transaction later on the main thread.
            filterFragment.callback = new SelectionResultListener<>();
        } else {
            // A fragment recreated by the system comes back without this field set, so a new
            // listener is attached to it here. Without this, a selection made after rotation would
            // not reach setResult.
            PortfolioFilterFragment filterFragment = (PortfolioFilterFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
            if (filterFragment != null) {
                filterFragment.callback = new SelectionResultListener<>();
            }
        }
    }

    /**
     * Inner, not static, because it calls setResult and finish on the enclosing activity.
     */
    public class SelectionResultListener<T extends FilterOption> implements FilterFragment.FilterCallback<T> {
        @Override
        public void onItemsSelected(ArrayList<T> selected) {
            Intent intent = new Intent();
            // A null list, or one holding a null entry, still yields RESULT_OK but with no
            // EXTRA_SELECTED_ITEMS extra, so the caller gets no selection list.
            if (selected != null && !selected.contains(null))
                intent.putParcelableArrayListExtra("EXTRA_SELECTED_ITEMS", selected);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
