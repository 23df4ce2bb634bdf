package com.ts.common.api.core.collection;

import org.json.JSONObject;

/**
 * The outcome of one collection run: when and how it ran, and each collector's data.
 */
public class CollectionResult {
    public final JSONObject mMetadata;
    public final JSONObject mCollectorResults;

    public CollectionResult(JSONObject metadata, JSONObject collectorResults) {
        mMetadata = metadata;
        mCollectorResults = collectorResults;
    }

    public JSONObject getMetadata() {
        return mMetadata;
    }

    public JSONObject getAllCollectorResults() {
        return mCollectorResults;
    }
}
