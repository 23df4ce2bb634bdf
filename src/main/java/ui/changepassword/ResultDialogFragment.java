package ui.changepassword;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.intent.ViewUtils;

import app.dialog.SimpleDialogFragment;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

/**
 * This is the dialog that presents the user with the result of the password change
 */

public class ResultDialogFragment extends SimpleDialogFragment
{
	public boolean succeeded; //Whether the password change was successful
	public ResultDialogListener listener; //The listener that triggers the activity to take action
	
	
	/**
	 * This is called when any view is clicked that belongs to the class
	 * 
	 * @param  v: the view that was clicked
	 */
	
	@Override
	public void onClick(View v)
	{
		//Discern between the views
		switch (v.getId())
		{
			// Both buttons behave the same. After a failure the dialog goes back through
			// onBackPressed. After a success, the listener is notified if the activity implements
			// it.
			case R.id.closeDialogButton:
			case R.id.dialogButton:
			{
				//Init the deliverance
				if (!succeeded) getActivity().onBackPressed();
				else if (listener != null) listener.onDialogButtonClicked();
				break;
			}
		}
	}
	
	
	/**
	 * Gives the fragment its init
	 */
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		//Get whether the password was successfully changed
		Bundle args = getArguments();
		if (args != null)
		{
			// Without arguments, succeeded stays false, so a click goes back.
			succeeded = args.getBoolean("isSucceeded");
		}
	}


	/**
	 * Creates a new instance of the password dialog fragment
	 * 
	 * @param  bitmapPath:   the bitmap argument of the dialog
	 * @param  message:      the message inscribed in the dialog
	 * @param  title:        the title inscribed in the dialog
	 * @param  buttonText:   the dialog action button
	 * @param  isSucceeded:  whether the password change was successful
	 * @return the newly spawned dialog
	 */
	
	public static ResultDialogFragment newInstance(String bitmapPath, String message, String title,
	 String buttonText, boolean isSucceeded)
	{
		ResultDialogFragment fragment = new ResultDialogFragment();
		// "isSucceeded" below must match the key read in onCreate.
		android.os.Bundle args = ViewUtils.bundleTwoStrings("bitmap", bitmapPath, "message", message);
		args.putString("title", title);
		args.putString("buttonText", buttonText);
		args.putBoolean("isSucceeded", isSucceeded);
		fragment.setArguments(args);
		return fragment;
	}
	
	
	@Override
	public void setupContent()
	{
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View rootView = inflater.inflate(R.layout.simple_dialog_fragment, centerLayout);
		//Set the text
		FibiFontTextView dialogTextView = (FibiFontTextView)rootView.findViewById(R.id.dialogTextView);
		dialogTextView.setText(message);
	}
	
	
	/**
	 * Gives the fragment the context
	 * 
	 * @param  activity: the new activity
	 */
	
	@Override
	public void onAttach(Activity activity)
	{
		try
		{
			// If the activity does not implement ResultDialogListener, listener stays null and
			// clicks after a success do nothing.
			listener = (ResultDialogListener)activity;
		}
		catch (ClassCastException e)
		{
			e.printStackTrace();
		}
		super.onAttach(activity);
	}
	
	
	/**
	 * An interface containing the result dialog listener methods
	 */
	
	public interface ResultDialogListener { void onDialogButtonClicked(); }
		
}
