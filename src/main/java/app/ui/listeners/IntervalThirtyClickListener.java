/*
 * Switches the StopPricePercentFragment chart to the "30" interval. It covers the chart with the
 * progress bar and overlay, disables touch and highlights the thirty-minute label alone. It then
 * reloads ticks and sets zoom level 0 with a 24-hour HH:mm axis format.
 */
package app.ui.listeners;

import android.view.View;

import com.example.levent.levent.R;

public class IntervalThirtyClickListener implements View.OnClickListener {

	public final StopPricePercentFragment owner;

	public IntervalThirtyClickListener(StopPricePercentFragment owner) {
		this.owner = owner;
	}

	@Override
    public void onClick(View v) {
		this.owner.progressBar.setVisibility(View.VISIBLE);
		this.owner.hiddenView.setVisibility(View.VISIBLE);
		StopPricePercentFragment.disableTouch(this.owner);
		// The chosen label gets the button drawable; the five others get resource 0, which clears
		// a highlight left by an earlier choice.
		StopPricePercentFragment.getThirtyMinuteLabel(this.owner).setBackgroundResource(R.drawable.levent_empty_custom_button);
		StopPricePercentFragment.getOneHourLabel(this.owner).setBackgroundResource(0);
		StopPricePercentFragment.getOneDayLabel(this.owner).setBackgroundResource(0);
		StopPricePercentFragment.getOneWeekLabel(this.owner).setBackgroundResource(0);
		StopPricePercentFragment.getFiveMinuteLabel(this.owner).setBackgroundResource(0);
		StopPricePercentFragment.getOneMinuteLabel(this.owner).setBackgroundResource(0);

		// fetch new data
		StopPricePercentFragment.loadTicks(this.owner, StopPricePercentFragment.getTimeFrame(this.owner), "30");
		// set zoom level values
		this.owner.zoomLevel = 0;
		this.owner.dateFormat = "HH:mm";

    }

}
