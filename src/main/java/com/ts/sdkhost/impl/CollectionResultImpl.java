/*
 * Wraps a common-layer collection result as one JSON object, with the provider's metadata under
 * "metadata" and all collector results under "content".
 */
package com.ts.sdkhost.impl;

import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdkhost.CollectionResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CollectionResultImpl implements CollectionResult {
    public static final String TAG = Log.getLogTag(CollectionResultImpl.class);

    public JSONObject mResult;

    public CollectionResultImpl(com.ts.common.api.core.collection.CollectionResult collectionResult) {
        Map<String, Object> res = new HashMap<>();
        res.put("metadata", collectionResult.getMetadata());
        res.put("content", collectionResult.getAllCollectorResults());

        // The JSONObject is built once here, and toJson returns this same instance on every call,
        // so toString always reflects whatever that object currently holds.
        mResult = new JSONObject(res);
    }

    @Override
    public JSONObject toJson() {
        return mResult;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
