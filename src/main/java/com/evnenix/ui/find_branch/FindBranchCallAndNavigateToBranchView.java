/*
 * A compound view with a call frame and a navigate frame for one branch. The layout is inflated on
 * the first call to setBranchPhoneNumber, not in the constructors, which only store the context.
 * Clicks use the stored callback as a BranchFinderFragment.BranchClickListener. The call frame
 * dials the main phone of that listener's branch through its fragment, and the navigate frame
 * passes the branch's latitude and longitude to ViewUtils.navigateTo.
 */
package com.evnenix.ui.find_branch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.intent.ViewUtils;

import app.branch.finder.BranchFinderFragment;

import com.evnenix.R;

public class FindBranchCallAndNavigateToBranchView extends RelativeLayout implements View.OnClickListener
{
	public Context									context;
	public View									contentView;
	public String									branchPhoneNumber;
	/**
	 * onClick casts this to BranchFinderFragment.BranchClickListener, so it must be of that type.
	 */
	public BranchActionCallback					clickListener;



	public void setBranchPhoneNumber(String branchPhoneNumber)
	{
		this.branchPhoneNumber = branchPhoneNumber;


		// Skipped in the layout editor preview, where nothing is inflated.
		if(!isInEditMode())
		{
			// Inflated once, on the first call; later calls only refresh the text and the frame
			// listeners.
			if (contentView == null)
			{
				LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				contentView = inflater.inflate(R.layout.find_branch_call_and_navigate_branch_layout, this, true);
			}



			TextView phoneText = (TextView) contentView.findViewById(R.id.inPhone);
			// The number is shown inside the brackets_wrap format string.
			phoneText.setText(context.getString(R.string.brackets_wrap, this.branchPhoneNumber));

			contentView.findViewById(R.id.callBranchPhoneFrame).setOnClickListener(this);
			contentView.findViewById(R.id.navigateToBranchFrame).setOnClickListener(this);

		}
	}




	@Override
	public void onClick(View clickedView)
	{
		switch (clickedView.getId())
		{
			case R.id.callBranchPhoneFrame:
				if (clickListener != null)
				{
					// The number dialed is the listener branch's main phone, not
					// branchPhoneNumber; a callback of any other BranchActionCallback type makes
					// this cast throw.
					BranchFinderFragment.BranchClickListener listener = (BranchFinderFragment.BranchClickListener)clickListener;
					String phoneNumber = listener.branch.getMainPhone();
					listener.fragment.callPhoneNumber(phoneNumber);
				}

				break;

			case R.id.navigateToBranchFrame:
				if (clickListener != null){

					BranchFinderFragment.BranchClickListener listener = (BranchFinderFragment.BranchClickListener)clickListener;
					// Navigation runs from the listener fragment's activity to the branch's
					// coordinates.
					ViewUtils.navigateTo(listener.fragment.getActivity(),listener.branch.getLatitude(),listener.branch.getLongitude());
				}

				break;
		}
	}

	public FindBranchCallAndNavigateToBranchView(Context context)
	{
		super(context);
		this.context = context;
	}

	public FindBranchCallAndNavigateToBranchView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
	}

	public FindBranchCallAndNavigateToBranchView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		this.context = context;
	}

	/**
	 * An overload taking a BranchActionCallback; it does not replace View.setOnClickListener, and
	 * the frames' own listeners are set in setBranchPhoneNumber.
	 */
	public void setOnClickListener(BranchActionCallback callback)
	{
		this.clickListener = callback;
	}


	/**
	 * Declares no methods; onClick casts the object to BranchFinderFragment.BranchClickListener to
	 * reach the branch and fragment.
	 */
	public interface BranchActionCallback
	{
	}

}
