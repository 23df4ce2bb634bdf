/*
 * On click, opens a FourthStepFragment in the steps_pager container. ViewUtils stores the
 * profile's strategy under STRATEGY_EXTRA and sets IS_FROM_SUMMARY_EXTRA to true. The step is
 * added on top rather than replacing the current screen, and it is recorded on the back stack so
 * back returns to the profile.
 */
package app.ui.listeners;

import android.view.View;

import app.intent.ViewUtils;
import app.model.ComplexStrategy;
import androidx.fragment.app.FragmentTransaction;
import com.example.levent.levent.R;

public class OpenFromSummaryStepListener implements View.OnClickListener {

    public final ProfileFragment parent;

    public OpenFromSummaryStepListener(ProfileFragment profileFragment) {
        this.parent = profileFragment;
    }

    @Override
    public void onClick(View view) {
        ComplexStrategy strategy = ProfileFragment.getStrategy(parent);

        FourthStepFragment fragment = new FourthStepFragment();
        ViewUtils.setParcelableAndBooleanArguments("STRATEGY_EXTRA", strategy, "IS_FROM_SUMMARY_EXTRA", true, fragment);

        FragmentTransaction transaction = ViewUtils.beginFragmentTransaction(parent);
        // add keeps the existing fragment's view in the container, with the new step drawn over
        // it.
        transaction.add(R.id.steps_pager, fragment, FourthStepFragment.TAG);
        transaction.addToBackStack(FourthStepFragment.TAG);
        transaction.commit();
    }
}
