/*
 * Runnable that opens the terms screen. It builds a TermsFragment with the given DalraDexData in
 * its arguments and a new ConfirmFragmentListener as its callback, then shows it through the
 * activity with true as the last flag. Finally it hides the header progress bar and turns on the
 * header back button.
 */
package app.dalradex.screens;

import android.os.Bundle;

import com.evnenix.data.update_service_level.DalraDexData;
import com.evnenix.ui.update_service_level.DalraDexMainActivity;

public class OpenTermsTask implements Runnable {
    public final DalraDexMainActivity.ErrorAwareCallback owner;
    public final DalraDexData data;

    public OpenTermsTask(DalraDexMainActivity.ErrorAwareCallback owner, DalraDexData data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        DalraDexMainActivity.ConfirmFragmentListener listener =
                owner.activity.new ConfirmFragmentListener();
        TermsFragment fragment = new TermsFragment();
        Bundle bundle = new Bundle();
        // TermsFragment.onCreate reads this same key, so the two must match.
        bundle.putParcelable("EXTRA_DATA", data);
        fragment.setArguments(bundle);
        // TermsContinueClickListener casts this callback to ConfirmFragmentListener.
        fragment.callback = listener;
        DalraDexMainActivity.showFragment(owner.activity, fragment, true);

        owner.activity.fibiHeader.setProgressBarVisibility(false);
        owner.activity.fibiHeader.setIsBackButton(true);
    }
}
