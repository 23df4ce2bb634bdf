package com.ts.common.internal.core.collection.impl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object a collector fills with put calls that can't fail on a valid key.
 */
public class Collectable extends JSONObject {
    @Override
    public Collectable put(String name, Object value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException("cannot store " + name, e);
        }
        return this;
    }
}
