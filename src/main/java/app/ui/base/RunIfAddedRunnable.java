/*
 * Wraps an action so it runs only if the fragment is still added when the runnable executes, not
 * merely when it was posted.
 */
package app.ui.base;

import androidx.fragment.app.Fragment;

public final class RunIfAddedRunnable implements Runnable
{
    public final Fragment fragment;
    public final Runnable action;

    public RunIfAddedRunnable(Fragment fragment, Runnable action)
    {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void run()
    {
        if(fragment.isAdded())
        {
            action.run();
        }
    }
}
