package com.ts.common.api.core.collection;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Runs the enabled collectors. Which collectors run is set once for the process by the host.
 */
public abstract class CollectionAPI {
    public static final Set<String> sEnabledCollectors = new HashSet<>();

    public static void setEnabledCollectors(String[] collectorIds) {
        synchronized (sEnabledCollectors) {
            sEnabledCollectors.clear();
            sEnabledCollectors.addAll(Arrays.asList(collectorIds));
        }
    }

    public static boolean isCollectorEnabled(String collectorId) {
        synchronized (sEnabledCollectors) {
            return sEnabledCollectors.contains(collectorId);
        }
    }

    public abstract void collectAllData(CollectionCallback callback, Map<String, Object> args);

    public interface CollectionCallback {
        void collectionComplete(CollectionResult collectionResult);
    }
}
