/*
 * Holds render-pass data transformations and performs add and remove under the write side of its
 * own ReadWriteLock. getLock exposes that same lock to code that reads the collection.
 */
package com.ixvevio.charting.model;

import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.utility.ReadWriteLock;
import com.ixvevio.charting.visuals.animations.IRenderPassDataTransformation;
import com.ixvevio.core.observable.ObservableCollection;

public class RenderPassDataTransformationCollection extends ObservableCollection<IRenderPassDataTransformation> {

    public final IReadWriteLock lock = new ReadWriteLock();

    public final IReadWriteLock getLock() {
        return lock;
    }

    @Override
    public boolean add(IRenderPassDataTransformation transformation) {
        // Unlocking in finally releases the write lock even when the underlying add throws.
        lock.writeLock();
        try {
            super.add(transformation);
        } finally {
            lock.writeUnlock();
        }
        // Returns true whatever super.add reported.
        return true;
    }

    @Override
    public boolean remove(Object o) {
        lock.writeLock();
        try {
            return super.remove(o);
        } finally {
            lock.writeUnlock();
        }
    }
}
