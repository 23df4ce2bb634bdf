/*
 * On click, pushes a new SecondStepFragment onto the steps_pager container. It carries the
 * profile's strategy and an after-summary flag set to true. Because the transaction adds the step
 * and puts it on the back stack, the profile screen stays underneath and back removes the new
 * step.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import app.intent.ViewUtils;
import app.model.ComplexStrategy;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import com.example.levent.levent.R;

public class OpenAfterSummaryStepListener implements View.OnClickListener {

    public final ProfileFragment parent;

    public OpenAfterSummaryStepListener(ProfileFragment profileFragment) {
        this.parent = profileFragment;
    }

    @Override
    public void onClick(View view) {
        ComplexStrategy strategy = ProfileFragment.getStrategy(parent);

        Fragment fragment = new SecondStepFragment();
        Bundle bundle = new Bundle();
        // Keys are plain strings, so the new step sees these values only if it reads the same
        // names; Bundle.getBoolean on a missing key yields false.
        bundle.putBoolean("IS_AFTER_SUMMARY_EXTRA", true);
        bundle.putParcelable("CREATE_STRATEGY_EXTRA", strategy);
        fragment.setArguments(bundle);

        FragmentTransaction transaction = ViewUtils.beginFragmentTransaction(parent);
        transaction.add(R.id.steps_pager, fragment, SecondStepFragment.TAG);
        // The tag doubles as the back-stack entry name, so it can be popped by name later.
        transaction.addToBackStack(SecondStepFragment.TAG);
        transaction.commit();
    }
}
