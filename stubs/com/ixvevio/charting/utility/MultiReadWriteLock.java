// Stand-in for the chart library's MultiReadWriteLock, which is not served: written from its callers (the library's
// own files and the app), with only the members they use. Takes and releases every lock of a list.
package com.ixvevio.charting.utility;

import java.util.List;

public class MultiReadWriteLock implements IReadWriteLock {
    private final List<IReadWriteLock> locks;

    public MultiReadWriteLock(List<IReadWriteLock> locks) {
        this.locks = locks;
    }

    @Override
    public void readLock() {
        for (int i = 0; i < locks.size(); i++) locks.get(i).readLock();
    }

    @Override
    public void readUnlock() {
        for (int i = locks.size() - 1; i >= 0; i--) locks.get(i).readUnlock();
    }

    @Override
    public void writeLock() {
        for (int i = 0; i < locks.size(); i++) locks.get(i).writeLock();
    }

    @Override
    public void writeUnlock() {
        for (int i = locks.size() - 1; i >= 0; i--) locks.get(i).writeUnlock();
    }
}
