/*
 * Hosts a horizontal carousel of caller-built views, along with a date line, an optional
 * data-delay line and a disclosure link, all inflated from one layout. XML attribute index 0
 * decides whether the delay line shows, and the date line becomes visible once setDate is called.
 * The static countItems caps how many items a carousel shows at 10 and keeps the last quotation
 * total in a static field shared by every instance.
 */
package com.evnenix.ui.home_screen;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.home.cards.CarouselAccessibilityDelegate;

import com.evnenix.R;
import com.evnenix.data.MarketQuotationsData;
import com.evnenix.ui.entrance.CenteredHorizontalView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;
import java.util.List;

public class HomeScreenCarousel extends FrameLayout
{


	/**
	 * Shared by every instance. It is written only when countItems sees a quotation-entity list,
	 * so after a plain list it still holds the previous total.
	 */
	public static int itemCount;
	public CenteredHorizontalView carousel;
	public FibiFontTextView disclosureLink;
	public FibiFontTextView dataDelay;
	public FibiFontTextView dateText;

	public HomeScreenCarousel(Context context)
	{
		this(context, null, 0);
	}

	public HomeScreenCarousel(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public HomeScreenCarousel(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rootView = layoutInflater.inflate(R.layout.home_screen_carousel_layout, null);
		addView(rootView);

		carousel = rootView.findViewById(R.id.carousel);
		disclosureLink = rootView.findViewById(R.id.disclosureLink);
		dataDelay = rootView.findViewById(R.id.dataDelay);
		dateText = rootView.findViewById(R.id.dateText);

		// The delay line defaults to hidden, so it stays GONE without attrs or without the
		// attribute.
		boolean delaySecond = false;
		if (attrs != null)
		{
			TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HomeScreenCarousel);
			delaySecond = typedArray.getBoolean(0, delaySecond);
			typedArray.recycle();
		}
		dataDelay.setVisibility(delaySecond ? View.VISIBLE : View.GONE);
		// The delegate receives both this carousel and the inflated root so it can describe the
		// carousel when the disclosure link is reached by accessibility services.
		disclosureLink.setAccessibilityDelegate(new CarouselAccessibilityDelegate(this, rootView));

	}

	/**
	 * Example: three entities with 4, 5 and 6 quotations give an itemCount of 15 and a return of
	 * 10. A plain list of 7 returns 7, and an empty list takes the else branch and returns 0. Only
	 * the first element is type-checked; the cast then treats the whole list as entities. A null
	 * list throws on size().
	 */
	public static int countItems(List items)
	{
		if (items.size() > 0 && items.get(0) instanceof MarketQuotationsData.MarketQuotationsEntity)
		{
			itemCount = 0;
			for (MarketQuotationsData.MarketQuotationsEntity entity : ((List<MarketQuotationsData.MarketQuotationsEntity>)items))
			{
				itemCount += entity.getQuotations().size();
			}
			return Math.min(itemCount, 10);
		}
		else
		{
			return Math.min(10, items.size());
		}
	}

	public void setCarouselViews(ArrayList<View> carouselViews)
	{
		carousel.setViews(carouselViews);
	}

	public void setDate(String date)
	{
		Resources resources = getContext().getResources();
		// The date is passed as a format argument to the resource string, whereas HomeScreenCard
		// appends it after a space.
		String dateLabel = resources.getString(R.string.home_screen_for_date, date);
		this.dateText.setText(dateLabel);
		this.dateText.setVisibility(View.VISIBLE);
	}

	public void setDisclosureLinkClickListener(View.OnClickListener listener)
	{
		disclosureLink.setOnClickListener(listener);
	}

	public void setDisclosureLinkVisibility(int visibility)
	{
		disclosureLink.setVisibility(visibility);
	}
}
