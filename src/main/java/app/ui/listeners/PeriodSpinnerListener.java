/*
 * Maps spinner positions 0–10 to chart builds on a StopPricePercentFragment, using the candle
 * variant when candleMode is set and one exists. It then sets the overlay state: SMA for 0–2,
 * Bollinger for 5, parabolic for 7, VWAP for 10, and none for the rest. Positions past 10 and an
 * empty selection only show a toast.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.intent.ViewUtils;

public class PeriodSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final StopPricePercentFragment fragment;

    public PeriodSpinnerListener(StopPricePercentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0, 1 and 2 set smaPeriod to 20, 50 and 100 before building, so the build
        // methods must read it. Example: position 1 sets 50, then calls buildSmaChart, or
        // buildSmaCandleChart in candle mode.
        if (position == 0) {
            fragment.smaPeriod = 20;

            if (!fragment.candleMode) {
                fragment.buildSmaChart();
            } else {
                fragment.buildSmaCandleChart();
            }
            StopPricePercentFragment.setSmaView(fragment, true);
        }

        else if (position == 1) {
            fragment.smaPeriod = 50;

            if (!fragment.candleMode) {
                fragment.buildSmaChart();
            } else {
                fragment.buildSmaCandleChart();
            }
            StopPricePercentFragment.setSmaView(fragment, true);
        }

        else if (position == 2) {
            fragment.smaPeriod = 100;

            if (!fragment.candleMode) {
                fragment.buildSmaChart();
            } else {
                fragment.buildSmaCandleChart();
            }
            StopPricePercentFragment.setSmaView(fragment, true);
        }

        else if (position == 3) {
            // Positions 3, 4, 6, 8 and 9 have no candle variant; after the chain they fall through
            // to the shared reset that clears VWAP, parabolic and Bollinger.
            fragment.buildRsiChart();
            StopPricePercentFragment.setSmaView(fragment,false);
        }

        else if (position == 4) {
            fragment.buildTrendChart();
            StopPricePercentFragment.setSmaView(fragment,false);
        }

        else if (position == 5) {
            if (!fragment.candleMode) {
                fragment.buildBandsChart();
            } else {
                fragment.buildBandsCandleChart();
            }
            StopPricePercentFragment.setSmaView(fragment,false);
            // Positions 5, 7 and 10 set all four overlay states themselves and return early,
            // because the shared reset below would switch their own view off.
            fragment.isVwapView = false;
            StopPricePercentFragment.setBollingerView(fragment, true);
            StopPricePercentFragment.setParabolicView(fragment,false);
            return;
        }

        else if (position == 6) {
            fragment.buildMacdChart();
            StopPricePercentFragment.setSmaView(fragment,false);
        }

        else if (position == 7) {
            if (!fragment.candleMode) {
                fragment.buildParabolicSarLineChart();
            } else {
                fragment.buildParabolicSarChart();
            }
            StopPricePercentFragment.setSmaView(fragment,false);
            fragment.isVwapView = false;
            StopPricePercentFragment.setParabolicView(fragment, true);
            StopPricePercentFragment.setBollingerView(fragment, false);
            return;
        }

        else if (position == 8) {
            fragment.buildRocChart();
            StopPricePercentFragment.setSmaView(fragment,false);
        }

        else if (position == 9) {
            fragment.buildStdDevChart();
            StopPricePercentFragment.setSmaView(fragment,false);
        }

        else if (position == 10) {
            if (!fragment.candleMode) {
                fragment.buildVwapChart();
            } else {
                fragment.buildVwapCandleChart();
            }
            StopPricePercentFragment.setSmaView(fragment,false);
            fragment.isVwapView = true;
            StopPricePercentFragment.setParabolicView(fragment, false);
            StopPricePercentFragment.setBollingerView(fragment, false);
            return;
        }

        else {
            ViewUtils.showToast(fragment, "לא נבחר שום תנאי", 0);
            return;
        }
        // Shared tail for positions 0–4, 6, 8 and 9; the SMA state was already set in each branch.
        fragment.isVwapView = false;
        StopPricePercentFragment.setParabolicView(fragment, false);
        StopPricePercentFragment.setBollingerView(fragment, false);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        ViewUtils.showToast(fragment, "לא נבחר שום תנאי", 0);
    }
}
