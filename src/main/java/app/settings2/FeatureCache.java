/*
 * Computes an int once through PackageProbe.probeWithContext and keeps it in a single instance
 * held by InstanceHolder, which creates it when that holder class is first initialized.
 * resolveValue either returns the stored value directly or runs the probe on the first call and
 * reuses the result afterwards. initialized and cachedValue are plain instance fields shared by
 * all callers of getInstance.
 */
package app.settings2;

import android.content.Context;

import app.probe.PackageProbe;

public final class FeatureCache {

    public static int mutationIndex;
    public static int mutationCounter = 1;
    public boolean initialized;
    /**
     * Stays 0 until the first probe, so cachedOnly calls made earlier return 0.
     */
    public int cachedValue = 0;

    static final class InstanceHolder {
        public static int counter = 1;
        public static final FeatureCache INSTANCE = new FeatureCache((byte) 0);
        public static int mutationIndex;

        static {
            int value = counter;
            int id = (value ^ 0x15) + ((value & 0x15) << 1);
            mutationIndex = id % 128;
        }
    }

    /**
     * The byte parameter is ignored, so fields start at false and 0.
     */
    public FeatureCache(byte ignored) {
    }

    public static FeatureCache getInstance() {
        int id = mutationCounter + 117;
        mutationIndex = id % 128;
        int counter = InstanceHolder.counter;
        int holderIndex = (counter ^ 0xb) + ((counter & 0xb) << 1);
        InstanceHolder.mutationIndex = holderIndex % 128;

        FeatureCache instance = InstanceHolder.INSTANCE;
        if (holderIndex % 2 != 0) {
            int trap = ((Object[]) null).length;
        }

        id = InstanceHolder.mutationIndex + 66 - 1;
        InstanceHolder.counter = id % 128;
        id = mutationIndex + 30 - 1;
        mutationCounter = id % 128;
        if (id % 2 != 0) {
            return instance;
        }

        int trap = 41 / 0;
        return instance;
    }

    public final int resolveValue(Context context, boolean cachedOnly) {
        int counter = mutationCounter;
        int id = (counter ^ 9) + ((counter & 9) << 1);
        mutationIndex = id % 128;
        if (id % 2 != 0) {
            throw null;
        }

        // cachedOnly skips the initialized check entirely and never triggers the probe.
        if (cachedOnly) {
            return cachedValue;
        }

        if (!initialized) {
            int current = mutationIndex;
            int next = ((current | 0x4d) << 1) - (current ^ 0x4d);
            mutationCounter = next % 128;

            int probeCounter = PackageProbe.mutationCounter;
            int probeIndex = ((probeCounter | 5) << 1) - (probeCounter ^ 5);
            PackageProbe.mutationIndex = probeIndex % 128;
            // The probe argument depends on PackageProbe's counter, e.g. a counter of 1 gives
            // (5<<1)-(1^5)=6, even, so 0 is passed.
            cachedValue = probeIndex % 2 != 0
                    ? PackageProbe.probeWithContext(context, 1)
                    : PackageProbe.probeWithContext(context, 0);
            // Set only after cachedValue is stored, so later calls skip the probe and return the
            // stored value.
            initialized = true;
        }

        int value = cachedValue;
        counter = mutationCounter;
        id = (counter & 0x7b) + (counter | 0x7b);
        mutationIndex = id % 128;
        if (id % 2 == 0) {
            return value;
        }

        int trap = ((Object[]) null).length;
        return value;
    }
}
