// Stand-in for the chart library's AbstractByteFifoBuffer, which is not served: written from its
// callers (SciListFactory and FifoBufferFactory in the tree), with only the members they use. The base of the growable
// byte lists: a list of Byte values (a raw java.util.List, as the raw ISmartList
// subclasses in SciListFactory need) over a byte[] array, whose subclasses implement the
// primitive item operations.
package com.ixvevio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

import java.util.AbstractList;

public abstract class AbstractByteFifoBuffer extends AbstractList implements ISciList, Parcelable {
    protected byte[] items;
    protected int itemCount;
    protected int modificationCount;

    protected AbstractByteFifoBuffer(int capacity) {
        items = createArray(capacity);
    }

    protected static byte[] createArray(int size) {
        return new byte[size];
    }

    /** The backing array, whose first size() entries are the items; a ring buffer puts them in order first when asked. */
    public byte[] getItemsArray(boolean isOrdered) {
        return items;
    }

    public byte[] getItemsArray() {
        return getItemsArray(true);
    }

    public abstract byte getItem(int index);

    public abstract byte setItem(int index, byte value);

    public abstract boolean addItem(byte value);

    public abstract boolean addItems(byte[] values, int count);

    public abstract boolean insertItem(int index, byte value);

    public abstract boolean insertItems(int index, byte[] values, int count);

    public abstract void setItems(int index, byte[] values, int count);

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
        return setItem(index, ((Byte) value));
    }

    @Override
    public boolean add(Object value) {
        return addItem(((Byte) value));
    }

    @Override
    public void add(int index, Object value) {
        if (index < 0 || index > itemCount) throw new IndexOutOfBoundsException("index " + index + ", size " + itemCount);
        insertItem(index, ((Byte) value));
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
