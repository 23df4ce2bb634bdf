/*
 * Opens the indicator chart over the fourth step. On click it builds an IndicatorChartFragment
 * from the host's strategy and from-summary flag with mode 12, then adds it on top of the
 * steps_pager container.
 */
package app.ui.listeners;

import android.view.View;

import com.example.levent.levent.R;

import app.intent.ViewUtils;
import androidx.fragment.app.FragmentTransaction;

public class ChartStepClickListener implements View.OnClickListener {
    public final FourthStepFragment host;

    public ChartStepClickListener(FourthStepFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        int fragmentMode = 12;
        IndicatorChartFragment indicatorChartFragment = IndicatorChartFragment.newInstance(FourthStepFragment.getStrategy(host), FourthStepFragment.isFromSummary(host), fragmentMode);
        FragmentTransaction fragmentTransaction = ViewUtils.beginFragmentTransaction(host);
        fragmentTransaction.add(R.id.steps_pager, indicatorChartFragment, IndicatorChartFragment.BASE_TAG);
        // Add, not replace, keeps the host underneath, and the back-stack entry lets back pop the
        // chart off again.
        fragmentTransaction.addToBackStack(IndicatorChartFragment.BASE_TAG);
        fragmentTransaction.commit();
    }
}
