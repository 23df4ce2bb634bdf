/*
 * Click handler on the special authorization screen that moves on to the service level fragment.
 * It reaches the activity through the fragment's callback, which must be a TokenFragmentListener
 * or the cast throws.
 */
package app.dalradex.screens;

import android.view.View;

import com.evnenix.ui.update_service_level.DalraDexMainActivity;

public class SpecialAuthClickListener implements View.OnClickListener {
    public final SpecialAuthFragment fragment;

    public SpecialAuthClickListener(SpecialAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DalraDexMainActivity.showServiceLevelFragmentFor(((DalraDexMainActivity.TokenFragmentListener) fragment.callback).activity);
    }
}
