/*
 * Sets the activity's progressImage to the drawable resource id held in the field named exit; as a
 * view update it must run on the main thread.
 */
package app.release.password;

import com.evnenix.ui.release_password.SelvaFenActivity;

public class SetImageResourceRunnable
        implements Runnable
{

    public final SelvaFenActivity activity;
    public final int exit;

    public SetImageResourceRunnable(SelvaFenActivity ctx, int p)
    {
        super();
        activity = ctx;
        exit = p;
    }

    @Override
    public void run()
    {
        activity.progressImage.setImageResource(exit);
    }
}
