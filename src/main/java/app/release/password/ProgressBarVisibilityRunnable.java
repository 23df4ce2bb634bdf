/*
 * Shows or hides the activity's progressBarLayout; exit true shows it.
 */
package app.release.password;

import android.view.View;

import com.evnenix.R;
import com.evnenix.ui.release_password.SelvaFenActivity;

public class ProgressBarVisibilityRunnable
        implements Runnable
{

    public final SelvaFenActivity activity;
    public final boolean exit;

    public ProgressBarVisibilityRunnable(SelvaFenActivity ctx, boolean p)
    {
        super();
        activity = ctx;
        exit = p;
    }

    @Override
    public void run()
    {
        // 8 is View.GONE and 0 is View.VISIBLE, so the layout stays hidden unless exit is true.
        int iVisibility = 8;
        if(exit) {
            iVisibility = 0;
        }

        View view = activity.findViewById(R.id.progressBarLayout);
        // A missing layout is skipped instead of throwing.
        if(view!=null)
            view.setVisibility(iVisibility);
    }
}
