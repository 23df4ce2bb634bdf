package fibi.login.listeners;

import android.content.Context;

import b.w.a.u;

import com.evnenix.ui.entrance.new_login.FibiNewLoginFragment;

public class UsernameSmoothScroller extends u {

    /**
     * The fragment argument is not kept. Only the context is passed on.
     */
    public UsernameSmoothScroller(FibiNewLoginFragment fibiNewLoginFragment, Context context) {
        super(context);
    }

    /**
     * Snap preference -1: aligns the target to the start
     */
    @Override
    public int c() {
        return -1;
    }
}
