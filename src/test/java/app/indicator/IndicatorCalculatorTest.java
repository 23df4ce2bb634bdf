package app.indicator;

import static org.junit.Assert.assertEquals;

import app.model.Candle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The indicator screens plot value i of each result at candle i's date. */
public class IndicatorCalculatorTest {

    private static List<Candle> closes(float... values) {
        List<Candle> candles = new ArrayList<>();
        for (float value : values) {
            Candle candle = new Candle();
            candle.open = value;
            candle.high = value + 1;
            candle.low = value - 1;
            candle.close = value;
            candle.volume = 10;
            candles.add(candle);
        }
        return candles;
    }

    @Test
    public void bollingerBandsWrapTheMovingAverage() {
        IndicatorCalculator calculator = new IndicatorCalculator();
        List<Candle> candles = closes(2, 4, 6, 8);

        List<Float> sma = calculator.calculateSma(candles, 2);
        // One value per candle; the first uses the one candle there is.
        assertEquals(4, sma.size());
        assertEquals(2f, sma.get(0), 1e-6f);
        assertEquals(7f, sma.get(3), 1e-6f);

        List<List<Float>> bands = calculator.calculateBollingerBands(sma, calculator.calculateStdDev(candles, 2), 2);
        assertEquals(9f, bands.get(0).get(3), 1e-6f);
        assertEquals(7f, bands.get(1).get(3), 1e-6f);
        assertEquals(5f, bands.get(2).get(3), 1e-6f);
    }

    @Test
    public void oscillatorsFollowTheDirectionOfTheClose() {
        IndicatorCalculator calculator = new IndicatorCalculator();
        List<Candle> rising = closes(10, 11, 12, 13, 14, 15);

        assertEquals(100f, calculator.calculateRsi(rising, 3).get(5), 1e-4f);
        // 15 against 12 three candles earlier.
        assertEquals(25f, calculator.calculateRoc(rising, 3).get(5), 1e-4f);
        // The fast average stays above the slow one while prices rise.
        assertEquals(true, calculator.calculateMacd(rising).get(5) > 0);
        // Equal volumes: the average typical price so far.
        assertEquals(12.5f, calculator.calculateVwap(rising).get(5), 1e-4f);
        // Only upward movement: all direction is +DI.
        assertEquals(100f, calculator.calculateAdx(rising, 3).get(5), 1e-3f);
    }

    @Test
    public void parabolicSarStartsFromTheHighestHighOfItsPeriod() {
        // Rising: the highest high of the first three candles is the third's 13, the lowest low
        // the first's 9; the start value lies 2% of that range below 13.
        List<Float> sars = new ParabolicSar(closes(10, 11, 12), 3).calculate();
        assertEquals(12.92f, sars.get(2), 1e-4f);
    }
}
