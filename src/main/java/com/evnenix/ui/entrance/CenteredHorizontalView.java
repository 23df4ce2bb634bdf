/*
 * A horizontal carousel that keeps its items in one inflated LinearLayout and snaps the scroll to
 * precomputed stop positions when scrolling stops. With autoCenter the stops are multiples of the
 * viewport width, recomputed in onMeasure; with shouldCenterItem they are recomputed in
 * onGlobalLayout, once children have real widths, so each item's center meets the viewport center.
 * onScrollStopped animates scrollX to the nearer of the two stops around scrollPosition; otherwise
 * it notifies the listener.
 */
package com.evnenix.ui.entrance;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import app.entrance.ZalreVikRatesCarousel;
import app.entrance.CenteredAnimationEndListener;
import app.ui.scrolling.ObservableHorizontalScrollView;

import com.evnenix.R;

import java.util.ArrayList;

public class CenteredHorizontalView extends ObservableHorizontalScrollView implements ObservableHorizontalScrollView.HorizontalScrollListener, ViewTreeObserver.OnGlobalLayoutListener {

	public interface ScrollListener {}
	public LinearLayout listContainer;
	public int viewportWidth;
	public boolean animating = false;
	public boolean autoCenter;
	public boolean shouldCenterItem;
	public int[] stopPositions = new int[0];
	public int scrollPosition;
	public CenteredHorizontalView.ScrollListener listener;
	public boolean isRtl = false;

	public CenteredHorizontalView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		// Attributes are read before initView because initView uses shouldCenterItem and isRtl;
		// the one-argument constructor skips this, leaving shouldCenterItem false so edge padding
		// is applied.
		readAttributes(context, attrs);
		initView();
	}

	public CenteredHorizontalView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
		initView();
	}

	public CenteredHorizontalView(final Context context) {
		super(context);
		initView();
	}

	@Override
	public void onScrollStopped(final ObservableHorizontalScrollView view, final int x, final int y) {
		scrollPosition = view.getScrollX();
		animating = false; // we stopped moving so this has to have finished... and haven't re-animated yet
		// Snapping needs stops and either more than two items, or autoCenter with more than one
		// item.
		if (stopPositions != null && stopPositions.length > 0 && (listContainer.getChildCount() > 2 || autoCenter && listContainer.getChildCount() > 1)) {
			
			int index = getNextStopIndex();
			int xDestination;
			
			// Ties go to the later stop. Example: stops 0, 400, 800 and scrollPosition 500 give
			// index 2; 800 is 300 away and 400 is 100 away, so 400 wins.
			if (Math.abs(stopPositions[index] - scrollPosition) <= Math.abs(stopPositions[index - 1] - scrollPosition)) { 
				xDestination = stopPositions[index];
			} else {
				xDestination = stopPositions[index - 1];
			}

			String messageToPrint = "***************** DEBUG xDestination = "+xDestination;

			if (!animating) {
				// Animates the scrollX property from the stopped offset to the chosen stop over
				// 200 ms; CenteredAnimationEndListener is given the destination.
				final ObjectAnimator translate = ObjectAnimator.ofInt(this, "scrollX", scrollPosition, xDestination);
				translate.setDuration(200);
				translate.start();
				translate.addListener(new CenteredAnimationEndListener(this, xDestination));
			}
		} else {
			// The listener is cast to ZalreVikRatesCarousel.BannerNavigationTracker, so any other
			// ScrollListener implementation would throw here.
			if (listener != null) {
				((ZalreVikRatesCarousel.BannerNavigationTracker) listener).onNextBanner();
			}
		}
	}

	private void initView() {
		setOnScrollListener(this);

		final View view = HorizontalScrollView.inflate(getContext(), R.layout.centered_horizontal_layout, null);

		listContainer = (LinearLayout) view.findViewById(R.id.layoutContainer);
		// Padding is decided once here, so later calls to setShouldCenterItem do not change it.
		if (!shouldCenterItem) {
			int size = (int) getContext().getResources().getDimension(R.dimen.carousel_horizontal_margin);
			listContainer.setPadding(size, 0, size, 0);
		}
		
		// Add the content view
		addView(view);
		if (isRtl) {

			listContainer.setLayoutDirection(LAYOUT_DIRECTION_RTL);
		}
		scrollPosition = 0;
		setScrollX(scrollPosition);
	}

	/**
	 * Places one stop per child at multiples of viewportWidth, e.g. width 400 with three children
	 * gives 0, 400, 800; it also resets the scroll to 0.
	 */
	public final void computeStopPositions() {
		scrollPosition = 0;
		setScrollX(scrollPosition);

		int childCount = listContainer.getChildCount();		
		stopPositions = new int[childCount];
		if (childCount > 0) {
			int current = 0;
			for (int i = 0; i < childCount; i++) {
				stopPositions[i] = current;
				current += viewportWidth;
			} 
		}
	}

	public void readAttributes(Context context, AttributeSet attrs) {
		if (attrs != null) {
			final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CenteredHorizontalView);

			// Styleable indices: 0 is autoCenter (default false), 1 is isRtl (default false), 2 is
			// shouldCenterItem (default true).
			autoCenter = a.getBoolean(0, false);
			shouldCenterItem = a.getBoolean(2, true);
			isRtl = a.getBoolean(1, false);

			a.recycle();
		}
	}

	@Override
	public void onScrolled(final ObservableHorizontalScrollView view, final int x, final int y, final int oldx, final int oldy) {

	}

	public void addViewsWithParams(final ArrayList<View> views, final LinearLayout.LayoutParams lp) {
		scrollPosition = 0;
		setScrollX(scrollPosition);

		setViewsFocusable(views, true);

		listContainer.removeAllViews();
		if (views.size() == 0) {
			return;
		}
		for (View view : views) {
			listContainer.addView(view, lp);
		}

		if (views.size() > 1) {
			// A global layout listener is needed only with two or more items, because
			// onGlobalLayout reads the first two children's widths.
			listContainer.getViewTreeObserver().addOnGlobalLayoutListener(this);
		}
		if (autoCenter) {
			computeStopPositions();
		}
	}

	public final void setViewsFocusable(final ArrayList<View> views, final boolean focusable) {
		for (View view : views) {
			view.setFocusable(focusable);
		}
	}

	public int getContainerWidth() {
		return listContainer.getWidth();
	}

	/**
	 * Returns the first stop above scrollPosition, or the last index if none is; e.g. stops 0,
	 * 400, 800 with scroll 400 return 2.
	 */
	public int getNextStopIndex() {
		int i = 0;
		while ((i + 1 < stopPositions.length) && (stopPositions[i] <= scrollPosition)) {
			i++;
		}
		return i;
	}

	/**
	 * Mirror of getNextStopIndex: the last stop below scrollPosition, or index 0 if none is.
	 */
	public int getPrevStopIndex() {
		int i = stopPositions.length - 1;
		while ((i - 1 >= 0) && (stopPositions[i] >= scrollPosition)) {
			i--;
		}
		return i;
	}

	@Override
	public void onGlobalLayout() {
        boolean autoCenterL;
		/**
		 * we call this when we are sure that the views in the list have been added (therefore at least a partial width)
		 */
		if (listContainer.getChildAt(0).getWidth() == 0) { // can't measure yet
			// A zero first-child width means layout has not sized the items yet; returning keeps
			// the listener registered for the next pass.
			return;
		}

		int count = listContainer.getChildCount();

		viewportWidth = getWidth();

		autoCenterL = autoCenter;

		if (shouldCenterItem) {
			stopPositions = new int[count];
			// The first stop centers item 1; each later stop adds half the current and half the
			// next width. Example: 300-wide items in a 400 viewport give 300 + 150 - 200 = 250,
			// then 550, 850; stopPositions[0] stays 0.
			int nextDestination = listContainer.getChildAt(0).getWidth() + listContainer.getChildAt(1).getWidth() / 2 - viewportWidth / 2;
			for (int i = 1; i < count;) {
				stopPositions[i] = nextDestination;
				nextDestination += listContainer.getChildAt(i).getWidth() / 2;
				i++; 
				if (i < count) {
					nextDestination += listContainer.getChildAt(i).getWidth() / 2; // only if this is not the final item
				}
			}
		}

		final int sdkVersion = Build.VERSION.SDK_INT;
		// Removed once positions are known, so later layout passes keep them.
		listContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
	}

	/**
	 * override to figure out the actual size of the width and height
	 * 
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);

		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(width, height);
		int count = listContainer.getChildCount();
		// With autoCenter every child is sized to the full viewport so width-multiple stops match
		// item edges; computeStopPositions also resets the scroll on each such measure.
		if (width > 0 && listContainer.getChildCount() > 0) {
			viewportWidth = width;
			if (autoCenter) {
				for (int i = 0; i < count; i++) {
					listContainer.getChildAt(i).setLayoutParams(p);
				}
				computeStopPositions();
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Set the listener that is notified when a scroll stops without snapping to a stop position.
	 * 
	 * @param l
	 *            - the scroll listener
	 */
	public void setCenteredHorizontalViewListener(final CenteredHorizontalView.ScrollListener l) {
		listener = l;
	}

	public void setListVisibility(final int visibility) {
		if (listContainer != null) {
			listContainer.setVisibility(visibility);
		}
	}

	public void setShouldCenterItem(boolean shouldCenteredItem) {
		this.shouldCenterItem = shouldCenteredItem;
	}

	/**
	 * An empty list returns before stops are recomputed, so the previous stopPositions stay in
	 * place.
	 */
	public void setViews(final ArrayList<View> views) {
		listContainer.removeAllViews();
		setViewsFocusable(views, true);

		scrollPosition = 0;
		setScrollX(scrollPosition);
		if (views.size() == 0) { // no recalculations etc
			return;
		}

		for (View view : views) {
			listContainer.addView(view);
		}

		if (views.size() > 1) {
			listContainer.getViewTreeObserver().addOnGlobalLayoutListener(this);
		}
		if (autoCenter) {
			computeStopPositions();
		}
	}
}
