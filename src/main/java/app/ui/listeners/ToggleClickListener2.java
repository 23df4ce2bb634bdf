package app.ui.listeners;

import android.view.View;

public class ToggleClickListener2 implements View.OnClickListener {
    public final ProfileFragment host;

    @Override
    public void onClick(View v) {
        // A nonzero toggleState goes through setToggleState and zero goes through
        // clearToggleState, both with argument 0.
        if (ProfileFragment.getStrategy(ToggleClickListener2.this.host).toggleState != 0) {
            ProfileFragment.setToggleState(ToggleClickListener2.this.host, 0);
        } else {
            ProfileFragment.clearToggleState(ToggleClickListener2.this.host, 0);
        }
    }

    public ToggleClickListener2(ProfileFragment profileFragment) {
        this.host = profileFragment;
    }
}
