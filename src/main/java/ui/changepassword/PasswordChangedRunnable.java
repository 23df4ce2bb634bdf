package ui.changepassword;

import com.evnenix.data.ChangedPasswordData;

/**
 * An internal class that is to be run if the "password changed" has been received
 */

public class PasswordChangedRunnable implements Runnable
{
	public final ChangePasswordFragment.PasswordChangeCallbacks owner; //The callbacks that created this
	public final ChangedPasswordData data; //The data to send into the listener
	
	public PasswordChangedRunnable(ChangePasswordFragment.PasswordChangeCallbacks owner, ChangedPasswordData data)
	{
		this.owner = owner;
		this.data = data;
	}
	
	
	/**
	 * The fragment may be gone by the time this runs, so isAdded is checked before the button and
	 * listener are used.
	 */
	@Override
	public void run()
	{
		//Check whether the fragment is still added
		if (owner.fragment.isAdded())
		{
			//Re-enable the positive button
			ChangePasswordFragment.getPositiveButton(owner.fragment).setEnabled(true);
			//Deliver the changed password data to the listener
			if (ChangePasswordFragment.getListener(owner.fragment) != null)
				ChangePasswordFragment.getListener(owner.fragment).onPasswordChanged(data);
		}
	}
	
}
