/*
 * Opens a filter screen for a stock recommendations selection and returns the edited selection to
 * the caller as an activity result. The caller builds the launch intent with createIntent, and
 * onCreate passes the selection from that intent to the filter fragment as an argument. When the
 * fragment reports a choice through onCriteriaSelected, the activity places it in a result intent
 * with RESULT_OK and finishes. All three steps use the same "RECOMMENDATIONS_EXTRA_SELECTED_ITEMS"
 * key.
 */
package com.evnenix.ui.stock.gto.stock.recommendations;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.databinding.BaseFibiActivity;
import app.gto.stock.recommendations.RecommendationsFilterFragment;
import app.gto.stock.recommendations.StockRecommendationsSelection;

import com.evnenix.R;

public class FibiGTOStockRecommendationsFilterActivity extends BaseFibiActivity implements RecommendationsFilterFragment.OnSelectionListener

{
    public StockRecommendationsSelection selectedItems;

    @Override
    public void onCreate(Bundle icicle)
    {
        super.onCreate(icicle);
        setContentView(R.layout.title_activity);

        fibiHeader = findViewById(R.id.fibiHeader);
        fibiHeader.setBackgroundColor(getResources().getColor(R.color.blue700));
        fibiHeader.setNoSubTitle(true);
        fibiHeader.setIsBackButton(false);

        // The fragment is added only when there is no saved state, so a recreated activity does
        // not add a second fragment over the one the fragment manager restores.
        if (icicle == null)
        {
            selectedItems = getIntent().getParcelableExtra("RECOMMENDATIONS_EXTRA_SELECTED_ITEMS");
            StockRecommendationsSelection selection = selectedItems;
            RecommendationsFilterFragment fragment = new RecommendationsFilterFragment();
            Bundle args = new Bundle();
            args.putParcelable("RECOMMENDATIONS_EXTRA_SELECTED_ITEMS", selection);
            fragment.setArguments(args);
            FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            tx.add(R.id.fragmentLayout, fragment);
            tx.commit();
            fragment.selectionListener = this;
        }
    }

    /**
     * The selection is stored under the key that onCreate reads back with getParcelableExtra, so
     * the two must stay in step.
     */
    public static Intent createIntent(Context context, StockRecommendationsSelection selection)
    {
        Intent intent = new Intent(context, FibiGTOStockRecommendationsFilterActivity.class);
        intent.putExtra("RECOMMENDATIONS_EXTRA_SELECTED_ITEMS", selection);
        return intent;
    }


    @Override
    public void onCriteriaSelected(StockRecommendationsSelection selection)
    {
        // The caller reads the chosen selection from the result intent under the same key it used
        // to launch this screen.
        Intent returnIntnet = new Intent();
        returnIntnet.putExtra("RECOMMENDATIONS_EXTRA_SELECTED_ITEMS", selection);
        setResult(RESULT_OK, returnIntnet);
        finish();
    }

}
