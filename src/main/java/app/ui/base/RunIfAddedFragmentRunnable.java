package app.ui.base;

import androidx.fragment.app.Fragment;

public final class RunIfAddedFragmentRunnable implements Runnable
{
    public final Fragment fragment;
    public final Runnable action;

    public RunIfAddedFragmentRunnable(Fragment fragment, Runnable action)
    {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void run()
    {
        // Make sure the fragment is still added at the time the callback would be fired
        if(fragment.isAdded())
        {
            action.run();
        }
    }
}
