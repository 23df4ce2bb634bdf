/*
 * Runs the same flow as the other interval listeners for the "60" interval code. It shows the
 * progress bar and overlay, disables touches and highlights the one-hour label alone. It then
 * reloads ticks and sets zoom level 0 with an hours-and-minutes axis format.
 */
package app.ui.listeners;

import android.view.View;

import com.example.levent.levent.R;

public class IntervalSixtyClickListener implements View.OnClickListener {

	public final StopPricePercentFragment owner;

	public IntervalSixtyClickListener(StopPricePercentFragment owner) {
		this.owner = owner;
	}

	@Override
    public void onClick(View v) {
		this.owner.progressBar.setVisibility(View.VISIBLE);
		this.owner.hiddenView.setVisibility(View.VISIBLE);
		StopPricePercentFragment.disableTouch(this.owner);
        StopPricePercentFragment.getOneHourLabel(this.owner).setBackgroundResource(R.drawable.levent_empty_custom_button);
        StopPricePercentFragment.getOneDayLabel(this.owner).setBackgroundResource(0);
        StopPricePercentFragment.getOneWeekLabel(this.owner).setBackgroundResource(0);
        StopPricePercentFragment.getThirtyMinuteLabel(this.owner).setBackgroundResource(0);
        StopPricePercentFragment.getFiveMinuteLabel(this.owner).setBackgroundResource(0);
        StopPricePercentFragment.getOneMinuteLabel(this.owner).setBackgroundResource(0);

        // The interval goes in as the string "60" next to the fragment's current time frame; the
        // "30" listener differs only in this code and in which label it highlights.
        StopPricePercentFragment.loadTicks(this.owner, StopPricePercentFragment.getTimeFrame(this.owner), "60");
		this.owner.zoomLevel = 0;
		this.owner.dateFormat = "HH:mm";

    }

}
