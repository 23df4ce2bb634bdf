package app.indicator;

import app.model.Candle;

import java.util.ArrayList;
import java.util.List;

/**
 * Technical indicators over a list of candles, drawn by the indicator screens. Every result has one
 * value per candle, index-aligned with the candles (the screens plot value i at the date of candle
 * i). Until a full period of candles is available, a value is computed over the candles so far.
 */
public class IndicatorCalculator {

    /** Mean close over the last period candles. */
    public List<Float> calculateSma(List<Candle> candles, int period) {
        List<Float> result = new ArrayList<>(candles.size());
        double sum = 0;
        for (int i = 0; i < candles.size(); i++) {
            sum += candles.get(i).close;
            if (i >= period) sum -= candles.get(i - period).close;
            result.add((float) (sum / Math.min(i + 1, period)));
        }
        return result;
    }

    /** Population standard deviation of the close over the last period candles. */
    public List<Float> calculateStdDev(List<Candle> candles, int period) {
        List<Float> result = new ArrayList<>(candles.size());
        for (int i = 0; i < candles.size(); i++) {
            int from = Math.max(0, i - period + 1);
            int count = i - from + 1;
            double mean = 0;
            for (int j = from; j <= i; j++) mean += candles.get(j).close;
            mean /= count;
            double squares = 0;
            for (int j = from; j <= i; j++) {
                double d = candles.get(j).close - mean;
                squares += d * d;
            }
            result.add((float) Math.sqrt(squares / count));
        }
        return result;
    }

    /** Upper (sma + multiplier * deviation), middle (sma) and lower (sma - multiplier * deviation) band, in that order. */
    public List<List<Float>> calculateBollingerBands(List<Float> sma, List<Float> stdDev, int multiplier) {
        int size = Math.min(sma.size(), stdDev.size());
        List<Float> upper = new ArrayList<>(size);
        List<Float> middle = new ArrayList<>(size);
        List<Float> lower = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            float mean = sma.get(i);
            float width = multiplier * stdDev.get(i);
            upper.add(mean + width);
            middle.add(mean);
            lower.add(mean - width);
        }
        List<List<Float>> bands = new ArrayList<>(3);
        bands.add(upper);
        bands.add(middle);
        bands.add(lower);
        return bands;
    }

    /**
     * Relative strength index (0..100) with Wilder's smoothing of the average gain and loss of the
     * close. The first candle has no change and gives 50; no loss at all gives 100.
     */
    public List<Float> calculateRsi(List<Candle> candles, int period) {
        List<Float> result = new ArrayList<>(candles.size());
        double averageGain = 0;
        double averageLoss = 0;
        for (int i = 0; i < candles.size(); i++) {
            if (i == 0) {
                result.add(50f);
                continue;
            }
            double change = candles.get(i).close - candles.get(i - 1).close;
            double gain = Math.max(change, 0);
            double loss = Math.max(-change, 0);
            // Plain averages over the changes so far, then Wilder's smoothing once a period is full.
            int n = Math.min(i, period);
            averageGain = (averageGain * (n - 1) + gain) / n;
            averageLoss = (averageLoss * (n - 1) + loss) / n;
            if (averageLoss == 0) {
                result.add(averageGain == 0 ? 50f : 100f);
            } else {
                double rs = averageGain / averageLoss;
                result.add((float) (100 - 100 / (1 + rs)));
            }
        }
        return result;
    }

    /** Percent change of the close against the close period candles earlier (the first candle so far). */
    public List<Float> calculateRoc(List<Candle> candles, int period) {
        List<Float> result = new ArrayList<>(candles.size());
        for (int i = 0; i < candles.size(); i++) {
            float base = candles.get(Math.max(0, i - period)).close;
            result.add(base == 0 ? 0f : (candles.get(i).close - base) / base * 100f);
        }
        return result;
    }

    /** Volume-weighted average of the typical price (high + low + close) / 3 since the first candle. */
    public List<Float> calculateVwap(List<Candle> candles) {
        List<Float> result = new ArrayList<>(candles.size());
        double priceVolume = 0;
        double volume = 0;
        for (Candle candle : candles) {
            double typical = (candle.high + candle.low + candle.close) / 3.0;
            priceVolume += typical * candle.volume;
            volume += candle.volume;
            result.add((float) (volume == 0 ? typical : priceVolume / volume));
        }
        return result;
    }

    /** MACD line: the 12-candle EMA of the close minus its 26-candle EMA. */
    public List<Float> calculateMacd(List<Candle> candles) {
        List<Float> fast = ema(candles, 12);
        List<Float> slow = ema(candles, 26);
        List<Float> result = new ArrayList<>(candles.size());
        for (int i = 0; i < candles.size(); i++) result.add(fast.get(i) - slow.get(i));
        return result;
    }

    /** Exponential moving average of the close, starting from the first close. */
    private static List<Float> ema(List<Candle> candles, int period) {
        List<Float> result = new ArrayList<>(candles.size());
        double k = 2.0 / (period + 1);
        double value = 0;
        for (int i = 0; i < candles.size(); i++) {
            double close = candles.get(i).close;
            value = i == 0 ? close : close * k + value * (1 - k);
            result.add((float) value);
        }
        return result;
    }

    /**
     * Average directional index (0..100): Wilder-smoothed true range and directional movements give
     * +DI and -DI, their normalised difference DX is smoothed the same way. The first candle gives 0.
     */
    public List<Float> calculateAdx(List<Candle> candles, int period) {
        List<Float> result = new ArrayList<>(candles.size());
        double trueRange = 0, plusMove = 0, minusMove = 0, adx = 0;
        for (int i = 0; i < candles.size(); i++) {
            if (i == 0) {
                result.add(0f);
                continue;
            }
            Candle current = candles.get(i);
            Candle previous = candles.get(i - 1);
            double range = Math.max(current.high - current.low,
                    Math.max(Math.abs(current.high - previous.close), Math.abs(current.low - previous.close)));
            double up = current.high - previous.high;
            double down = previous.low - current.low;
            double plus = up > down && up > 0 ? up : 0;
            double minus = down > up && down > 0 ? down : 0;
            int n = Math.min(i, period);
            trueRange = (trueRange * (n - 1) + range) / n;
            plusMove = (plusMove * (n - 1) + plus) / n;
            minusMove = (minusMove * (n - 1) + minus) / n;
            double plusDi = trueRange == 0 ? 0 : 100 * plusMove / trueRange;
            double minusDi = trueRange == 0 ? 0 : 100 * minusMove / trueRange;
            double diSum = plusDi + minusDi;
            double dx = diSum == 0 ? 0 : 100 * Math.abs(plusDi - minusDi) / diSum;
            adx = (adx * (n - 1) + dx) / n;
            result.add((float) adx);
        }
        return result;
    }
}
