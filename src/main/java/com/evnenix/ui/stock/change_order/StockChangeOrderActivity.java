/*
 * Opens the order-change flow for the PaperItem passed in the launch intent. onCreate derives
 * foreign, sell and fund flags from fields of that item and writes them back into the same intent
 * as extras. On first creation it adds either the foreign or the local stock change fragment to
 * mainLayout, and that fragment is left to read those extras from the activity's intent.
 * onBackPressed closes the whole screen from the confirmation or result step.
 */
package com.evnenix.ui.stock.change_order;

import android.os.Bundle;

import app.databinding.BaseActivity;
import app.core.ui.capitalmarket.confirm.ChangeOrderConfirmFragment;
import app.core.ui.capitalmarket.confirm.ChangeOrderForeignFragment;
import app.core.ui.capitalmarket.confirm.ChangeOrderResultFragment;
import app.core.ui.capitalmarket.confirm.ChangeOrderStockFragment;

import androidx.fragment.app.FragmentTransaction;

import com.evnenix.R;
import com.evnenix.data.PaperItem;

public class StockChangeOrderActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // The confirmation and result steps close the screen instead of going back a step
        if (getSupportFragmentManager().findFragmentById(R.id.mainLayout) instanceof ChangeOrderConfirmFragment ||
                getSupportFragmentManager().findFragmentById(R.id.mainLayout) instanceof ChangeOrderResultFragment)
            finish();
        else
            getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fibi_main_activity);
        // The extra is required. Each flag below is an exact string match against a field of this
        // item, so a null field gives false.
        PaperItem currentPaper = getIntent().getParcelableExtra("EXTRA_ORDER_DATA");
        boolean isForeign = "04".equals(currentPaper.getSugn());
        boolean isSell = "851".equals(currentPaper.getSugp());
        boolean isFund = "KRN".equals(currentPaper.getActionType());

        // Orders opened from GTO already carry the foreign flag
        if(getIntent().getBooleanExtra("ExtraFromGTO", false)){
            isForeign = getIntent().getBooleanExtra("EXTRA_IS_FOREIGN", false);
        }
        else {
            getIntent().putExtra("EXTRA_IS_FOREIGN", isForeign);
        }
        getIntent().putExtra("EXTRA_IS_SELL", isSell);
        getIntent().putExtra("EXTRA_IS_FUND", isFund);
        getIntent().putExtra("EXTRA_PAPER_ID", currentPaper.getPaperQuantity());

        // After recreation the restored fragment stays. The intent extras above are rewritten each
        // time from the same item and the same incoming flags.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.mainLayout, isForeign ? new ChangeOrderForeignFragment() : new ChangeOrderStockFragment());
            ft.commit();
        }
    }
}
