package com.evnenix.ui.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.recyclerview.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;
import app.navigation.AmountFormatter;

import java.util.ArrayList;

/**
 * This class contains and controls a {@link RecyclerView} for it to act as
 * a horizontal wheel picker.
 */
public class WheelPickerView extends RecyclerView implements ViewTreeObserver.OnGlobalLayoutListener
{
	public ArrayList<Integer> values;
	/**
	 * values holds every cell in list order. Spacer cells, stepped by interval past the rounded
	 * range at both ends, let the first and last real values reach the centre.
	 */
	public int rangeStart ,rangeEnd, roundedMin, roundedMax, interval, mainInterval, minSpacerCount, startSpacerCount, endSpacerCount, numOfItemsToShow, cellWidth, selectedValue;

	public WheelPickerValueListener valueListener;
	public ValueAdapter adapter;
	public int viewWidth;
	public int initialValue = 0;

	public interface WheelPickerValueListener
	{
		void onValueSelected(int value);
	}

	public WheelPickerView(Context context) {
		super(context);
		init();
	}

	public WheelPickerView(Context context, @Nullable AttributeSet attrs)
	{
		// Passes recyclerViewStyle as the default style attribute, like RecyclerView's own
		// two-argument constructor.
		super(context, attrs, R.attr.recyclerViewStyle);
		readAttributes(context, attrs);
		init();
	}

	public WheelPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		readAttributes(context, attrs);
		init();
	}

	/**
	 * Method to read xml attributes of the view and assign them
	 * @param context Current view's context
	 * @param attrs The custom attributes
	 */
	public void readAttributes(Context context, @Nullable AttributeSet attrs) {
		if (attrs != null) {
			// interval and mainInterval must be read before setNumOfItemsToShow, which divides by
			// them. Defaults are 100, 1000 and 5.
			TypedArray array = getContext().obtainStyledAttributes(attrs, com.evnenix.R.styleable.WheelPickerView);
			interval = array.getInt(0, 100);
			mainInterval = array.getInt(1, 1000);
			setNumOfItemsToShow(array.getInt(2, 5));
			array.recycle();
		}
	}

	/**
	 * Setter for the number of items to show in a whole screen with edges cut.
	 * @param numOfItems The number of items
	 */
	private void setNumOfItemsToShow(int numOfItems) {
		// When labels are spaced wider than cells, numOfItems counts labelled steps. For example,
		// 5, 100 and 1000 give 5 * (10 - 1) = 45 cells. minSpacerCount is the cells left of
		// centre: 45 gives 22, and an even 4 gives 1.
		if(mainInterval > interval)
			numOfItemsToShow = numOfItems * (mainInterval / interval - 1);
		else
			numOfItemsToShow = numOfItems;
		minSpacerCount = (numOfItemsToShow - 1) / 2;
	}

	private void setInterval(int interval) {
		this.interval = interval;
	}

	private void setMainInterval(int mainInterval) {
		this.mainInterval = mainInterval;
	}

	private void setMinNumOfSpacerCells(int minSpacerCount) {
		this.minSpacerCount = minSpacerCount;
	}

	/**
	 * Configuration of the picker. This is needed to be set before calling instantiating the
	 * picker with a range.
	 * @param numOfItems The number of items to show for one full view of the wheel. If this number isn't odd
	 *                   it automatically reduces it to the next odd number.
	 * @param subInterval The difference between any two consecutive items based on there numerical value
	 * @param primeInterval The amount of difference needed to show the numerical value of the item on the screen
	 */
	public void configure(int numOfItems, int subInterval, int primeInterval)
	{
		interval = subInterval;
		mainInterval = primeInterval;
		setNumOfItemsToShow(numOfItems);
	}

	/**
	 * Configuration of the picker. This is needed to be set before calling instantiating the
	 * picker with a range. This method is used when the number of items
	 * to show without taking into account the space occupies by the main value is needed
	 * @param numOfItems The number of items to show for full view of the wheel. If this number isn't odd
	 *                   it automatically reduces it to the next odd number.
	 * @param interval The difference between any two consecutive items based on there numerical value
	 */
	public void configureSimple(int numOfItems, int interval)
	{
		configure(numOfItems, interval, interval);
	}

	/**
	 * Instantiates the picker with a range to wheel on. The {@link RecyclerView}'s instantiation
	 * begins upon calling the method.
	 * @param start The lower limit of the range to show
	 * @param end The upper limit of the range to show
	 * @param initial The initial value of the picker
	 */
	public void setRange(int start, int end, int initial) {
		this.rangeStart = start;
		this.rangeEnd = end;
		this.initialValue = initial;
		// Rounds the start up and the end down to multiples of interval. For example, start 150
		// and end 980 with interval 100 give 200 and 900.
		roundedMin = start % interval == 0 ? start : interval * (start / interval + 1);
		roundedMax = end % interval == 0 ? end : interval * (end / interval);
		// A rounded bound gets one extra spacer. With minSpacerCount 2, both counts become 3, and
		// values run from -100 to 1200 in 14 entries.
		startSpacerCount = minSpacerCount + (start != roundedMin ? 1 : 0);
		endSpacerCount = minSpacerCount + (end != roundedMax ? 1 : 0);
		values = new ArrayList<>();
		for (int i = roundedMin - startSpacerCount * interval; i <= roundedMax + endSpacerCount * interval; i += interval)
		{
			values.add(i);
		}
		adapter = new ValueAdapter();
		setAdapter(adapter);
		// Cell width needs the measured width, so sizing waits for onGlobalLayout.
		getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	/**
	 * Sets a {@code LinearLayoutManager} to connect the list with the adapter and then
	 * attaches the snapping scroll behaviour.
	 */
	public final void init()
	{
		setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
		setClipChildren(false);
		new androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(this);
	}

	@Override
	public void onGlobalLayout() {
		// Waits for an adapter, values and a nonzero width. The listener is removed after the
		// first pass, so this runs once per setRange.
		if (adapter != null && !values.isEmpty() && getWidth() != 0) {
			viewWidth = getWidth();
			// Cell width rounded up so the visible items fill the whole view
			cellWidth = viewWidth / numOfItemsToShow + ((float) viewWidth / numOfItemsToShow > viewWidth / numOfItemsToShow ? 1 : 0);
			adapter.itemWidth = cellWidth;
			LinearLayoutManager layoutManager = getLayoutManager();
			// Children already laid out are resized in place. notifyDataSetChanged then rebinds
			// every cell with itemWidth.
			for (int i = layoutManager.findFirstVisibleItemPosition(); i <= layoutManager.findLastVisibleItemPosition(); i++) {
				View child = layoutManager.findViewByPosition(i);
				ViewGroup.LayoutParams params = child.getLayoutParams();
				params.width = cellWidth;
			}
			adapter.notifyDataSetChanged();
			// initialValue is a value, converted to a position by scrollToPosition.
			scrollToPosition(initialValue, false);
			getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}
	}

	@Override
	public LinearLayoutManager getLayoutManager()
	{
		return (LinearLayoutManager) super.getLayoutManager();
	}

	/**
	 * Scrolls to a position closest to the given value and updates the value.
	 *
	 * @param position The value to scroll to
	 * @param animate When true, it animates the scroll
	 * @return indicating if the value is in the range and therefore accurate
	 */
	public final boolean scrollToPosition(int position, boolean animate)
	{
		// Before the first layout nothing can scroll, so the method reports in range.
		if (cellWidth == 0) return true;
		// The requested value is recorded even when out of range; only the scroll target is
		// clamped.
		selectedValue = position;
		boolean inRange = true;
		int pos = 0;
		int offset = 0;
		if (position < rangeStart)
		{
			pos = 0;
			position = rangeStart;
			inRange = false;
		}
		else if (position > rangeEnd)
		{
			pos = values.size() + 1;
			position = rangeEnd;
			inRange = false;
		}
		// pos is the first visible cell, and the centred cell is minSpacerCount further. For
		// example, value 450, roundedMin 200, spacers 3 and 2, cellWidth 23: pos = 4 - 2 + 1 = 3,
		// offset = -11, and the centre is values[5] = 400, half a cell short of 500.
		if (roundedMax - roundedMin != 0)
		{
			pos = (position / interval) - (roundedMin / interval) + (startSpacerCount - minSpacerCount);
			offset = (int) ((((float) (position % interval)) / interval) * cellWidth);
			offset = -offset;
		}

		if(animate) {
			animateScroll(pos, offset);
		} else {
			getLayoutManager().scrollToPositionWithOffset(pos, offset);
		}
		return inRange;
	}

	/**
	 * A listener to the scroll state changes. Used for padding each wheel pick value correctly
	 * and adjust the scrolling to minimising the user's need to aim the intervals
	 * @param state the new scroll state
	 */
	@Override
	public void onScrollStateChanged(int state) {
		if (state == SCROLL_STATE_IDLE) {
			LinearLayoutManager layoutManager = getLayoutManager();
			int post;
			// post is the index of roundedMax in values; with the example above, (900 - 200) / 100
			// + 3 = 10.
			if(getLayoutManager().findLastVisibleItemPosition() == getLayoutManager().getItemCount() - 1 && minSpacerCount < endSpacerCount)
			{
				post = (roundedMax - roundedMin) / interval + startSpacerCount;
				selectedValue = values.get(post);
				animateScroll(post - minSpacerCount, 0);
			}
			else if(getLayoutManager().findFirstVisibleItemPosition() == 0 && minSpacerCount < startSpacerCount) {
				post = startSpacerCount;
				selectedValue = values.get(post);
				animateScroll(post - minSpacerCount, 0);
			}
			else
			{
				// The centred cell is minSpacerCount past the first visible one.
				post = layoutManager.findFirstVisibleItemPosition() + minSpacerCount;
				selectedValue = values.get(post);
			}

			// The listener fires on every transition to idle, even when the value did not change.
			if (valueListener != null)
				valueListener.onValueSelected(selectedValue);
		}
	}

	/**
	 * Returns the current value selected for the picker
	 * @return the integer value selected
	 */
	public int getSelectedValue()
	{
		return selectedValue;
	}

	/**
	 * Scrolls to the given value on the picker smoothly
	 *
	 * @param value The value to scroll to
	 * @return boolean. Returns true if the selected value is currently in the visible range
	 */
	public boolean smoothScrollToValue(int value)
	{
		return scrollToPosition(value, true);
	}

	/**
	 * Scrolls to a given position. This is used for animating the scrolling effect only.
	 * @param position The position to scroll to
	 * @param offset The offset to scroll into. This is used for correct scrolling of the position.
	 */
	public final void animateScroll(int position, int offset) {
		new ScrollAnimator(position, offset).start();
	}

	public void setWheelPickerValueListener(WheelPickerValueListener valueListener)
	{
		this.valueListener = valueListener;
	}

	/**
	 * A class specifically for the animating the scroll effect of the wheel picker.
	 * The scrolling effect lasts for 10% of the initial scroll's length
	 */
	private class ScrollAnimator
	{
		/**
		 * Field initialisers run at construction, so startOffset is the first visible position
		 * when the animator is created.
		 */
		public LinearLayoutManager layoutManager = getLayoutManager();
		public int startOffset = layoutManager.findFirstVisibleItemPosition();
		public int targetIndex, offset;

		/**
		 * Initialises the scroller with the target position and offset on.
		 * @param targetIndex the position to focus on when the scrolling finishes the animation
		 * @param offset the pixel offset from the position
		 */
		public ScrollAnimator(int targetIndex, int offset)
		{
			this.targetIndex = targetIndex;
			this.offset = offset;
		}

		/**
		 * Computes the pixels to scroll until the adapter's item is targeted. Then inititialises
		 * a ObjectAnimator to interpolate the initial offset position to the final one.
		 */
		public void start()
		{
			// Scroll is counted in whole cells from the list start, and the first cell's partial
			// offset is ignored. Duration is 0.1 ms per pixel, so 460 px takes 46 ms.
			int currentScroll = startOffset * getCellWidth(WheelPickerView.this);
			int targetScroll = targetIndex * getCellWidth(WheelPickerView.this) - offset;
			int pixelDistance = Math.abs(targetScroll - currentScroll);

			// ObjectAnimator finds setScrollOffset by reflection from the name "scrollOffset".
			// @Keep stops shrinking from removing or renaming it.
			ObjectAnimator viewAnimator = ObjectAnimator.ofInt(this, "scrollOffset", currentScroll, targetScroll);
			viewAnimator.setDuration((int) (0.1 * pixelDistance));
			viewAnimator.start();
		}

		/**
		 * This method is used for scrolling to a number of pixels from a given item's index
		 * @param scrollPixels the number of pixels to time as offset since a specific index's view
		 */
		@Keep
		public void setScrollOffset(int scrollPixels)
		{
			// Splits pixels into a cell index and a remainder; for example, 250 px with 23 px
			// cells gives item 10, 20 px in.
			int i = scrollPixels / getCellWidth(WheelPickerView.this);
			int scrollOffset = scrollPixels % getCellWidth(WheelPickerView.this);
			layoutManager.scrollToPositionWithOffset(i, -scrollOffset);
		}
	}

	public static ArrayList getValues(WheelPickerView wheel) {
		return wheel.values;
	}

	public static int getMainInterval(WheelPickerView wheel) {
		return wheel.mainInterval;
	}

	public static int getStartSpacerCount(WheelPickerView wheel) {
		return wheel.startSpacerCount;
	}

	public static int getEndSpacerCount(WheelPickerView wheel) {
		return wheel.endSpacerCount;
	}

	public static int getCellWidth(WheelPickerView wheel) {
		return wheel.cellWidth;
	}

	/**
	 * ValueAdapter used for managing adding and managing the {@link ItemViewHolder} to the container.
	 */
	private class ValueAdapter extends Adapter<ValueAdapter.ItemViewHolder>
	{
		public int itemWidth;

		public ValueAdapter()
		{
		}

		public class ItemViewHolder extends ViewHolder
		{
			public View itemView;
			public TextView valueText;
			public ImageView lineView;

			public ItemViewHolder(View itemView)
			{
				super(itemView);
				this.itemView = itemView;
				valueText = itemView.findViewById(com.evnenix.R.id.wheelPickerItemValueTV);
				lineView = itemView.findViewById(com.evnenix.R.id.wheelItemLine);
			}
		}

		@Override
		public WheelPickerView.ValueAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
		{
			View view = ViewUtils.inflateLayout(parent, com.evnenix.R.layout.wheel_picker_vlaue_item, parent, false);
			return new ItemViewHolder(view);
		}

		@Override
		public void onBindViewHolder(final WheelPickerView.ValueAdapter.ItemViewHolder holder, int position)
		{
			Integer value = (Integer) getValues(WheelPickerView.this).get(position);
			holder.valueText.setText(AmountFormatter.format(value.toString()));
			// Labels and ticks appear only on non-negative multiples of mainInterval, so spacers
			// below zero are never labelled.
			holder.valueText.setVisibility(value >= 0 && value % getMainInterval(WheelPickerView.this) == 0 ? VISIBLE : GONE);
			holder.lineView.setVisibility(value >= 0 && value % getMainInterval(WheelPickerView.this) == 0 ? VISIBLE : GONE);
			// Spacer cells at either end are drawn half transparent.
			holder.valueText.setAlpha(position < getStartSpacerCount(WheelPickerView.this)  || position >= getValues(WheelPickerView.this).size() - getEndSpacerCount(WheelPickerView.this) ? 0.5f : 1.0f);
			// itemWidth is 0 until the first layout, so early binds keep the inflated width.
			if (itemWidth > 0)
			{
				holder.itemView.getLayoutParams().width = itemWidth;
			}

		}

		@Override
		public int getItemCount()
		{
			return getValues(WheelPickerView.this).size();
		}
	}
}
