/*
 * Passes a network failure to SelvaFenActivity.setErrorMessage, but only while the activity is
 * neither destroyed nor finishing, so a late result never reaches a closed screen.
 */
package app.release.password;

import app.network.result.NetworkResult;

import com.evnenix.ui.release_password.SelvaFenActivity;

public class SetErrorMessageRunnable
        implements Runnable
{

    public final SelvaFenActivity activity;
    public final NetworkResult result;

    public SetErrorMessageRunnable(SelvaFenActivity ctx, NetworkResult p)
    {
        super();
        activity = ctx;
        result = p;
    }

    @Override
    public void run()
    {
        if(!activity.isDestroyed() && !activity.isFinishing()) {
            activity.setErrorMessage(result);
        }
    }
}
