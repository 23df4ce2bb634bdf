/*
 * Main-thread job that shows a request failure in SelvaFenSmsFragment's details error text: the
 * result message if non-empty, otherwise the general release-password error string, and then it
 * makes that view visible.
 */
package app.release.password;

import android.view.View;

import app.network.result.NetworkResult;

import com.evnenix.R;

public class SelvaFenErrorRunnable
        implements Runnable
{

    public final SelvaFenSmsFragment fragment;
    public final NetworkResult result;

    public SelvaFenErrorRunnable(SelvaFenSmsFragment p, NetworkResult p1)
    {
        super();
        fragment = p;
        result = p1;
    }

    @Override
    public void run()
    {
        // Null and empty messages both fall back to the string resource; getString needs the
        // fragment to be attached.
        if(result.message != null && result.message.length()>0)
            SelvaFenSmsFragment.getDetailsErrorText(fragment).setText(result.message);
        else
            SelvaFenSmsFragment.getDetailsErrorText(fragment).setText(fragment.getString(R.string.release_password_general_error_message));
        SelvaFenSmsFragment.getDetailsErrorText(fragment).setVisibility(View.VISIBLE);
    }
}
