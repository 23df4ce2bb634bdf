/*
 * Reopens the wizard at its first step from the profile screen. The current strategy and a
 * from-summary flag go in as arguments, and the new step replaces the steps pager content.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.intent.ViewUtils;
import app.model.ComplexStrategy;

import com.example.levent.levent.R;

public class OpenSummaryClickListener implements View.OnClickListener {
    public final ProfileFragment owner;

    public OpenSummaryClickListener(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ComplexStrategy strategy = ProfileFragment.getStrategy(this.owner);
        FirstStepFragment instance = new FirstStepFragment();
        ViewUtils.setParcelableAndBooleanArguments("STRATEGY_EXTRA", strategy, "IS_FROM_SUMMARY_EXTRA", true, instance);
        FragmentTransaction tx = ViewUtils.beginFragmentTransaction(this.owner);
        tx.replace(R.id.steps_pager, instance, FirstStepFragment.TAG);
        // The transaction is pushed on the back stack under the step's tag, so Back returns to the
        // profile screen.
        tx.addToBackStack(FirstStepFragment.TAG);
        tx.commit();
    }
}
