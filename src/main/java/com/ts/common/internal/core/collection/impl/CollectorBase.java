package com.ts.common.internal.core.collection.impl;

import com.ts.common.api.core.collection.Collector;

/**
 * Base of the collectors; a collector is shown by its id.
 */
public abstract class CollectorBase implements Collector {
    @Override
    public String toString() {
        return getID();
    }
}
