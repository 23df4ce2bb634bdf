/*
 * Smooth scroller for the username list that snaps the target item to the start of the visible
 * area.
 */
package fibi.login.listeners;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.evnenix.ui.entrance.new_login.FibiNewLoginFragment;

public class UsernameSmoothScroller extends LinearSmoothScroller {

    /**
     * The fragment argument is not kept; only the context reaches the superclass.
     */
    public UsernameSmoothScroller(FibiNewLoginFragment fibiNewLoginFragment, Context context) {
        super(context);
    }

    /**
     * Snap preference -1: aligns the target to the start
     */
    @Override
    public int getVerticalSnapPreference() {
        return -1;
    }
}
