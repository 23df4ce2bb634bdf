package ui.changepassword;

import app.network.result.NetworkResult;

/**
 * An internal class that is to be run if the "password change failed" has been received
 */

public class PasswordChangeFailedRunnable implements Runnable
{
	public final ChangePasswordFragment.PasswordChangeCallbacks owner; //The callbacks that created this
	public final NetworkResult response; //The network response
	
	
	public PasswordChangeFailedRunnable(ChangePasswordFragment.PasswordChangeCallbacks owner,
	 NetworkResult response )
	{
		this.owner = owner;
		this.response = response;
	}
	
	
	/**
	 * The fragment may have been removed after the request went out, so isAdded guards the button
	 * and listener access.
	 */
	@Override
	public void run()
	{
		//Check whether the fragment is still added
		if (owner.fragment.isAdded())
		{
			//Re-enable the submit button
			ChangePasswordFragment.getSubmitButton(owner.fragment).setEnabled(true);
			//Deliver the failed password data to the listener
			if (ChangePasswordFragment.getListener(owner.fragment) != null)
				ChangePasswordFragment.getListener(owner.fragment).onPasswordChangeFailed(response);
		}
	}
	
}
