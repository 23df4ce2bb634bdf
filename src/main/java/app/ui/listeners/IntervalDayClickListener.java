/*
 * Switches the StopPricePercentFragment chart to the "day" interval. It shows the progress bar and
 * overlay, blocks touches and highlights the one-day label alone. It then requests ticks for the
 * current time frame and sets zoom level 4 with a month-and-day axis format.
 */
package app.ui.listeners;

import android.view.View;

import com.example.levent.levent.R;

public class IntervalDayClickListener implements View.OnClickListener {

	public final StopPricePercentFragment owner;

	public IntervalDayClickListener(StopPricePercentFragment owner) {
		this.owner = owner;
	}

	@Override
    public void onClick(View v) {
		owner.progressBar.setVisibility(View.VISIBLE);
		owner.hiddenView.setVisibility(View.VISIBLE);
		StopPricePercentFragment.disableTouch(this.owner);
        StopPricePercentFragment.getOneDayLabel(this.owner).setBackgroundResource(R.drawable.levent_empty_custom_button);
        // A background resource of 0 clears the background, so only one interval label looks
        // selected.
        StopPricePercentFragment.getOneWeekLabel(this.owner).setBackgroundResource(0);
        StopPricePercentFragment.getOneHourLabel(this.owner).setBackgroundResource(0);
        StopPricePercentFragment.getThirtyMinuteLabel(this.owner).setBackgroundResource(0);
        StopPricePercentFragment.getFiveMinuteLabel(this.owner).setBackgroundResource(0);
        StopPricePercentFragment.getOneMinuteLabel(this.owner).setBackgroundResource(0);

        StopPricePercentFragment.loadTicks(this.owner, StopPricePercentFragment.getTimeFrame(this.owner), "day");
		this.owner.zoomLevel = 4;
		this.owner.dateFormat = "MMM dd";
    }

}
