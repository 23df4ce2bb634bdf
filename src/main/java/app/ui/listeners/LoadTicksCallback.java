package app.ui.listeners;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.model.Candle;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the indicator chart's candles: stores them with their dates (index for index), sets the
 * chart up for its indicator (input row, spinner and charts, as the stop price step's TicksCallback
 * does) and gives the window its touches back.
 */
public class LoadTicksCallback implements Callback<List<Candle>> {
    public final IndicatorChartFragment fragment;

    public LoadTicksCallback(IndicatorChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<List<Candle>> call, Response<List<Candle>> response) {
        // A detached fragment has no views to draw into.
        if (fragment.getActivity() == null) {
            return;
        }
        if (response.isSuccessful() && response.body() != null) {
            List<Candle> candles = response.body();
            List<Date> dates = new ArrayList<>();
            for (Candle candle : candles) {
                dates.add(candle.time);
            }
            fragment.dates = dates;
            IndicatorChartFragment.setCandles(fragment, candles);
            IndicatorChartFragment.setupIndicatorSpinner(fragment);
        }
        IndicatorChartFragment.enableTouches(fragment);
    }

    @Override
    public void onFailure(Call<List<Candle>> call, Throwable t) {
        if (fragment.getActivity() != null) {
            IndicatorChartFragment.enableTouches(fragment);
        }
    }
}
