/*
 * Runnable that picks the screen shown after a token check. When the activity's service level data
 * marks a special level, it shows a SpecialAuthFragment; otherwise it opens the service level
 * fragment directly. In both cases it then hides the header progress bar.
 */
package app.dalradex.screens;

import com.evnenix.ui.update_service_level.DalraDexMainActivity;

public class LevelCheckTask implements Runnable {
    public final DalraDexMainActivity.TokenCheckCallback owner;

    public LevelCheckTask(DalraDexMainActivity.TokenCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.activity.serviceLevelData.isSpecialLevel()) {
            DalraDexMainActivity.TokenFragmentListener listener =
                    owner.activity.new TokenFragmentListener();
            SpecialAuthFragment fragment = new SpecialAuthFragment();
            // The callback is set before the fragment is shown because SpecialAuthClickListener
            // later casts it to TokenFragmentListener to reach the activity.
            fragment.callback = listener;
            DalraDexMainActivity.showFragment(owner.activity, fragment, false);
        } else
            DalraDexMainActivity.showServiceLevelFragmentFor(owner.activity);

        owner.activity.fibiHeader
                .setProgressBarVisibility(false);
    }
}
