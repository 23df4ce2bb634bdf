package com.ts.common.api.core.collection;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Map;

/**
 * The data the collectors gather, one JSON object per collector id.
 */
public class Information {
    public final JSONObject mData = new JSONObject();

    public synchronized void put(String collectorId, String key, Object value) {
        try {
            JSONObject collectorData = mData.optJSONObject(collectorId);
            if (collectorData == null) {
                collectorData = new JSONObject();
                mData.put(collectorId, collectorData);
            }
            collectorData.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException("cannot store " + collectorId + "." + key, e);
        }
    }

    /** Stores the value unless it is null, an empty string or an empty collection or map. */
    public void putIfNotNullOrEmpty(String collectorId, String key, Object value) {
        if (value == null
                || (value instanceof CharSequence && ((CharSequence) value).length() == 0)
                || (value instanceof Collection && ((Collection<?>) value).isEmpty())
                || (value instanceof Map && ((Map<?, ?>) value).isEmpty())) {
            return;
        }
        put(collectorId, key, value);
    }

    public synchronized JSONObject getCollectorData(String collectorId) {
        return mData.optJSONObject(collectorId);
    }

    public synchronized JSONObject toJson() {
        return mData;
    }
}
