package com.ts.common.api.core.collection;

import java.util.Map;

/**
 * One source of device data. update adds what it finds to the Information and returns true, or
 * returns false and reports later through the callback.
 */
public interface Collector {
    String getID();

    boolean update(Information information, CollectorCallback callback, Map<String, Object> args);

    interface CollectorCallback {
        void updateDone(Collector collector);
    }
}
