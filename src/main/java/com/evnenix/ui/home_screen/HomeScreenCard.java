/*
 * Builds a card view by inflating a shared layout into this LinearLayout and looking up its icon,
 * title, sub-title, note and amount children. When the card comes from XML, it also fills the icon
 * and texts from the HomeScreenCard styleable attributes. Callers reach the children through the
 * public fields or getters, and fill the note through setNoteDate.
 */
package com.evnenix.ui.home_screen;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class HomeScreenCard extends LinearLayout
{

	public AmountTextView amountView;
	public ImageView icon;
	public FibiFontTextView subTitle;
	public FibiFontTextView title;
	public FibiFontTextView noteView;

	public HomeScreenCard(Context context)
	{
		this(context, null, 0);
	}

	public HomeScreenCard(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public HomeScreenCard(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent means the layout's own root layout_ attributes are not
		// applied; the inflated root is then added as a child of this card.
		View rootView = layoutInflater.inflate(R.layout.home_screen_shared_layout, null);
		addView(rootView);

		icon = rootView.findViewById(R.id.icon);
		title = rootView.findViewById(com.ts.sdk.R.id.title);
		subTitle = rootView.findViewById(com.evnenix.nativeapp.R.id.subTitle);
		noteView = rootView.findViewById(R.id.note);
		amountView = rootView.findViewById(R.id.amount);

		// Attributes are read only when inflated from XML; the code-only constructor passes null
		// attrs, so the children keep what the layout defines.
		if (attrs != null)
		{
			// Styleable indices: 0 = icon, 1 = sub title, 2 = title
			TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HomeScreenCard);
			icon.setImageDrawable(typedArray.getDrawable(0));
			title.setText(typedArray.getString(2));
			subTitle.setText(typedArray.getString(1));
			typedArray.recycle();
		}

	}

	public AmountTextView getAmountView()
	{
		return amountView;
	}

	public ImageView getIconView()
	{
		return icon;
	}

	public FibiFontTextView getSubTitleView()
	{
		return subTitle;
	}

	public FibiFontTextView getTitleView()
	{
		return title;
	}

	public void setNoteDate(String date)
	{
		Resources resources = getContext().getResources();
		// The note is the localized label, one space, then the caller's date text unchanged. The
		// view is made visible on every call, whatever visibility the layout gave it.
		String note = resources.getString(R.string.credit_card_for_date) + " " + date;
		noteView.setText(note);
		noteView.setVisibility(View.VISIBLE);
	}
}
