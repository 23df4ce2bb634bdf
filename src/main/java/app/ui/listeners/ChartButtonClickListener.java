/*
 * Handles a chart button tap on a StopPricePercentFragment by covering its view with the progress
 * bar, blocking touch, marking the one-week label as selected and reloading ticks for the
 * fragment's time frame. The fragment's zoom level and date format are then set for that range.
 */
package app.ui.listeners;

import android.view.View;

import com.example.levent.levent.R;

public class ChartButtonClickListener implements View.OnClickListener {
    public final StopPricePercentFragment fragment;

    /**
     * Bind a click listener to fragment
     *
     * @param fragment click event consumer
     */
    public ChartButtonClickListener(StopPricePercentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // The covering view and progress bar are shown before the load starts, so the chart cannot
        // be used while ticks arrive.
        fragment.hiddenView.setVisibility(View.VISIBLE);

        fragment.progressBar.setVisibility(View.VISIBLE);
        StopPricePercentFragment.disableTouch(fragment);

        View oneWeekButton = StopPricePercentFragment.getOneWeekLabel(fragment);
        // Only the one-week label gets the selected background; resource 0 removes the background
        // from the other five labels.
        oneWeekButton.setBackgroundResource(R.drawable.levent_empty_custom_button);

        View oneDayButton = StopPricePercentFragment.getOneDayLabel(fragment);
        oneDayButton .setBackgroundResource(0);

        View oneHourButton = StopPricePercentFragment.getOneHourLabel(fragment);
        oneHourButton.setBackgroundResource(0);

        View thirtyMinuteButton = StopPricePercentFragment.getThirtyMinuteLabel(fragment);
        thirtyMinuteButton.setBackgroundResource(0);

        View fiveMinuteButton = StopPricePercentFragment.getFiveMinuteLabel(fragment);
        fiveMinuteButton.setBackgroundResource(0);

        View oneMinuteButton = StopPricePercentFragment.getOneMinuteLabel(fragment);
        oneMinuteButton.setBackgroundResource(0);

        // The time frame is read from the fragment rather than fixed here, and ticks are loaded
        // with an empty second argument.
        int tickFrame = StopPricePercentFragment.getTimeFrame(fragment);
        StopPricePercentFragment.loadTicks(fragment, tickFrame, "");
        // These two are set after loadTicks has been called.
        fragment.zoomLevel = 4;

        fragment.dateFormat = "MMM dd";
    }
}
