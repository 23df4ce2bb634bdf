package c.f.e.quatevik;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.network.result.NetworkResult;
import app.ui.base.BaseActivity;

/**
 * A foreign-currency load that failed: the world's fragment is removed and the error goes to the
 * activity's header, as in the other worlds.
 */
public class QuatevikErrorHandler implements Runnable {

    public final QuatevikFragment.QuatevikDataCallback callback;
    public final FragmentActivity activity;
    public final NetworkResult error;

    public QuatevikErrorHandler(QuatevikFragment.QuatevikDataCallback callback, FragmentActivity activity, NetworkResult error) {
        this.callback = callback;
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        QuatevikFragment fragment = callback.getFragment();
        if (fragment.isAdded()) {
            FragmentTransaction transaction = fragment.getParentFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
            ((BaseActivity) activity).setErrorMessage(error);
        }
    }
}
