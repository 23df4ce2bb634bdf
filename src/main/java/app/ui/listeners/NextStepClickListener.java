/*
 * Moves from the fourth step to the summary: on click it builds a SummaryFragment from the host's
 * strategy and from-summary flag with true, adds it over steps_pager and pushes it on the back
 * stack.
 */
package app.ui.listeners;

import android.view.View;

import com.example.levent.levent.R;

import app.intent.ViewUtils;
import androidx.fragment.app.FragmentTransaction;

public class NextStepClickListener implements View.OnClickListener {
    public final FourthStepFragment host;

    public NextStepClickListener(FourthStepFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        SummaryFragment summaryFragment = SummaryFragment.newInstance(FourthStepFragment.getStrategy(host), FourthStepFragment.isFromSummary(host), true);
        FragmentTransaction fragmentTransaction = ViewUtils.beginFragmentTransaction(host);
        fragmentTransaction.add(R.id.steps_pager, summaryFragment, SummaryFragment.TAG);
        fragmentTransaction.addToBackStack(SummaryFragment.TAG);
        fragmentTransaction.commit();
    }
}
