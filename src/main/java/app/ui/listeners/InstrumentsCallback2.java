package app.ui.listeners;

import android.view.View;

import java.util.List;

import app.levent.NavigationHelper;
import app.model.Candle;

/**
 * Receives the candles for the backtest chart.
 */
public class InstrumentsCallback2 implements retrofit2.Callback<List<Candle>> {

	public final CreditLineViewModel owner;

	public InstrumentsCallback2(CreditLineViewModel owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(retrofit2.Call<List<Candle>> call, retrofit2.Response<List<Candle>> response) {
		NavigationHelper.getInstance().refresh();
		CreditLineViewModel.setBars(this.owner, response.body());
		if (CreditLineViewModel.getBars(this.owner) != null) {
			// dates is rebuilt to mirror bars by index, so dates[i] is always bars[i].time.
			CreditLineViewModel.getDates(this.owner).clear();
			for (int i = 0; i < CreditLineViewModel.getBars(this.owner).size(); i++) {
				CreditLineViewModel.getDates(this.owner).add(i, CreditLineViewModel.getBars(this.owner).get(i).time);
			}
			// The cover view is removed even when no candles came back.
			CreditLineViewModel.getHideView(this.owner).setVisibility(View.GONE);

			if(CreditLineViewModel.getDates(this.owner).size() != 0) {
				CreditLineViewModel.buildBacktestChart(this.owner);
				// Zoom is bars per unit of chart width, e.g. 300 bars over width 600 gives 0.5.
				// The float casts keep this from truncating to 0.
				CreditLineViewModel.setZoom(this.owner, (float) (((float) CreditLineViewModel.getBars(this.owner).size()) / ((float) CreditLineViewModel.getChartWidth(this.owner))));
				CreditLineViewModel.scrollChart(this.owner, CreditLineViewModel.getScrollItem(this.owner), CreditLineViewModel.getZoom(this.owner), false);
				CreditLineViewModel.disableFullscreen(this.owner);
			}
		}
	}

	/**
	 * Failures are ignored; the cover view stays shown.
	 */
	@Override public void onFailure(retrofit2.Call<List<Candle>> call, Throwable t) {
	}

}
