/*
 * A compound view that shows a branch phone number and reports taps on its call frame.
 * setBranchPhoneNumber stores the number and inflates the layout on the first call, and later
 * calls only update the bracketed text and the click listener. A tap passes the stored number to
 * the OnCallClickListener, if one is set.
 */
package com.evnenix.ui.find_branch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnenix.R;

public class FindBranchCallToBranchView extends RelativeLayout implements View.OnClickListener
{
	public Context									context;
	public View									contentView;
	public String									branchPhoneNumber;
	public OnCallClickListener						clickListener;


	public void setBranchPhoneNumber(String branchPhoneNumber)
	{
		this.branchPhoneNumber = branchPhoneNumber;


		// Skipped in the layout editor preview, so nothing is inflated there.
		if(!isInEditMode())
		{
			// Inflated only once; repeated calls reuse contentView instead of adding another copy
			// of the layout.
			if (contentView == null)
			{
				LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				contentView = inflater.inflate(R.layout.find_branch_call_branch_layout, this, true);
			}



			TextView phoneText = (TextView) contentView.findViewById(R.id.inPhone);
			phoneText.setText(context.getString(R.string.brackets_wrap, this.branchPhoneNumber));

			((LinearLayout) contentView.findViewById(R.id.callBranchPhoneFrame)).setOnClickListener(this);

		}
	}



	@Override
	public void onClick(View clickedView)
	{
		switch (clickedView.getId())
		{
			case R.id.callBranchPhoneFrame:
				if(clickListener != null)
				{

					// The number passed on is the one last given to setBranchPhoneNumber.
					clickListener.onCallItemClicked(branchPhoneNumber);

				}
				break;
		}
	}

	/**
	 * The constructors only store the context; nothing is inflated until setBranchPhoneNumber is
	 * called.
	 */
	public FindBranchCallToBranchView(Context context)
	{
		super(context);
		this.context = context;

	}

	public FindBranchCallToBranchView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;

	}

	public FindBranchCallToBranchView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		this.context = context;

	}

	public void setOnCallClickListener(OnCallClickListener listener)
	{
		this.clickListener = listener;
	}




	/**
	 * Package-private, so only classes in this package can implement it.
	 */
	interface OnCallClickListener
	{
		void onCallItemClicked(String phoneNumber);
	}

}
