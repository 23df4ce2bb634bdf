/*
 * Selects the five-minute interval on the stop-price chart. It shows the progress bar and covering
 * view, disables touch, and highlights only the five-minute label. It then requests ticks with
 * interval "5" for the current time frame and resets zoom and the label format.
 */
package app.ui.listeners;

import android.view.View;

import com.example.levent.levent.R;

public class IntervalButtonClickListener implements View.OnClickListener {
    public final StopPricePercentFragment host;

    public IntervalButtonClickListener(StopPricePercentFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.progressBar.setVisibility(View.VISIBLE);
        host.hiddenView.setVisibility(View.VISIBLE);
        StopPricePercentFragment.disableTouch(host);
        StopPricePercentFragment.getFiveMinuteLabel(host).setBackgroundResource(R.drawable.levent_empty_custom_button);
        // Background resource 0 clears the background, so the other five labels lose any
        // highlight.
        StopPricePercentFragment.getThirtyMinuteLabel(host).setBackgroundResource(0);
        StopPricePercentFragment.getOneHourLabel(host).setBackgroundResource(0);
        StopPricePercentFragment.getOneDayLabel(host).setBackgroundResource(0);
        StopPricePercentFragment.getOneWeekLabel(host).setBackgroundResource(0);
        StopPricePercentFragment.getOneMinuteLabel(host).setBackgroundResource(0);
        StopPricePercentFragment.loadTicks(host, StopPricePercentFragment.getTimeFrame(host), "5");
        host.zoomLevel = 0;
        // "HH:mm" shows hours and minutes on a 24-hour clock, for example 14:05.
        host.dateFormat = "HH:mm";
    }
}
