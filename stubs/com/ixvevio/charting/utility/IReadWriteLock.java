// Stand-in for the chart library's interface IReadWriteLock, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. No rendering engine.
package com.ixvevio.charting.utility;

public interface IReadWriteLock {
    void readLock();
    void readUnlock();
    void writeLock();
    void writeUnlock();
}
