/*
 * Switches SelvaFenActivity to its full error screen: it pops the top back-stack entry, hides
 * mainFrame, shows errorMessageLayout and puts the result's message into errorMessageText.
 */
package app.release.password;

import android.view.View;
import android.widget.TextView;

import app.network.result.NetworkResult;

import com.evnenix.R;
import com.evnenix.ui.release_password.SelvaFenActivity;

public class ShowErrorScreenRunnable
        implements Runnable
{

    public final SelvaFenActivity activity;
    public final NetworkResult result;

    public ShowErrorScreenRunnable(SelvaFenActivity ctx, NetworkResult res)
    {
        super();
        activity = ctx;
        result = res;
    }

    @Override
    public void run()
    {
        // popBackStack is asynchronous, so the pop happens on the fragment manager's next pass,
        // after the view changes below.
        activity.getSupportFragmentManager().popBackStack();
        View view = activity.findViewById(R.id.mainFrame);
        view.setVisibility(View.GONE);
        view = activity.findViewById(R.id.errorMessageLayout);
        view.setVisibility(View.VISIBLE);

        ((TextView)activity.findViewById(R.id.errorMessageText)).setText(result.message);
    }
}
