package app.ui.listeners;

import android.view.View;

public class ProfileToggleClickListener implements View.OnClickListener {
    public final ProfileFragment host;

    @Override
    public void onClick(View v) {
        // A nonzero toggleState goes through setToggleState and zero goes through
        // clearToggleState, both with argument 0.
        if (ProfileFragment.getStrategy(ProfileToggleClickListener.this.host).toggleState != 0) {
            ProfileFragment.setToggleState(ProfileToggleClickListener.this.host, 0);
        } else {
            ProfileFragment.clearToggleState(ProfileToggleClickListener.this.host, 0);
        }
    }

    public ProfileToggleClickListener(ProfileFragment profileFragment) {
        this.host = profileFragment;
    }
}
