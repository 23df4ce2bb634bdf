/*
 * Both branches look up their receiver on the fragment at click time: the callback through
 * getCallback and the activity through getActivity. Each returns quietly when that receiver is
 * null.
 */
package unnamed;

import android.view.View;

import app.deposits.ui.interest.InterestPopupFragment;

import androidx.activity.ComponentActivity;

/**
 * Click handler of the interest popup: {@code kind} 0 notifies the fragment's callback,
 * {@code kind} 1 performs a back press on the hosting activity.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigationClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                final InterestPopupFragment.Callback callback = ((InterestPopupFragment) target).getCallback();
                if (callback != null) {
                    // The return right after onSelected means the callback is notified once and
                    // nothing else runs.
                    callback.onSelected();
                    return;
                }
                return;
            }
            case 1: {
                final ComponentActivity activity = ((InterestPopupFragment) target).getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            default:
                // Any other kind throws NullPointerException.
                throw null;
        }
    }
}
