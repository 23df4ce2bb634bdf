/*
 * Main-thread job posted by SelvaFenPersonalDetailFragment.onRequestFailed that shows a request
 * failure in the fragment's error TextView: the server message when it is non-empty, otherwise the
 * general release-password error string. In both cases the error text is then made visible.
 */
package app.release.password;

import android.view.View;

import app.network.result.NetworkResult;

import com.evnenix.R;

public class ErrorMessageRunnable
        implements Runnable
{

    public final SelvaFenPersonalDetailFragment fragment;
    public final NetworkResult result;

    public ErrorMessageRunnable(SelvaFenPersonalDetailFragment p, NetworkResult p1)
    {
        super();
        fragment = p;
        result = p1;
    }

    @Override
    public void run()
    {
        if(result.message != null && result.message.length()>0)
            SelvaFenPersonalDetailFragment.getErrorText(fragment).setText(result.message);
        else
            SelvaFenPersonalDetailFragment.getErrorText(fragment).setText(fragment.getString(R.string.release_password_general_error_message));
        SelvaFenPersonalDetailFragment.getErrorText(fragment).setVisibility(View.VISIBLE);
    }
}
