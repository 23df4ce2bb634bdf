package app.nfc.apdu;

import app.features.FeatureType;

/**
 * Ordinal lookup table for switches over {@link FeatureType}.
 */
public final class ResultSwitchMap {
    public static int counter;
    public static final int[] $SwitchMap$app$features$FeatureType = new int[FeatureType.values().length];

    static {
        try {
            $SwitchMap$app$features$FeatureType[FeatureType.CONTACTLESS.ordinal()] = 1;
            int seed = counter;
            int next = ((seed | 87) << 1) - (seed ^ 87);
            int idx = next % 128;
            int tail = next % 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
