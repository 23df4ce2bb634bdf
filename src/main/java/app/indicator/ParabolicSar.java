/*
 * Computes a Parabolic SAR series, with one float output per candle in candle order. calculate
 * first builds two rolling reference series, the highest and lowest values over the look-back
 * period. It then walks the candles in three phases: indexes before period-1 emit 0, index
 * period-1 seeds the trend and the starting value, and later indexes step the previous output
 * toward the trend's extreme by the acceleration factor. clampSar, reverseTrend and
 * increaseAcceleration read and write the same public state fields, so they only make sense while
 * calculate is running past the seed index.
 */
package app.indicator;

import app.model.Candle;

import java.util.ArrayList;
import java.util.List;

public class ParabolicSar {
    /**
     * Input bars, read by position; calculate reads index 0 before any loop, so it needs at least
     * one candle.
     */
    public List<Candle> candles;
    /**
     * Look-back length: index period-1 seeds the trend and earlier indexes emit 0. It must be at
     * least 2, because later steps read the two candles before the current one, and with period 1
     * the first such step, at index 1, would read index -1.
     */
    public int period;

    public ParabolicSar(List<Candle> candles, int period) {
        this.candles = candles;
        this.period = period;
    }

    // flips the trend when needed and returns the SAR value for the given candle
    public final float reverseTrend(int index){
        Candle c = candles.get(index);
        // On a flip, the old sar is returned: the extreme price of the trend being left.
        float newSar = sar;
        // Every call from calculate happens while extremeIndex still names an earlier candle, so
        // the flip branch is taken on each of them; the price tests only decide the outcome when
        // extremeIndex equals index.
        if((isUptrend && extremePoint > c.low) || (!isUptrend && extremePoint < c.high) || extremeIndex != index) {
            isUptrend = !isUptrend;
            reversalIndex = index;
            previousSar = sar;
            accelerationFactor = initialAcceleration;
            // Restarts the extreme at this candle: its high for a new uptrend, its low for a new
            // downtrend. Example: leaving an uptrend with sar 15 on a candle with low 11 sets sar
            // to 11 and returns 15.
            sar = isUptrend ? c.high : c.low;
            // extremePoint takes the old extreme, so later steps start from the level where the
            // trend ended.
            extremePoint = newSar;
        }else{
            // No flip: the last stored level is returned unchanged.
            newSar = extremePoint;
        }
        return newSar;
    }

    /**
     * Trend direction, set at the seed index and toggled only by reverseTrend.
     */
    public boolean isUptrend;
    /**
     * Holds the current trend's extreme price. It is raised to each higher high in an uptrend and
     * lowered to each lower low in a downtrend, and each output moves toward it.
     */
    public float sar;
    /**
     * Fraction of the gap to sar covered per step; reset to initialAcceleration at the seed and on
     * each flip, raised by increaseAcceleration.
     */
    public float accelerationFactor;
    public float initialAcceleration = 0.02f;
    public float accelerationStep = 0.02f;
    public float maxAcceleration = 0.2f;
    /**
     * Last level stored by a step or a flip; reverseTrend compares it with the candle and returns
     * it when no flip happens.
     */
    public float extremePoint;
    /**
     * sar as it was at the last flip; only the reversal-index branch of calculate reads it.
     */
    public float previousSar;
    public int reversalIndex;
    /**
     * Index of the last candle calculate finished a non-flip step for; the flag reset and
     * reverseTrend compare it with the current index.
     */
    public int extremeIndex;
    /**
     * Set by increaseAcceleration so the factor rises at most once before calculate clears the
     * flag at the next step.
     */
    public boolean accelerationIncreased = false;

    /**
     * Runs the two rolling passes, then the SAR pass, and mutates the state fields. A second call
     * starts from the first call's leftover state, except what the seed index and line-136 reset
     * restore.
     */
    public List<Float> calculate() {
        List<Float> sars = new ArrayList<>();

        // calculate highest and lowest reference values

        int cls_period = period;
        List<Candle> cls_candles = candles;
        // Rolling reference series, one entry per candle; the seed step uses them to pick the
        // starting extreme and the starting gap.
        List<Float> cls_highest = new ArrayList<>();
        List<Float> cls_lowest = new ArrayList<>();

        // Index 0 seeds both the running best and the snapshot with the first high.
        float cls_high = cls_candles.get(0).high;
        cls_highest.add(0, cls_high);

        float cls_lastComputedRealHigh = cls_high;
        float cls_lastComputedHigh = cls_lastComputedRealHigh;
        int cls_highestIndex = 0;
        int cls_lastComputedHighIndex = 0;
        int cls_lastComputedRealHighIndex = 0;

        for (int index = 1; index < cls_candles.size(); index++){
            //update highest candidate and its index
            if(index - cls_highestIndex >= cls_period){
                // Float.MIN_VALUE is the smallest positive float, so the first positive close in
                // the window replaces it.
                cls_lastComputedHigh = Float.MIN_VALUE;
                int checkUntillIndex = Math.min(index,(cls_period - 1));
                for(int j = checkUntillIndex; j > 0; j--){
                    int i = index - j;
                    // The rescan compares closes, while the per-candle test below compares highs.
                    float currentHigh = cls_candles.get(i).close;
                    // Because i rises as j falls, >= lets a later equal close take over.
                    if(currentHigh >= cls_lastComputedHigh){
                        cls_lastComputedHigh = currentHigh;
                        cls_highestIndex = i;
                    }
                }
            }
            // The stored index always trails the loop index here, so this snapshot of the best
            // value and its index is taken on every pass, before the current high is tested.
            if(cls_lastComputedHighIndex != index){
                cls_lastComputedHighIndex = index;
                cls_lastComputedRealHigh = cls_lastComputedHigh;
                cls_lastComputedRealHighIndex = cls_highestIndex;
            }
            cls_high = cls_candles.get(index).high;
            // A high at or above the snapshot becomes the best; otherwise the snapshot is kept.
            // Example: highs 10, 12, 11 give entries 10, 12, 12.
            if(cls_high >= cls_lastComputedRealHigh){
                cls_lastComputedHigh = cls_high;
                cls_highestIndex = index;
            }else{
                cls_lastComputedHigh = cls_lastComputedRealHigh;
                cls_highestIndex = cls_lastComputedRealHighIndex;
            }
            // Adding at index equals an append, since each pass adds exactly one entry.
            cls_highest.add(index,cls_lastComputedHigh);
        }

        float cls_low = cls_candles.get(0).low;
        cls_lowest.add(0, cls_low);

        float cls_lastComputedRealLow = cls_low;
        float cls_lastComputedLow = cls_lastComputedRealLow;
        int cls_lowestIndex = 0;
        int cls_lastComputedLowIndex = 0;
        int cls_lastComputedRealLowIndex = 0;

        for (int index = 1; index < cls_candles.size(); index++){
            //update lowest candidate and its index
            if(index - cls_lowestIndex >= cls_period){
                cls_lastComputedLow = Float.MAX_VALUE;
                int checkUntillIndex = Math.min(index,(cls_period - 1));
                for(int j = checkUntillIndex; j > 0; j--){
                    int i = index - j;
                    float currentLow = cls_candles.get(i).close;
                    if(currentLow <= cls_lastComputedLow){
                        cls_lastComputedLow = currentLow;
                        cls_lowestIndex = i;
                    }
                }
            }
            if(cls_lastComputedLowIndex != index){
                cls_lastComputedLowIndex = index;
                cls_lastComputedRealLow = cls_lastComputedLow;
                cls_lastComputedRealLowIndex = cls_lowestIndex;
            }
            cls_low = cls_candles.get(index).low;
            // Example: lows 8, 6, 7 give entries 8, 6, 6.
            if(cls_low <= cls_lastComputedRealLow){
                cls_lastComputedLow = cls_low;
                cls_lowestIndex = index;
            }else{
                cls_lastComputedLow = cls_lastComputedRealLow;
                cls_lowestIndex = cls_lastComputedRealLowIndex;
            }
            cls_lowest.add(index,cls_lastComputedLow);
        }

        // Index 0 has no prior candle, so it emits 0 and the SAR pass starts at 1.
        sars.add(0, 0f);
        extremeIndex = 0;

        for(int i = 1; i < candles.size(); i++){
            if(i == (period - 1)) {
                // calculate startSAR

                isUptrend = (candles.get(i).high > candles.get(i-1).high);
                // The starting extreme is the window's highest value in an uptrend, or its lowest
                // in a downtrend.
                sar = isUptrend ? cls_highest.get(i) : cls_lowest.get(i);

                accelerationFactor = initialAcceleration;
                int sign = isUptrend ? -1 : 1;
                // Offsets the start by the window's range times the factor: below the extreme in
                // an uptrend, above it in a downtrend. Example: highest 12, lowest 8, factor 0.02,
                // uptrend gives 12 - 4 * 0.02 = 11.92.
                float newSar = sar + sign * (cls_highest.get(i) - cls_lowest.get(i)) * accelerationFactor;
                sars.add(i, newSar);
                continue;
            }else if(i < (period -1)){
                // Not enough history before the seed index, so 0 is emitted.
                sars.add(i, 0f);
                continue;
            }else{

                //compute the pSAR value

                if(accelerationIncreased && extremeIndex != i)
                    accelerationIncreased = false;

                // Taken only when reversalIndex equals this candle. It widens the extreme to this
                // candle's high or low if price went past it, emits extremePoint, and builds
                // candidateSar from previousSar and this candle.
                if(reversalIndex == i){
                    if(isUptrend && candles.get(i).high > sar)
                        sar = candles.get(i).high;
                    else if(!isUptrend && candles.get(i).low < sar)
                        sar = candles.get(i).low;
                    sars.add(i,extremePoint);
                    candidateSar = clampSar(isUptrend ? Math.min(previousSar, candles.get(i).low) : Math.max(previousSar, candles.get(i).high), i);
                    extremeIndex = i;
                    continue;
                }

                // Moves the previous output toward the extreme by the factor. Example: previous
                // 11.92, extreme 12, factor 0.02 gives 11.92 + 0.02 * 0.08 = 11.9216.
                float pSAR = sars.get(i - 1) + accelerationFactor * (sar - sars.get(i - 1));
                // clampSar may run reverseTrend and flip the trend, and the checks below then use
                // the new direction.
                candidateSar = clampSar(pSAR,i);

                // Keeps the candidate no higher than the previous two candles' lows in an uptrend,
                // and no lower than their highs in a downtrend.
                for(int x = 1; x <= 2; x++){
                    if(isUptrend && candidateSar > candles.get(i - x).low){
                        candidateSar = candles.get(i - x).low;
                    }else if(!isUptrend && candidateSar < candles.get(i - x).high){
                        candidateSar = candles.get(i - x).high;
                    }
                }
                // Price crossing the candidate on this or the previous candle flips the trend. The
                // flip's return value is emitted, and extremeIndex is left unchanged.
                if((isUptrend && (candles.get(i).low < candidateSar || candles.get(i - 1).low < candidateSar)) || (!isUptrend && (candles.get(i).high > candidateSar || candles.get(i - 1).high > candidateSar))){
                    //switch trend
                    float newSar = reverseTrend(i);
                    sars.add(i,newSar);
                    continue;
                }else if(isUptrend){
                    // extremeIndex still names an earlier candle here, so the candidate is emitted
                    // and stored as extremePoint.
                    if(extremeIndex != i || candles.get(i).low < extremePoint){
                        sars.add(i,candidateSar);
                        extremePoint = candidateSar;
                    }else{
                        sars.add(i,extremePoint);
                    }
                    // check if sar needs to be updated (in case a higher high was encountered)
                    if(candles.get(i).high > sar){
                        sar = candles.get(i).high;
                        //in case a new extreme point was encountered
                        increaseAcceleration();
                    }
                }else if(!isUptrend){
                    if(extremeIndex != i || candles.get(i).high > extremePoint){
                        sars.add(i,candidateSar);
                        extremePoint = candidateSar;
                    }else{
                        sars.add(i,extremePoint);
                    }

                    // check if sar needs to be updated (in case a lower low was encountered)
                    if(candles.get(i).low < sar){
                        sar = candles.get(i).low;
                        //in case a new extreme point was encountered
                        increaseAcceleration();
                    }

                }
                // Marks this candle as done, so the next step clears the acceleration flag and
                // reverseTrend's index test sees an earlier candle.
                extremeIndex = i;
            }


        }
        return sars;
    }

    /**
     * Working value of the current step, carried from clampSar through the look-back pull to the
     * crossing test.
     */
    public float candidateSar;
    /**
     * In an uptrend, clamps pSar to the lows of this and the previous candle, and returns the
     * result only while this candle's low stays strictly above it; a downtrend mirrors this with
     * highs. When this candle's own extreme is the tightest of the three, the test fails and
     * reverseTrend decides the value. indexCandle must be at least 1.
     */
    public final float clampSar(float pSar, int indexCandle){
        Candle cClose = candles.get(indexCandle);
        Candle cPrev = candles.get(indexCandle-1);
        if(isUptrend){
            float clampedSAR = Math.min(Math.min(pSar,cClose.low),cPrev.low);
            if(cClose.low > clampedSAR)
                return clampedSAR;
        }else{
            float clampedSAR = Math.max(Math.max(pSar,cClose.high),cPrev.high);
            if(cClose.high < clampedSAR)
                return clampedSAR;
        }
        return reverseTrend(indexCandle);
    }

    /**
     * Adds accelerationStep up to maxAcceleration, at most once until calculate clears
     * accelerationIncreased.
     */
    public final void increaseAcceleration(){
        if(!accelerationIncreased) {
            accelerationFactor = Math.min(maxAcceleration,accelerationFactor + accelerationStep);
            accelerationIncreased = true;
        }
    }
}
