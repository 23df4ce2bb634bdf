/*
 * Fills a BacktestingFragment with candles from a Retrofit response. The body replaces the
 * fragment's bars and each bar's time is copied into the parallel dates list. When any bars
 * arrived, the chart is built, zoomed to fit its width and unlocked for touch.
 */
package app.ui.listeners;

import android.view.View;

import java.util.List;

import app.levent.NavigationHelper;
import app.model.Candle;

public class BacktestCandlesCallback implements retrofit2.Callback<List<Candle>> {

	public final BacktestingFragment owner;

	public BacktestCandlesCallback(BacktestingFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(retrofit2.Call<List<Candle>> call, retrofit2.Response<List<Candle>> response) {
		NavigationHelper.getInstance().refresh();
		this.owner.bars = response.body();
		if (this.owner.bars != null) {
			this.owner.dates.clear();
			for (int i = 0; i < this.owner.bars.size(); i++) {
				this.owner.dates.add(i, this.owner.bars.get(i).time);
			}
			this.owner.hideView.setVisibility(View.GONE);

			if(this.owner.dates.size() != 0) {
				this.owner.buildBacktestingChart();
				// Both operands are cast to float, so 600 bars over a chart width of 400 give a
				// zoom of 1.5 rather than a truncated 1.
				this.owner.zoom = (float) (((float) this.owner.bars.size()) / ((float) this.owner.chartWidth));
				this.owner.updateVisibleRange(this.owner.scrollItem, this.owner.zoom, false);
				this.owner.unlockTouches();
			}
		}
	}

	@Override public void onFailure(retrofit2.Call<List<Candle>> call, Throwable t) {
	}

}
