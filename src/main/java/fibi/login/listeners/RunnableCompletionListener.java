package fibi.login.listeners;

import com.evnenix.ui.entrance.new_login.FibiNewLoginFragment;
import com.ts.mobile.sdk.util.ObservableFuture;

/**
 * Runs the given action once the future completes, whether it succeeds or is rejected
 */
public class RunnableCompletionListener implements ObservableFuture.Listener {

    public final Runnable action;

    /**
     * The fragment argument is not kept. Only the action is stored.
     */
    public RunnableCompletionListener(FibiNewLoginFragment fibiNewLoginFragment, Runnable action) {
        this.action = action;
    }

    /**
     * Success and rejection run the same action, and the future's value is ignored.
     */
    @Override
    public void onComplete(Object result) {
        action.run();
    }

    @Override
    public void onReject(Object error) {
        action.run();
    }
}
