/*
 * Selects the one-minute interval on the stop-price chart. It shows the progress bar and covering
 * view, disables touch, and highlights only the one-minute label. It then requests ticks with
 * interval "1" for the current time frame and resets zoom and the label format.
 */
package app.ui.listeners;

import android.view.View;

import com.example.levent.levent.R;

public class PeriodButtonClickListener implements View.OnClickListener {
    public final StopPricePercentFragment host;

    public PeriodButtonClickListener(StopPricePercentFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.progressBar.setVisibility(View.VISIBLE);
        host.hiddenView.setVisibility(View.VISIBLE);
        StopPricePercentFragment.disableTouch(host);
        StopPricePercentFragment.getOneMinuteLabel(host).setBackgroundResource(R.drawable.levent_empty_custom_button);
        // Background resource 0 clears the background, so the other five labels lose any
        // highlight.
        StopPricePercentFragment.getFiveMinuteLabel(host).setBackgroundResource(0);
        StopPricePercentFragment.getThirtyMinuteLabel(host).setBackgroundResource(0);
        StopPricePercentFragment.getOneHourLabel(host).setBackgroundResource(0);
        StopPricePercentFragment.getOneDayLabel(host).setBackgroundResource(0);
        StopPricePercentFragment.getOneWeekLabel(host).setBackgroundResource(0);
        StopPricePercentFragment.loadTicks(host, StopPricePercentFragment.getTimeFrame(host), "1");
        host.zoomLevel = 0;
        // "HH:mm" shows hours and minutes on a 24-hour clock, for example 09:31.
        host.dateFormat = "HH:mm";
    }
}
