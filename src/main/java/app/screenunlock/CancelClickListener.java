package app.screenunlock;

import android.view.View;

/**
 * An OnClickListener that finishes the activity hosting the fragment.
 */
public final class CancelClickListener implements View.OnClickListener {
    public ScreenUnlockFragment fragment;

    public CancelClickListener(ScreenUnlockFragment requester) {
        this.fragment = requester;
    }

    /**
     * Finish the activity hosting the fragment.
     *
     * @param v the view clicked by the user
     */
    @Override
    public final void onClick(View v) {
        fragment.getActivity().finish();
    }
}
