// Stand-in for the chart library's IntegerValues, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. A growable array of int.
package com.ixvevio.core.model;

import java.util.Arrays;

public class IntegerValues {
    private int[] items;
    private int size;

    public IntegerValues() {
        this(0);
    }

    public IntegerValues(int capacity) {
        items = new int[capacity];
    }

    public int size() {
        return size;
    }

    public int get(int index) {
        if (index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        return items[index];
    }

    public void set(int index, int value) {
        if (index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        items[index] = value;
    }

    public void add(int value) {
        ensureCapacity(size + 1);
        items[size++] = value;
    }

    public void add(int index, int value) {
        ensureCapacity(size + 1);
        System.arraycopy(items, index, items, index + 1, size - index);
        items[index] = value;
        size++;
    }

    /** Appends count values of the array from startIndex. */
    public void add(int[] values, int startIndex, int count) {
        ensureCapacity(size + count);
        System.arraycopy(values, startIndex, items, size, count);
        size += count;
    }

    public void clear() {
        size = 0;
    }

    /** Sets the count of items, growing the array when needed (new items are 0). */
    public void setSize(int newSize) {
        ensureCapacity(newSize);
        if (newSize > size) Arrays.fill(items, size, newSize, (int) 0);
        size = newSize;
    }

    /** The backing array; only its first size() items are in use. */
    public int[] getItemsArray() {
        return items;
    }

    private void ensureCapacity(int capacity) {
        if (items.length < capacity) {
            items = Arrays.copyOf(items, Math.max(capacity, items.length * 2 + 4));
        }
    }
}
