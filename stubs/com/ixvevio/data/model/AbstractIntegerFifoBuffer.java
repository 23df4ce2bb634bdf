// Stand-in for the chart library's AbstractIntegerFifoBuffer, which is not served: written from its
// callers (SciListFactory and FifoBufferFactory in the tree), with only the members they use. The base of the growable
// int lists: a list of Integer values (a raw java.util.List, as the raw ISmartList
// subclasses in SciListFactory need) over a int[] array, whose subclasses implement the
// primitive item operations.
package com.ixvevio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

import java.util.AbstractList;

public abstract class AbstractIntegerFifoBuffer extends AbstractList implements ISciList, Parcelable {
    protected int[] items;
    protected int itemCount;
    protected int modificationCount;

    protected AbstractIntegerFifoBuffer(int capacity) {
        items = createArray(capacity);
    }

    protected static int[] createArray(int size) {
        return new int[size];
    }

    /** The backing array, whose first size() entries are the items; a ring buffer puts them in order first when asked. */
    public int[] getItemsArray(boolean isOrdered) {
        return items;
    }

    public int[] getItemsArray() {
        return getItemsArray(true);
    }

    public abstract int getItem(int index);

    public abstract int setItem(int index, int value);

    public abstract boolean addItem(int value);

    public abstract boolean addItems(int[] values, int count);

    public abstract boolean insertItem(int index, int value);

    public abstract boolean insertItems(int index, int[] values, int count);

    public abstract void setItems(int index, int[] values, int count);

    public abstract void removeItems(int index, int count);

    @Override
    public abstract int getStartIndex();

    @Override
    public abstract void getDoubleValues(DoubleValues outValues, int startIndex, int count);

    @Override
    public abstract void getDoubleValues(DoubleValues outValues, IntegerValues indexes);

    @Override
    public int size() {
        return itemCount;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= itemCount) throw new IndexOutOfBoundsException("index " + index + ", size " + itemCount);
        return getItem(index);
    }

    @Override
    public Object set(int index, Object value) {
        if (index < 0 || index >= itemCount) throw new IndexOutOfBoundsException("index " + index + ", size " + itemCount);
        return setItem(index, ((Integer) value));
    }

    @Override
    public boolean add(Object value) {
        return addItem(((Integer) value));
    }

    @Override
    public void add(int index, Object value) {
        if (index < 0 || index > itemCount) throw new IndexOutOfBoundsException("index " + index + ", size " + itemCount);
        insertItem(index, ((Integer) value));
    }

    @Override
    public Object remove(int index) {
        final Object old = get(index);
        removeItems(index, 1);
        return old;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemCount);
        for (int i = 0; i < itemCount; i++) dest.writeDouble(items[i]);
    }
}
