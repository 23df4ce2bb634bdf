package app.deposit.action;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Handler for the action link of the deposit's general details. It opens the screen of the action
 * the server names by its request type (sugbaka), with the request code the activity's other
 * actions use; an unknown type opens nothing.
 */
public final class TitleLinkListener implements View.OnClickListener {
    public final SingleDepositFragment fragment;

    public TitleLinkListener(SingleDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.fragment.requireActivity();
        DepositIntentFactory factory = new DepositIntentFactory(SingleDepositFragment.getDeposit(this.fragment));
        Intent intent = factory.createIntentFromSugbaka(SingleDepositFragment.getDeposit(this.fragment).actionButtonSugBakasha, activity);
        if (intent != null) {
            activity.startActivityForResult(intent, 10);
        }
    }
}
