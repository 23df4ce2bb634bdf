/*
 * Handles a tap on one of the backtesting range labels. It shows the fragment's overlay, sets
 * tickSymbol to this listener's value and leaves the highlight on selectedView alone. A non-null
 * value also locks touches and fetches ticks. BacktestCandlesCallback hides that same overlay and
 * unlocks touches when non-empty candles arrive.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import com.example.levent.levent.R;

public class RangeClickListener implements View.OnClickListener {

	public final BacktestingFragment owner;
	public final String value;
	public final TextView[] views;
	public final TextView selectedView;

	public RangeClickListener(BacktestingFragment owner, String value, TextView[] views, TextView selectedView) {
		this.owner = owner;
		this.value = value;
		this.views = views;
		this.selectedView = selectedView;
	}

	@Override
    public void onClick(View v) {
		this.owner.hideView.setVisibility(View.VISIBLE);
        this.owner.tickSymbol = value;
        // remove other boxes
        for (TextView view : views) {
            // Labels are compared by reference, so only the exact selectedView instance stays
            // highlighted.
            view.setBackgroundResource(view == selectedView ? R.drawable.levent_empty_custom_button : 0);
        }
        // With a null value the overlay still shows and tickSymbol becomes null, but nothing is
        // fetched.
        if (value != null) {
        	this.owner.lockTouches();
            this.owner.fetchBacktestingTicks(value, this.owner.instrumentId);
        }
    }

}
