package app.ui.listeners;

import android.view.View;

import com.example.levent.levent.R;

import app.intent.ViewUtils;
import androidx.fragment.app.FragmentTransaction;

/**
 * Click handler that opens the price chart (indicator chart mode 11) from the fourth step.
 */
public class CardByPriceClickListener implements View.OnClickListener {
    public final FourthStepFragment host;

    public CardByPriceClickListener(FourthStepFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Mode 11 is the price-only chart; the volume card opens mode 12.
        int fragmentMode = 11;
        IndicatorChartFragment indicatorChartFragment = IndicatorChartFragment.newInstance(FourthStepFragment.getStrategy(host), FourthStepFragment.isFromSummary(host), fragmentMode);
        FragmentTransaction fragmentTransaction = ViewUtils.beginFragmentTransaction(host);
        fragmentTransaction.add(R.id.steps_pager, indicatorChartFragment, IndicatorChartFragment.BASE_TAG);
        fragmentTransaction.addToBackStack(IndicatorChartFragment.BASE_TAG);
        fragmentTransaction.commit();
    }
}
