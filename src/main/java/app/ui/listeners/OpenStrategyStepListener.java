/*
 * On click, opens a StartTimeFragment in the steps_pager container. Its arguments carry the
 * profile's strategy under STRATEGY_EXTRA and IS_AFTER_SUMMARY_EXTRA set to true. The fragment is
 * added and put on the back stack under its TAG, so back closes it and shows the profile again.
 */
package app.ui.listeners;

import android.view.View;

import app.intent.ViewUtils;
import app.model.ComplexStrategy;
import androidx.fragment.app.FragmentTransaction;
import com.example.levent.levent.R;

public class OpenStrategyStepListener implements View.OnClickListener {

    public final ProfileFragment parent;

    public OpenStrategyStepListener(ProfileFragment profileFragment) {
        this.parent = profileFragment;
    }

    @Override
    public void onClick(View view) {
        ComplexStrategy strategy = ProfileFragment.getStrategy(parent);

        StartTimeFragment fragment = new StartTimeFragment();
        ViewUtils.setParcelableAndBooleanArguments("STRATEGY_EXTRA", strategy, "IS_AFTER_SUMMARY_EXTRA", true, fragment);

        FragmentTransaction transaction = ViewUtils.beginFragmentTransaction(parent);
        // add rather than replace leaves the profile fragment in place beneath the new step.
        transaction.add(R.id.steps_pager, fragment, StartTimeFragment.TAG);
        transaction.addToBackStack(StartTimeFragment.TAG);
        transaction.commit();
    }
}
