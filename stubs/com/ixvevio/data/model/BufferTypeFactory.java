// Stand-in for the chart library's BufferTypeFactory, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. Makes the lists of one
// value type.
package com.ixvevio.data.model;

public abstract class BufferTypeFactory<T> {
    public ISciList<T> create(int capacity) {
        throw new UnsupportedOperationException("Growable lists are not supported");
    }

    public ISmartList<T> createSmart(int capacity) {
        throw new UnsupportedOperationException("Growable lists are not supported");
    }

    public ISciList<T> createFifo(int capacity) {
        throw new UnsupportedOperationException("FIFO lists are not supported");
    }

    public ISmartList<T> createSmartFifo(int capacity) {
        throw new UnsupportedOperationException("FIFO lists are not supported");
    }
}
