/*
 * Click handler that opens the fifth-step card for the host profile fragment's strategy over
 * steps_pager, adding it to the back stack under its tag so Back removes it.
 */
package app.ui.listeners;

import android.view.View;

import com.example.levent.levent.R;

import app.intent.ViewUtils;

public class PageOpenClickListener implements View.OnClickListener {
    public final ProfileFragment host;

    public PageOpenClickListener(ProfileFragment profileFragment) {
        this.host = profileFragment;
    }

    @Override
    public void onClick(View v) {
        FifthStepFragment strategyCard = FifthStepFragment.newInstance(ProfileFragment.getStrategy(this.host), true);
        androidx.fragment.app.FragmentTransaction trx = ViewUtils.beginFragmentTransaction(this.host);
        trx.add(R.id.steps_pager, strategyCard, FifthStepFragment.TAG);
        trx.addToBackStack(FifthStepFragment.TAG);
        trx.commit();
    }
}
