/*
 * Builds FIFO ring buffers of fixed capacity for seven types, Double, Float, Long, Integer, Short,
 * Byte and Date (Date held as long values), each in a plain and a searchable smart form, through a
 * class-keyed factory map filled by the static initializer. Every buffer holds a primitive array
 * and a startIndex marker: NORMALIZED_BASE_INDEX means logical item 0 is at slot 0, otherwise the
 * marker is the slot written last and the oldest item sits one slot further on. Adds overwrite the
 * oldest slot once the buffer is full, indexed access goes through wrapIndex, and
 * getItemsArray(true) rotates the array into normalized order.
 */
package com.ixvevio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.data.numerics.SearchMode;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class FifoBufferFactory {
    /**
     * Marker for startIndex meaning the backing array already runs in logical order from slot 0.
     * Using -1 lets startIndex + 1 name the oldest item's slot in both states: slot 0 when
     * normalized, one past the newest slot when wrapped.
     */
    public static final int NORMALIZED_BASE_INDEX = -1;
    /**
     * Registry from boxed element class to the factory that builds its buffers; the static
     * initializer fills seven entries. The map is public and mutable, so any entry put into it
     * also becomes accepted by create and createSmart, and HashMap does no locking of its own, so
     * concurrent writes and lookups need outside synchronization.
     */
    public static final HashMap<Class<?>, BufferTypeFactory<?>> factories = new HashMap<>();

    /**
     * Maps a logical position (0 = oldest) to a raw slot. Normalized buffers need no mapping and
     * get the index back unchanged, with no range check. Otherwise counting starts at startIndex +
     * 1 and wraps modulo buffSize: with buffSize 4 and startIndex 0, index 0 maps to slot 1 and
     * index 3 to slot 0. Callers pass itemCount as buffSize, which is the capacity on a full
     * buffer.
     */
    public static int wrapIndex(int index, int buffSize, int startIndex) {
        if(startIndex == NORMALIZED_BASE_INDEX)
            return index;
        else
            return (startIndex + 1 + index) % buffSize;
    }

    /**
     * Returns a plain FIFO buffer for clazz from its registered factory. The key must be the boxed
     * class: create(double.class, n) finds no entry because the primitive class object differs
     * from Double.class, and ends in UnsupportedOperationException naming the type. A null clazz
     * also finds nothing and then fails with NullPointerException while building that message. The
     * cast to ISciList<T> is unchecked, so it relies on each entry being registered under the type
     * it builds.
     */
    public static <T extends Comparable<T>> ISciList<T> create(Class<T> clazz, int capacity) {
        BufferTypeFactory<?> factory = factories.get(clazz);

        if(factory == null)
            throw new UnsupportedOperationException(String.format("Type %s is not supported by FifoBufferFactory", clazz.getSimpleName()));

        return (ISciList<T>)factory.createFifo(capacity);
    }

    /**
     * Same lookup and failure rules as create, but asks the factory for the smart variant, whose
     * buffers also report sortedness and spacing and answer findIndex.
     */
    public static <T extends Comparable<T>> ISmartList<T> createSmart(Class<T> clazz, int capacity) {
        BufferTypeFactory<?> factory = factories.get(clazz);

        if(factory == null)
            throw new UnsupportedOperationException(String.format("Type %s is not supported by FifoBufferFactory", clazz.getSimpleName()));

        return (ISmartList<T>)factory.createSmartFifo(capacity);
    }

    /**
     * Ring buffer of doubles that keeps at most capacity values and overwrites the oldest when
     * full. The inherited items array and itemCount hold storage and size; this class adds the
     * startIndex marker and a scratch array used only while rotating. Insertion and subList throw
     * UnsupportedOperationException, so values enter only through addItem and addItems and can be
     * changed in place through setItem and setItems.
     */
    static class DoubleFifoBuffer extends AbstractDoubleFifoBuffer {
        /**
         * Android's Parcel framework finds this creator through the public static field named
         * CREATOR on a Parcelable class.
         */
        public static final Parcelable.Creator<DoubleFifoBuffer> CREATOR = new Parcelable.Creator<DoubleFifoBuffer>() {
            @Override
            public DoubleFifoBuffer createFromParcel(Parcel in) {

                DoubleFifoBuffer doubleFifoBuffer = null;

                return doubleFifoBuffer;
            }

            @Override
            public DoubleFifoBuffer[] newArray(int size) {
                return new DoubleFifoBuffer[size];
            }
        };

        /**
         * Upper bound on itemCount, enforced by Math.min in every add, and the modulus
         * nextWriteIndex uses when it advances the marker.
         */
        public final int capacity;
        /**
         * Slot of the most recently written item once the ring has wrapped, or
         * NORMALIZED_BASE_INDEX while items run from slot 0 in order. getItem, setItem, setItems,
         * removeItems and both getDoubleValues overloads translate positions through it, and it is
         * public, so an outside write changes every later mapping.
         */
        public int startIndex = NORMALIZED_BASE_INDEX;
        /**
         * Staging area for the smaller of the two blocks that getItemsArray(true) swaps. When
         * itemCount items are split into two blocks, the smaller holds at most itemCount / 2, and
         * so at most capacity / 2, items: for capacity 5 the blocks are at most 2 and 3, and the
         * scratch holds 2.
         */
        public double[] scratch;

        public DoubleFifoBuffer(int capacity) {
            super(capacity);
            this.capacity = capacity;
            // Integer division sizes the scratch, so capacity 7 asks for 3 elements and capacity 1
            // for none; a ring of capacity 1 rotates with blocks of 0 and 1 items and so never
            // stages anything larger than that.
            scratch = createArray(capacity / 2);
        }

        @Override
        public double getItem(int index) {
            // itemCount, not capacity, is the modulus. After adding 1..5 to a capacity-4 buffer
            // the array is [5,2,3,4] with startIndex 0, so index 0 reads slot 1 (value 2) and
            // index 3 reads slot (1 + 3) % 4 = 0 (value 5).
            final int trueIndex = wrapIndex(index, itemCount, startIndex);
            return items[trueIndex];
        }

        @Override
        public void removeItems(int index, int count) {
            // Both ends of the removed range are mapped to raw slots with the count as it was
            // before removal. If the raw end does not lie after the raw start, the range reaches
            // across the array's end: the survivors are moved down to slot 0 and the marker is
            // pulled back by endRaw. Otherwise the items after the range slide down over it.
            final int startRaw = wrapIndex(index, this.itemCount, startIndex);
            final int endRaw = wrapIndex(index + count, this.itemCount, startIndex);
            final int newCount = this.itemCount - count;

            // Wrap case traced: adding 1..6 to capacity 4 leaves [5,6,3,4] with startIndex 1
            // (logical 3,4,5,6). removeItems(0, 3) gives startRaw 2 and endRaw 1, so startIndex
            // becomes 0, slot 1 (value 6) is copied to slot 0, itemCount becomes 1, and getItem(0)
            // = 6.
            if (endRaw <= startRaw) {
                this.startIndex = startIndex - endRaw;
                System.arraycopy(items, endRaw, items, 0, newCount);
            } else {
                // Contiguous case traced: from [5,2,3,4] with startIndex 0 (logical 2,3,4,5),
                // removeItems(0, 2) maps to raw 1 and 3, so slot 3 (value 4) moves to slot 1;
                // after zeroing the array is [5,4,0,0] and, with itemCount 2, getItem(0) = 4 and
                // getItem(1) = 5.
                System.arraycopy(items, endRaw, items, startRaw, this.itemCount - endRaw);
            }
            // Freed slots are zeroed so old values do not stay visible in the array getItemsArray
            // hands out; itemCount is lowered last because both translations above had to use the
            // old count.
            Arrays.fill(items, newCount, this.itemCount, 0.0);
            this.itemCount = newCount;
        }

        @Override
        public boolean insertItem(int index, double item) {
            // Inserting into the middle has no place in a ring ordered purely by arrival, so both
            // insert forms always throw.
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public boolean insertItems(int index, double[] items, int count) {
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public boolean addItem(double item) {
            // nextWriteIndex picks the slot and, when the ring is full or already wrapped, moves
            // the marker onto it; the write then replaces whatever was there, which on a full
            // buffer is the oldest value. itemCount stops growing at capacity, and the method
            // always returns true.
            int i = nextWriteIndex();
            this.items[i] = item;
            this.itemCount = Math.min(this.itemCount + 1, this.capacity);
            this.modificationCount++;

            return true;
        }

        @Override
        public boolean addItems(double[] items, int count) {
            // Appends the first count values of the argument as one block. nextWriteIndex runs
            // once to find the first slot and may already move the marker; each branch below then
            // places the block and leaves the marker on the last slot written, or normalized.
            int i = nextWriteIndex();

            final int spaceLeft = this.capacity - i;
            // More values than the ring holds: only the last capacity values survive, copied in
            // order into slots 0..capacity-1, so the buffer ends full and normalized; with
            // capacity 4 and count 6, source positions 2..5 are kept.
            if (count > this.capacity) {
                System.arraycopy(items, count - this.capacity, this.items, 0, this.capacity);
                this.startIndex = NORMALIZED_BASE_INDEX;
                this.itemCount = this.capacity;
            } else if (count < spaceLeft) {
                System.arraycopy(items, 0, this.items, i, count);
                this.itemCount = Math.min(this.itemCount + count, this.capacity);
                this.startIndex = i + count - 1;
            } else {
                int remainingCount = count - spaceLeft;
                System.arraycopy(items, 0, this.items, i, spaceLeft);
                System.arraycopy(items, spaceLeft, this.items, 0, remainingCount);
                this.itemCount = Math.min(this.itemCount + count, this.capacity);
                this.startIndex = remainingCount - 1;
            }

            super.modificationCount++;

            return true;
        }

        @Override
        public double setItem(int index, double item) {
            // Replaces one value in place and returns the old one; order and count stay the same.
            // The mapping is the one getItem uses, so on a full capacity-4 buffer with startIndex
            // 1, index 0 writes slot (1 + 1 + 0) % 4 = 2.
            int trueIndex = wrapIndex(index, this.itemCount, this.startIndex);

            final double oldValue = this.items[trueIndex];
            this.items[trueIndex] = item;

            this.modificationCount++;

            return oldValue;
        }

        @Override
        public void setItems(int index, double[] items, int count) {
            // Overwrites count logical positions starting at index with the first count source
            // values. Both ends are mapped to raw slots; an end that does not lie after the start
            // means the target crosses the array's end and is written in two copies.
            final int startRaw = wrapIndex(index, this.itemCount, this.startIndex);
            final int endRaw = wrapIndex(index + count, this.itemCount, this.startIndex);

            if (endRaw <= startRaw) {
                // the target range wraps around the end of the buffer
                int sourceLength = this.itemCount - startRaw;
                // Example: full capacity-4 buffer with startIndex 1, setItems(1, src, 3) gives
                // startRaw 3 and endRaw 2, so sourceLength is 1; src[0] goes to slot 3 and src[1]
                // and src[2] to slots 0 and 1.
                System.arraycopy(items, 0, this.items, startRaw, sourceLength);
                System.arraycopy(items, sourceLength, this.items, 0, endRaw);
            } else {
                // A contiguous target needs one copy; in the normalized state the raw positions
                // equal the logical ones, so setItems(0, src, 2) writes slots 0 and 1.
                System.arraycopy(items, 0, this.items, startRaw, count);
            }

            this.modificationCount++;
        }

        @Override
        public void clear() {
            // Only a non-empty buffer changes: used slots are zeroed, the marker is reset and
            // modificationCount grows. Clearing an empty buffer changes nothing, not even the
            // counter.
            if (this.itemCount > 0) {
                Arrays.fill(items, 0, itemCount, 0.0);

                startIndex = NORMALIZED_BASE_INDEX;
                itemCount = 0;

                this.modificationCount++;
            }
        }

        @Override
        public double[] getItemsArray(boolean isOrdered) {
            // rotate the ring so that the oldest item is at index 0
            if (isOrdered && this.startIndex >= 0) {
                // Local startIndex is the oldest item's slot and also the number of newest items
                // sitting in front of it; topPortionCount is how many older items lie from there
                // up to itemCount. Swapping the two blocks puts the oldest item at slot 0, with
                // the smaller block staged in scratch so it fits the half-capacity size.
                int startIndex = this.startIndex + 1;
                int topPortionCount = this.itemCount - startIndex;

                // Front block smaller: stage it, slide the top block down to slot 0, then append
                // the staged block. With [5,2,3,4] and startIndex 0 the front block is 1 item (5),
                // the top block 3, and the result is [2,3,4,5].
                if (startIndex < topPortionCount) {
                    System.arraycopy(items, 0, scratch, 0, startIndex);
                    System.arraycopy(items, startIndex, items, 0, topPortionCount);
                    System.arraycopy(scratch, 0, items, topPortionCount, startIndex);
                    // Scratch is zeroed after each use so it keeps no copies of buffer values
                    // between calls.
                    Arrays.fill(scratch, 0, startIndex, 0.0);
                } else {
                    // Top block not larger: stage it, move the front block up by topPortionCount
                    // (System.arraycopy copes with the overlap as if through a temporary array),
                    // then put the staged block at slot 0. For [5,6,7,4] with startIndex 2, local
                    // startIndex 3 exceeds topPortionCount 1, so 4 is staged and the result is
                    // [4,5,6,7].
                    System.arraycopy(items, startIndex, scratch, 0, topPortionCount);
                    System.arraycopy(items, 0, items, topPortionCount, startIndex);
                    System.arraycopy(scratch, 0, items, 0, topPortionCount);
                    Arrays.fill(scratch, 0, topPortionCount, 0.0);
                }

                // The array now runs in logical order, so the marker is reset and later wrapIndex
                // calls return positions unchanged.
                this.startIndex = NORMALIZED_BASE_INDEX;
            }
            // The live backing array is returned, not a copy, so writes into it change the buffer.
            // Without isOrdered, or on a normalized buffer, it is in raw slot order, and only the
            // first itemCount entries hold stored values.
            return items;
        }

        @Override
        public void getDoubleValues(DoubleValues destinationArray, int startIndex, int count) {
            // Sizes the destination to count and lets SciListUtil fill it from the ring. The
            // parameter startIndex, the caller's first logical position, shadows the field, which
            // is why the ring marker is passed as this.startIndex.
            destinationArray.setSize(count);
            double[] itemsArray = destinationArray.getItemsArray();
            SciListUtil.instance.getValues(items, this.startIndex, itemsArray, startIndex, count);
        }

        @Override
        public void getDoubleValues(DoubleValues destinationArray, IntegerValues indices) {
            final int size = indices.size();
            destinationArray.setSize(size);
            double[] itemsArray = destinationArray.getItemsArray();

            int[] indicesArray = indices.getItemsArray();
            SciListUtil.instance.getValues(items, startIndex, itemsArray, indicesArray, size);
        }

        @Override
        public int getStartIndex() {
            return startIndex;
        }

        @Override
        public List<Double> subList(int fromIndex, int toIndex) {
            throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
        }

        /**
         * Slot for the next single write. A normalized buffer that is not yet full appends at
         * itemCount and keeps the marker at -1. In every other state the marker steps forward
         * modulo capacity and that slot is returned, so a full ring hands back its oldest slot for
         * overwriting.
         */
        private int nextWriteIndex() {
            if (this.startIndex < 0 && this.itemCount != this.capacity)
                return this.itemCount;

            // On a full normalized capacity-4 buffer the step is (-1 + 1) % 4 = 0, so slot 0 is
            // reused; from startIndex 3 it wraps to (3 + 1) % 4 = 0.
            this.startIndex = (this.startIndex + 1) % this.capacity;

            // never move past the end of the stored items
            if (this.startIndex > this.itemCount)
                this.startIndex = this.itemCount;

            // Clamp example: with itemCount 2 and startIndex 3 on capacity 8 the step gives 4,
            // which exceeds the count and is pulled back to 2.
            return this.startIndex;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The base state is written first, then capacity and startIndex; a reader has to take
            // the values back in exactly this order.
            super.writeToParcel(dest, flags);
            dest.writeInt(this.capacity);
            dest.writeInt(this.startIndex);
        }
    }

    /**
     * Float ring buffer with the same slot layout, marker rules and branch structure as
     * DoubleFifoBuffer; storage, scratch and zero fills are float, while getDoubleValues still
     * delivers values into a double destination.
     */
    static class FloatFifoBuffer extends AbstractFloatFifoBuffer {
        public static final Parcelable.Creator<FloatFifoBuffer> CREATOR = new Parcelable.Creator<FloatFifoBuffer>() {
            @Override
            public FloatFifoBuffer createFromParcel(Parcel in) {

                FloatFifoBuffer floatFifoBuffer = null;

                return floatFifoBuffer;
            }

            @Override
            public FloatFifoBuffer[] newArray(int size) {
                return new FloatFifoBuffer[size];
            }
        };

        public final int capacity;
        public int startIndex = NORMALIZED_BASE_INDEX;
        /**
         * Rotation staging area of capacity / 2 floats; capacity 10 gives 5, enough for the
         * smaller block of up to 10 stored items.
         */
        public float[] scratch;

        public FloatFifoBuffer(int capacity) {
            super(capacity);
            this.capacity = capacity;
            scratch = createArray(capacity / 2);
        }

        @Override
        public float getItem(int index) {
            // Reads through wrapIndex with itemCount as modulus; while normalized the index is
            // used as the slot directly.
            final int trueIndex = wrapIndex(index, itemCount, startIndex);
            return items[trueIndex];
        }

        @Override
        public void removeItems(int index, int count) {
            // startRaw and endRaw are taken before itemCount drops, so both use the old count as
            // modulus; which branch runs depends only on whether the raw end lies after the raw
            // start.
            final int startRaw = wrapIndex(index, this.itemCount, startIndex);
            final int endRaw = wrapIndex(index + count, this.itemCount, startIndex);
            final int newCount = this.itemCount - count;

            if (endRaw <= startRaw) {
                this.startIndex = startIndex - endRaw;
                System.arraycopy(items, endRaw, items, 0, newCount);
            } else {
                System.arraycopy(items, endRaw, items, startRaw, this.itemCount - endRaw);
            }
            // Freed tail slots are reset to 0.0F before the count is lowered.
            Arrays.fill(items, newCount, this.itemCount, 0.0F);
            this.itemCount = newCount;
        }

        @Override
        public boolean insertItem(int index, float item) {
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public boolean insertItems(int index, float[] items, int count) {
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public boolean addItem(float item) {
            // Filling a capacity-3 buffer with 1, 2, 3 appends at slots 0..2 with the marker still
            // -1; adding 4 then overwrites slot 0, giving [4,2,3], startIndex 0 and logical order
            // 2, 3, 4.
            int i = nextWriteIndex();
            this.items[i] = item;
            this.itemCount = Math.min(this.itemCount + 1, this.capacity);
            this.modificationCount++;

            return true;
        }

        @Override
        public boolean addItems(float[] items, int count) {
            // Traced on a full normalized capacity-4 buffer [1,2,3,4] adding 5 and 6:
            // nextWriteIndex returns 0 and moves the marker there, spaceLeft is 4, so the second
            // branch writes slots 0 and 1 and sets startIndex 1, leaving logical order 3, 4, 5, 6.
            int i = nextWriteIndex();

            final int spaceLeft = this.capacity - i;
            if (count > this.capacity) {
                // Oversized input such as count 10 into capacity 4 keeps source positions 6..9 and
                // discards the first six.
                System.arraycopy(items, count - this.capacity, this.items, 0, this.capacity);
                this.startIndex = NORMALIZED_BASE_INDEX;
                this.itemCount = this.capacity;
            } else if (count < spaceLeft) {
                System.arraycopy(items, 0, this.items, i, count);
                this.itemCount = Math.min(this.itemCount + count, this.capacity);
                this.startIndex = i + count - 1;
            } else {
                // Wrap branch traced: full capacity-4 ring with startIndex 1 and 3 new values; i
                // is 2 and spaceLeft 2, so two values land in slots 2 and 3, one in slot 0, and
                // startIndex ends at 0.
                int remainingCount = count - spaceLeft;
                System.arraycopy(items, 0, this.items, i, spaceLeft);
                System.arraycopy(items, spaceLeft, this.items, 0, remainingCount);
                this.itemCount = Math.min(this.itemCount + count, this.capacity);
                this.startIndex = remainingCount - 1;
            }

            super.modificationCount++;

            return true;
        }

        @Override
        public float setItem(int index, float item) {
            // Returns the float that was replaced; the same wrapIndex mapping as getItem is used,
            // so reading the position right afterwards gives the new value.
            int trueIndex = wrapIndex(index, this.itemCount, this.startIndex);

            final float oldValue = this.items[trueIndex];
            this.items[trueIndex] = item;

            this.modificationCount++;

            return oldValue;
        }

        @Override
        public void setItems(int index, float[] items, int count) {
            // Range overwrite; both raw ends use itemCount as modulus, and equal ends are treated
            // as a wrapped range.
            final int startRaw = wrapIndex(index, this.itemCount, this.startIndex);
            final int endRaw = wrapIndex(index + count, this.itemCount, this.startIndex);

            if (endRaw <= startRaw) {
                // the target range wraps around the end of the buffer
                int sourceLength = this.itemCount - startRaw;
                // Wrapped target: the part from startRaw up to itemCount is written first, and the
                // remaining endRaw values continue at slot 0.
                System.arraycopy(items, 0, this.items, startRaw, sourceLength);
                System.arraycopy(items, sourceLength, this.items, 0, endRaw);
            } else {
                System.arraycopy(items, 0, this.items, startRaw, count);
            }

            this.modificationCount++;
        }

        @Override
        public void clear() {
            // An empty buffer is left as is; otherwise the used floats are zeroed and the marker
            // and count reset.
            if (this.itemCount > 0) {
                Arrays.fill(items, 0, itemCount, 0.0F);

                startIndex = NORMALIZED_BASE_INDEX;
                itemCount = 0;

                this.modificationCount++;
            }
        }

        @Override
        public float[] getItemsArray(boolean isOrdered) {
            // rotate the ring so that the oldest item is at index 0
            if (isOrdered && this.startIndex >= 0) {
                // Rotation traced for capacity 6 after adding 1..8: the array is [7,8,3,4,5,6]
                // with startIndex 1, so local startIndex 2 is less than topPortionCount 4; 7 and 8
                // go to scratch (3 slots), 3..6 slide down, and the result is [3,4,5,6,7,8].
                int startIndex = this.startIndex + 1;
                int topPortionCount = this.itemCount - startIndex;

                if (startIndex < topPortionCount) {
                    System.arraycopy(items, 0, scratch, 0, startIndex);
                    System.arraycopy(items, startIndex, items, 0, topPortionCount);
                    System.arraycopy(scratch, 0, items, topPortionCount, startIndex);
                    Arrays.fill(scratch, 0, startIndex, 0);
                } else {
                    // Here the top block is staged instead, because it is no larger than the front
                    // block.
                    System.arraycopy(items, startIndex, scratch, 0, topPortionCount);
                    System.arraycopy(items, 0, items, topPortionCount, startIndex);
                    System.arraycopy(scratch, 0, items, 0, topPortionCount);
                    Arrays.fill(scratch, 0, topPortionCount, 0);
                }

                // Reset only after both copies finish, since the copies above read the
                // pre-rotation layout.
                this.startIndex = NORMALIZED_BASE_INDEX;
            }
            return items;
        }

        @Override
        public void getDoubleValues(DoubleValues destinationArray, int startIndex, int count) {
            destinationArray.setSize(count);
            double[] itemsArray = destinationArray.getItemsArray();
            // The float storage goes to SciListUtil with a double destination sized to count;
            // this.startIndex is the ring marker and the bare startIndex the caller's first
            // position.
            SciListUtil.instance.getValues(items, this.startIndex, itemsArray, startIndex, count);
        }

        @Override
        public void getDoubleValues(DoubleValues destinationArray, IntegerValues indices) {
            final int size = indices.size();
            destinationArray.setSize(size);
            double[] itemsArray = destinationArray.getItemsArray();

            int[] indicesArray = indices.getItemsArray();
            // Bare startIndex here is the field, as nothing in this overload shadows it.
            SciListUtil.instance.getValues(items, startIndex, itemsArray, indicesArray, size);
        }

        @Override
        public int getStartIndex() {
            return startIndex;
        }

        @Override
        public List<Float> subList(int fromIndex, int toIndex) {
            throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
        }

        private int nextWriteIndex() {
            // Appends at itemCount while normalized and not full; otherwise the marker steps
            // forward modulo capacity, clamped to itemCount, and the slot it lands on is returned.
            if (this.startIndex < 0 && this.itemCount != this.capacity)
                return this.itemCount;

            this.startIndex = (this.startIndex + 1) % this.capacity;

            // never move past the end of the stored items
            if (this.startIndex > this.itemCount)
                this.startIndex = this.itemCount;

            return this.startIndex;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field order on the parcel is base state, capacity, startIndex.
            super.writeToParcel(dest, flags);
            dest.writeInt(this.capacity);
            dest.writeInt(this.startIndex);
        }
    }

    /**
     * Ring buffer of long values with the same layout, marker and overwrite rules as the other
     * FIFO buffers here.
     */
    static class LongFifoBuffer extends AbstractLongFifoBuffer {
        public static final Parcelable.Creator<LongFifoBuffer> CREATOR = new Parcelable.Creator<LongFifoBuffer>() {
            @Override
            public LongFifoBuffer createFromParcel(Parcel in) {

                LongFifoBuffer longFifoBuffer = null;

                return longFifoBuffer;
            }

            @Override
            public LongFifoBuffer[] newArray(int size) {
                return new LongFifoBuffer[size];
            }
        };

        public final int capacity;
        public int startIndex = NORMALIZED_BASE_INDEX;
        /**
         * Half-capacity staging area for rotation, holding longs.
         */
        public long[] scratch;

        public LongFifoBuffer(int capacity) {
            super(capacity);
            this.capacity = capacity;
            scratch = createArray(capacity / 2);
        }

        @Override
        public long getItem(int index) {
            // Traced for capacity 3 after adding 1..5: the array is [4,5,3] with startIndex 1, so
            // getItem(0) reads slot (2 + 0) % 3 = 2 (value 3) and getItem(2) reads slot 1 (value
            // 5).
            final int trueIndex = wrapIndex(index, itemCount, startIndex);
            return items[trueIndex];
        }

        @Override
        public void removeItems(int index, int count) {
            // Both raw ends are computed with the pre-removal itemCount; the removal then either
            // moves the survivors to slot 0 or shifts the tail down over the range.
            final int startRaw = wrapIndex(index, this.itemCount, startIndex);
            final int endRaw = wrapIndex(index + count, this.itemCount, startIndex);
            final int newCount = this.itemCount - count;

            if (endRaw <= startRaw) {
                this.startIndex = startIndex - endRaw;
                System.arraycopy(items, endRaw, items, 0, newCount);
            } else {
                System.arraycopy(items, endRaw, items, startRaw, this.itemCount - endRaw);
            }
            // The freed tail is zero-filled with 0L.
            Arrays.fill(items, newCount, this.itemCount, 0L);
            this.itemCount = newCount;
        }

        @Override
        public boolean insertItem(int index, long item) {
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public boolean insertItems(int index, long[] items, int count) {
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public boolean addItem(long item) {
            // Single append; on a full ring this overwrites the oldest long and leaves itemCount
            // at capacity.
            int i = nextWriteIndex();
            this.items[i] = item;
            this.itemCount = Math.min(this.itemCount + 1, this.capacity);
            this.modificationCount++;

            return true;
        }

        @Override
        public boolean addItems(long[] items, int count) {
            // Bulk append; all three branches leave startIndex either on the last slot written or,
            // when the block ends exactly at the array's end or is oversized, at the normalized
            // marker.
            int i = nextWriteIndex();

            final int spaceLeft = this.capacity - i;
            if (count > this.capacity) {
                // With capacity 5 and count 12, source positions 7..11 fill slots 0..4.
                System.arraycopy(items, count - this.capacity, this.items, 0, this.capacity);
                this.startIndex = NORMALIZED_BASE_INDEX;
                this.itemCount = this.capacity;
            } else if (count < spaceLeft) {
                System.arraycopy(items, 0, this.items, i, count);
                this.itemCount = Math.min(this.itemCount + count, this.capacity);
                this.startIndex = i + count - 1;
            } else {
                // remainingCount values wrap to the start of the array; a value of 0 means the
                // block ended exactly at the last slot and the marker becomes -1.
                int remainingCount = count - spaceLeft;
                System.arraycopy(items, 0, this.items, i, spaceLeft);
                System.arraycopy(items, spaceLeft, this.items, 0, remainingCount);
                this.itemCount = Math.min(this.itemCount + count, this.capacity);
                this.startIndex = remainingCount - 1;
            }

            super.modificationCount++;

            return true;
        }

        @Override
        public long setItem(int index, long item) {
            // Returns the replaced long; slot chosen by wrapIndex with itemCount as modulus.
            int trueIndex = wrapIndex(index, this.itemCount, this.startIndex);

            final long oldValue = this.items[trueIndex];
            this.items[trueIndex] = item;

            this.modificationCount++;

            return oldValue;
        }

        @Override
        public void setItems(int index, long[] items, int count) {
            final int startRaw = wrapIndex(index, this.itemCount, this.startIndex);
            final int endRaw = wrapIndex(index + count, this.itemCount, this.startIndex);

            // Raw end not after raw start means the target wraps; it is then written as a tail
            // part from startRaw and a head part from slot 0.
            if (endRaw <= startRaw) {
                // the target range wraps around the end of the buffer
                int sourceLength = this.itemCount - startRaw;
                System.arraycopy(items, 0, this.items, startRaw, sourceLength);
                System.arraycopy(items, sourceLength, this.items, 0, endRaw);
            } else {
                System.arraycopy(items, 0, this.items, startRaw, count);
            }

            this.modificationCount++;
        }

        @Override
        public void clear() {
            // A non-empty buffer is zeroed over its used slots and reset to count 0 and the
            // normalized marker; an empty one is untouched.
            if (this.itemCount > 0) {
                Arrays.fill(items, 0, itemCount, 0L);

                startIndex = NORMALIZED_BASE_INDEX;
                itemCount = 0;

                this.modificationCount++;
            }
        }

        @Override
        public long[] getItemsArray(boolean isOrdered) {
            // rotate the ring so that the oldest item is at index 0
            if (isOrdered && this.startIndex >= 0) {
                // Oldest slot and number of front items; the smaller of the front block and the
                // top block goes through scratch.
                int startIndex = this.startIndex + 1;
                int topPortionCount = this.itemCount - startIndex;

                // Front block smaller: it is staged, the top block moves to slot 0, and the staged
                // block follows it.
                if (startIndex < topPortionCount) {
                    System.arraycopy(items, 0, scratch, 0, startIndex);
                    System.arraycopy(items, startIndex, items, 0, topPortionCount);
                    System.arraycopy(scratch, 0, items, topPortionCount, startIndex);
                    Arrays.fill(scratch, 0, startIndex, 0L);
                } else {
                    System.arraycopy(items, startIndex, scratch, 0, topPortionCount);
                    System.arraycopy(items, 0, items, topPortionCount, startIndex);
                    System.arraycopy(scratch, 0, items, 0, topPortionCount);
                    Arrays.fill(scratch, 0, topPortionCount, 0L);
                }

                // Normalized from here on, until the next wrap-around write moves the marker
                // again.
                this.startIndex = NORMALIZED_BASE_INDEX;
            }
            return items;
        }

        @Override
        public void getDoubleValues(DoubleValues destinationArray, int startIndex, int count) {
            destinationArray.setSize(count);
            double[] itemsArray = destinationArray.getItemsArray();
            // Long storage copied into a double destination through SciListUtil; this.startIndex
            // is the marker, the parameter the first logical position.
            SciListUtil.instance.getValues(items, this.startIndex, itemsArray, startIndex, count);
        }

        @Override
        public void getDoubleValues(DoubleValues destinationArray, IntegerValues indices) {
            final int size = indices.size();
            destinationArray.setSize(size);
            double[] itemsArray = destinationArray.getItemsArray();

            int[] indicesArray = indices.getItemsArray();
            // Indices gather with the field marker as the ring offset.
            SciListUtil.instance.getValues(items, startIndex, itemsArray, indicesArray, size);
        }

        @Override
        public int getStartIndex() {
            return startIndex;
        }

        @Override
        public List<Long> subList(int fromIndex, int toIndex) {
            throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
        }

        private int nextWriteIndex() {
            // While normalized and below capacity, writes go to itemCount unchanged; otherwise the
            // marker advances, wrapping from capacity - 1 to 0 (from 3 to 0 on capacity 4).
            if (this.startIndex < 0 && this.itemCount != this.capacity)
                return this.itemCount;

            this.startIndex = (this.startIndex + 1) % this.capacity;

            // never move past the end of the stored items
            if (this.startIndex > this.itemCount)
                this.startIndex = this.itemCount;

            return this.startIndex;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Base state, then capacity, then startIndex.
            super.writeToParcel(dest, flags);
            dest.writeInt(this.capacity);
            dest.writeInt(this.startIndex);
        }
    }

    /**
     * Ring buffer of int values using the same slot layout and marker as the other FIFO buffers;
     * its methods appear in a different order but follow the same rules.
     */
    static class IntegerFifoBuffer extends AbstractIntegerFifoBuffer {
        public static final Parcelable.Creator<IntegerFifoBuffer> CREATOR = new Parcelable.Creator<IntegerFifoBuffer>() {
            @Override
            public IntegerFifoBuffer createFromParcel(Parcel in) {

                IntegerFifoBuffer integerFifoBuffer = null;

                return integerFifoBuffer;
            }

            @Override
            public IntegerFifoBuffer[] newArray(int size) {
                return new IntegerFifoBuffer[size];
            }
        };

        public final int capacity;
        public int startIndex = NORMALIZED_BASE_INDEX;
        /**
         * int staging area of capacity / 2 elements used only during rotation.
         */
        public int[] scratch;

        public IntegerFifoBuffer(int capacity) {
            super(capacity);
            this.capacity = capacity;
            scratch = createArray(capacity / 2);
        }

        @Override
        public boolean addItem(int item) {
            // Append at itemCount while filling; once full, the oldest int's slot is returned by
            // nextWriteIndex and overwritten.
            int i = nextWriteIndex();
            this.items[i] = item;
            this.itemCount = Math.min(this.itemCount + 1, this.capacity);
            this.modificationCount++;

            return true;
        }

        @Override
        public boolean insertItem(int index, int item) {
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public boolean insertItems(int index, int[] items, int count) {
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public boolean addItems(int[] items, int count) {
            // Bulk append of the first count values of the argument; the marker ends on the last
            // slot written, or at -1 when the block fills the array exactly to its end or was
            // oversized.
            int i = nextWriteIndex();

            final int spaceLeft = this.capacity - i;
            if (count > this.capacity) {
                // Oversized block: the last capacity values are kept in order and the ring is full
                // and normalized.
                System.arraycopy(items, count - this.capacity, this.items, 0, this.capacity);
                this.startIndex = NORMALIZED_BASE_INDEX;
                this.itemCount = this.capacity;
            } else if (count < spaceLeft) {
                // Contiguous block: slots i..i+count-1 are written and become the newest items.
                System.arraycopy(items, 0, this.items, i, count);
                this.itemCount = Math.min(this.itemCount + count, this.capacity);
                this.startIndex = i + count - 1;
            } else {
                // Split block: the tail part fills up to the array's end and remainingCount values
                // restart at slot 0.
                int remainingCount = count - spaceLeft;
                System.arraycopy(items, 0, this.items, i, spaceLeft);
                System.arraycopy(items, spaceLeft, this.items, 0, remainingCount);
                this.itemCount = Math.min(this.itemCount + count, this.capacity);
                this.startIndex = remainingCount - 1;
            }

            super.modificationCount++;

            return true;
        }

        @Override
        public int getItem(int index) {
            // Logical position mapped through wrapIndex with itemCount as modulus.
            final int trueIndex = wrapIndex(index, itemCount, startIndex);
            return items[trueIndex];
        }

        @Override
        public int setItem(int index, int item) {
            // In-place replacement returning the old int; count and marker are unchanged.
            int trueIndex = wrapIndex(index, this.itemCount, this.startIndex);

            final int oldValue = this.items[trueIndex];
            this.items[trueIndex] = item;

            this.modificationCount++;

            return oldValue;
        }

        @Override
        public void setItems(int index, int[] items, int count) {
            // Two raw ends, each mapped with itemCount as modulus; equal or reversed ends select
            // the two-part copy.
            final int startRaw = wrapIndex(index, this.itemCount, this.startIndex);
            final int endRaw = wrapIndex(index + count, this.itemCount, this.startIndex);

            if (endRaw <= startRaw) {
                // the target range wraps around the end of the buffer
                int sourceLength = this.itemCount - startRaw;
                // First part fills from startRaw to itemCount, second part starts at slot 0 and
                // covers endRaw slots.
                System.arraycopy(items, 0, this.items, startRaw, sourceLength);
                System.arraycopy(items, sourceLength, this.items, 0, endRaw);
            } else {
                System.arraycopy(items, 0, this.items, startRaw, count);
            }

            this.modificationCount++;
        }

        @Override
        public void removeItems(int index, int count) {
            // Contiguous case traced on a normalized [10,20,30,40,50]: removeItems(1, 2) gives raw
            // 1 and 3, so 40 and 50 move to slots 1 and 2, slots 3 and 4 are zeroed, and itemCount
            // becomes 3, leaving 10, 40, 50.
            final int startRaw = wrapIndex(index, this.itemCount, startIndex);
            final int endRaw = wrapIndex(index + count, this.itemCount, startIndex);
            final int newCount = this.itemCount - count;

            if (endRaw <= startRaw) {
                // Wrapped case: the marker is pulled back by endRaw and the newCount survivors
                // from endRaw onward move down to slot 0.
                this.startIndex = startIndex - endRaw;
                System.arraycopy(items, endRaw, items, 0, newCount);
            } else {
                System.arraycopy(items, endRaw, items, startRaw, this.itemCount - endRaw);
            }
            Arrays.fill(items, newCount, this.itemCount, 0);
            this.itemCount = newCount;
        }

        @Override
        public void clear() {
            if (this.itemCount > 0) {
                // Used slots are zeroed, then marker and count reset; nothing happens when the
                // buffer is already empty.
                Arrays.fill(items, 0, itemCount, 0);

                startIndex = NORMALIZED_BASE_INDEX;
                itemCount = 0;

                this.modificationCount++;
            }
        }

        @Override
        public int[] getItemsArray(boolean isOrdered) {
            // rotate the ring so that the oldest item is at index 0
            if (isOrdered && this.startIndex >= 0) {
                // Rotation traced for capacity 5 after adding 1..7: the array is [6,7,3,4,5] with
                // startIndex 1, so 6 and 7 go to scratch (2 slots), 3, 4, 5 slide down, and the
                // result is [3,4,5,6,7].
                int startIndex = this.startIndex + 1;
                int topPortionCount = this.itemCount - startIndex;

                if (startIndex < topPortionCount) {
                    System.arraycopy(items, 0, scratch, 0, startIndex);
                    System.arraycopy(items, startIndex, items, 0, topPortionCount);
                    System.arraycopy(scratch, 0, items, topPortionCount, startIndex);
                    Arrays.fill(scratch, 0, startIndex, 0);
                } else {
                    // Top block staged when it is not larger than the front block, then the front
                    // block is moved up and the staged block placed at slot 0.
                    System.arraycopy(items, startIndex, scratch, 0, topPortionCount);
                    System.arraycopy(items, 0, items, topPortionCount, startIndex);
                    System.arraycopy(scratch, 0, items, 0, topPortionCount);
                    Arrays.fill(scratch, 0, topPortionCount, 0);
                }

                // Marker reset once the array runs from slot 0 in logical order.
                this.startIndex = NORMALIZED_BASE_INDEX;
            }
            return items;
        }

        @Override
        public void getDoubleValues(DoubleValues destinationArray, int startIndex, int count) {
            destinationArray.setSize(count);
            double[] itemsArray = destinationArray.getItemsArray();
            // int storage copied into a double destination; this.startIndex is the ring marker,
            // the parameter the first logical position.
            SciListUtil.instance.getValues(items, this.startIndex, itemsArray, startIndex, count);
        }

        @Override
        public void getDoubleValues(DoubleValues destinationArray, IntegerValues indices) {
            final int size = indices.size();
            destinationArray.setSize(size);
            double[] itemsArray = destinationArray.getItemsArray();

            int[] indicesArray = indices.getItemsArray();
            // Gathers by explicit indices; the bare startIndex is the ring marker field.
            SciListUtil.instance.getValues(items, startIndex, itemsArray, indicesArray, size);
        }

        @Override
        public int getStartIndex() {
            // Raw marker; -1 means normalized.
            return startIndex;
        }

        @Override
        public List<Integer> subList(int fromIndex, int toIndex) {
            throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
        }

        private int nextWriteIndex() {
            // Chooses the write slot: itemCount while normalized and not full, otherwise the next
            // slot modulo capacity, clamped to itemCount.
            if (this.startIndex < 0 && this.itemCount != this.capacity)
                return this.itemCount;

            this.startIndex = (this.startIndex + 1) % this.capacity;

            // never move past the end of the stored items
            if (this.startIndex > this.itemCount)
                this.startIndex = this.itemCount;

            return this.startIndex;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order written here, base state then capacity then startIndex, is the order a
            // reader must use.
            super.writeToParcel(dest, flags);
            dest.writeInt(this.capacity);
            dest.writeInt(this.startIndex);
        }
    }

    /**
     * Ring buffer of short values with the same slot layout and marker rules as the other FIFO
     * buffers here.
     */
    static class ShortFifoBuffer extends AbstractShortFifoBuffer {
        public static final Parcelable.Creator<ShortFifoBuffer> CREATOR = new Parcelable.Creator<ShortFifoBuffer>() {
            @Override
            public ShortFifoBuffer createFromParcel(Parcel in) {

                ShortFifoBuffer shortFifoBuffer = null;

                return shortFifoBuffer;
            }

            @Override
            public ShortFifoBuffer[] newArray(int size) {
                return new ShortFifoBuffer[size];
            }
        };

        public final int capacity;
        public int startIndex = NORMALIZED_BASE_INDEX;
        /**
         * short staging area of capacity / 2 elements for rotation.
         */
        public short[] scratch;

        public ShortFifoBuffer(int capacity) {
            super(capacity);
            this.capacity = capacity;
            scratch = createArray(capacity / 2);
        }

        @Override
        public boolean addItem(short item) {
            // Single append or, on a full ring, overwrite of the oldest short.
            int i = nextWriteIndex();
            this.items[i] = item;
            this.itemCount = Math.min(this.itemCount + 1, this.capacity);
            this.modificationCount++;

            return true;
        }

        @Override
        public boolean insertItem(int index, short item) {
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public boolean insertItems(int index, short[] items, int count) {
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public boolean addItems(short[] items, int count) {
            // Bulk append; after nextWriteIndex the block is placed whole, split across the
            // array's end, or, when larger than capacity, trimmed to its last capacity values.
            int i = nextWriteIndex();

            final int spaceLeft = this.capacity - i;
            if (count > this.capacity) {
                // Oversized input, e.g. count 9 into capacity 3, keeps source positions 6..8.
                System.arraycopy(items, count - this.capacity, this.items, 0, this.capacity);
                this.startIndex = NORMALIZED_BASE_INDEX;
                this.itemCount = this.capacity;
            } else if (count < spaceLeft) {
                // The marker lands on the last slot of the copied block.
                System.arraycopy(items, 0, this.items, i, count);
                this.itemCount = Math.min(this.itemCount + count, this.capacity);
                this.startIndex = i + count - 1;
            } else {
                // A remainingCount of 0 leaves the marker at -1, i.e. normalized.
                int remainingCount = count - spaceLeft;
                System.arraycopy(items, 0, this.items, i, spaceLeft);
                System.arraycopy(items, spaceLeft, this.items, 0, remainingCount);
                this.itemCount = Math.min(this.itemCount + count, this.capacity);
                this.startIndex = remainingCount - 1;
            }

            super.modificationCount++;

            return true;
        }

        @Override
        public short getItem(int index) {
            // Maps through wrapIndex with itemCount as modulus before reading.
            final int trueIndex = wrapIndex(index, itemCount, startIndex);
            return items[trueIndex];
        }

        @Override
        public short setItem(int index, short item) {
            // Replaces in place and returns the old short.
            int trueIndex = wrapIndex(index, this.itemCount, this.startIndex);

            final short oldValue = this.items[trueIndex];
            this.items[trueIndex] = item;

            this.modificationCount++;

            return oldValue;
        }

        @Override
        public void setItems(int index, short[] items, int count) {
            // Range overwrite; for a full capacity-4 ring with startIndex 2, setItems(0, src, 4)
            // gives startRaw 3 and endRaw 3, and equal ends take the two-part copy.
            final int startRaw = wrapIndex(index, this.itemCount, this.startIndex);
            final int endRaw = wrapIndex(index + count, this.itemCount, this.startIndex);

            if (endRaw <= startRaw) {
                // the target range wraps around the end of the buffer
                int sourceLength = this.itemCount - startRaw;
                // In that example sourceLength is 1: src[0] goes to slot 3 and src[1..3] to slots
                // 0..2.
                System.arraycopy(items, 0, this.items, startRaw, sourceLength);
                System.arraycopy(items, sourceLength, this.items, 0, endRaw);
            } else {
                System.arraycopy(items, 0, this.items, startRaw, count);
            }

            this.modificationCount++;
        }

        @Override
        public void removeItems(int index, int count) {
            // Raw ends are computed with the pre-removal itemCount and decide between moving
            // survivors to slot 0 and shifting the tail down.
            final int startRaw = wrapIndex(index, this.itemCount, startIndex);
            final int endRaw = wrapIndex(index + count, this.itemCount, startIndex);
            final int newCount = this.itemCount - count;

            if (endRaw <= startRaw) {
                this.startIndex = startIndex - endRaw;
                System.arraycopy(items, endRaw, items, 0, newCount);
            } else {
                System.arraycopy(items, endRaw, items, startRaw, this.itemCount - endRaw);
            }
            // The (short) cast is needed because Arrays.fill for short[] takes a short and the
            // literal 0 is an int, which method invocation will not narrow.
            Arrays.fill(items, newCount, this.itemCount, (short) 0);
            this.itemCount = newCount;
        }

        @Override
        public void clear() {
            if (this.itemCount > 0) {
                // Zeroes used slots and resets marker and count, but only for a non-empty buffer.
                Arrays.fill(items, 0, itemCount, (short) 0);

                startIndex = NORMALIZED_BASE_INDEX;
                itemCount = 0;

                this.modificationCount++;
            }
        }

        @Override
        public short[] getItemsArray(boolean isOrdered) {
            // rotate the ring so that the oldest item is at index 0
            if (isOrdered && this.startIndex >= 0) {
                // Oldest slot and block sizes for the swap; the smaller block is staged in
                // scratch.
                int startIndex = this.startIndex + 1;
                int topPortionCount = this.itemCount - startIndex;

                if (startIndex < topPortionCount) {
                    System.arraycopy(items, 0, scratch, 0, startIndex);
                    System.arraycopy(items, startIndex, items, 0, topPortionCount);
                    System.arraycopy(scratch, 0, items, topPortionCount, startIndex);
                    // Scratch is reset after use, again with the short cast.
                    Arrays.fill(scratch, 0, startIndex, (short) 0);
                } else {
                    System.arraycopy(items, startIndex, scratch, 0, topPortionCount);
                    System.arraycopy(items, 0, items, topPortionCount, startIndex);
                    System.arraycopy(scratch, 0, items, 0, topPortionCount);
                    Arrays.fill(scratch, 0, topPortionCount, (short) 0);
                }

                // Marker reset after the rotation has finished.
                this.startIndex = NORMALIZED_BASE_INDEX;
            }
            return items;
        }

        @Override
        public void getDoubleValues(DoubleValues destinationArray, int startIndex, int count) {
            destinationArray.setSize(count);
            double[] itemsArray = destinationArray.getItemsArray();
            // short storage copied into a double destination; this.startIndex is the ring marker,
            // the parameter the first logical position.
            SciListUtil.instance.getValues(items, this.startIndex, itemsArray, startIndex, count);
        }

        @Override
        public void getDoubleValues(DoubleValues destinationArray, IntegerValues indices) {
            final int size = indices.size();
            destinationArray.setSize(size);
            double[] itemsArray = destinationArray.getItemsArray();

            int[] indicesArray = indices.getItemsArray();
            // Gathers by explicit indices with the field marker as ring offset.
            SciListUtil.instance.getValues(items, startIndex, itemsArray, indicesArray, size);
        }

        @Override
        public int getStartIndex() {
            return startIndex;
        }

        @Override
        public List<Short> subList(int fromIndex, int toIndex) {
            throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
        }

        private int nextWriteIndex() {
            // Append slot while normalized and not full; otherwise the marker advances modulo
            // capacity, clamped to itemCount.
            if (this.startIndex < 0 && this.itemCount != this.capacity)
                return this.itemCount;

            this.startIndex = (this.startIndex + 1) % this.capacity;

            // never move past the end of the stored items
            if (this.startIndex > this.itemCount)
                this.startIndex = this.itemCount;

            return this.startIndex;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Base state first, then capacity and startIndex.
            super.writeToParcel(dest, flags);
            dest.writeInt(this.capacity);
            dest.writeInt(this.startIndex);
        }
    }

    /**
     * Ring buffer of byte values with the same slot layout and marker rules as the other FIFO
     * buffers here.
     */
    static class ByteFifoBuffer extends AbstractByteFifoBuffer {
        public static final Parcelable.Creator<ByteFifoBuffer> CREATOR = new Parcelable.Creator<ByteFifoBuffer>() {
            @Override
            public ByteFifoBuffer createFromParcel(Parcel in) {

                ByteFifoBuffer byteFifoBuffer = null;

                return byteFifoBuffer;
            }

            @Override
            public ByteFifoBuffer[] newArray(int size) {
                return new ByteFifoBuffer[size];
            }
        };

        public final int capacity;
        public int startIndex = NORMALIZED_BASE_INDEX;
        public byte[] scratch;

        public ByteFifoBuffer(int capacity) {
            super(capacity);
            this.capacity = capacity;
            // For capacity 3 the scratch gets 1 element, enough for the smaller block of a 3-item
            // ring.
            scratch = createArray(capacity / 2);
        }

        @Override
        public boolean addItem(byte item) {
            // Traced for capacity 3 with 1, 2, 3, then 4: the fourth add overwrites slot 0, giving
            // [4,2,3] with startIndex 0.
            int i = nextWriteIndex();
            this.items[i] = item;
            this.itemCount = Math.min(this.itemCount + 1, this.capacity);
            this.modificationCount++;

            return true;
        }

        @Override
        public boolean insertItem(int index, byte item) {
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public boolean insertItems(int index, byte[] items, int count) {
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public boolean addItems(byte[] items, int count) {
            // Bulk append of the first count bytes; the marker ends on the last slot written or at
            // -1.
            int i = nextWriteIndex();

            final int spaceLeft = this.capacity - i;
            if (count > this.capacity) {
                // More bytes than capacity: only the trailing capacity bytes are kept, in order.
                System.arraycopy(items, count - this.capacity, this.items, 0, this.capacity);
                this.startIndex = NORMALIZED_BASE_INDEX;
                this.itemCount = this.capacity;
            } else if (count < spaceLeft) {
                // Block fits before the array's end and is copied in one piece.
                System.arraycopy(items, 0, this.items, i, count);
                this.itemCount = Math.min(this.itemCount + count, this.capacity);
                this.startIndex = i + count - 1;
            } else {
                // Block reaches the array's end; any remainder restarts at slot 0.
                int remainingCount = count - spaceLeft;
                System.arraycopy(items, 0, this.items, i, spaceLeft);
                System.arraycopy(items, spaceLeft, this.items, 0, remainingCount);
                this.itemCount = Math.min(this.itemCount + count, this.capacity);
                this.startIndex = remainingCount - 1;
            }

            super.modificationCount++;

            return true;
        }

        @Override
        public byte getItem(int index) {
            // Position mapped with itemCount as modulus; identity while normalized.
            final int trueIndex = wrapIndex(index, itemCount, startIndex);
            return items[trueIndex];
        }

        @Override
        public byte setItem(int index, byte item) {
            // Returns the byte that was replaced.
            int trueIndex = wrapIndex(index, this.itemCount, this.startIndex);

            final byte oldValue = this.items[trueIndex];
            this.items[trueIndex] = item;

            this.modificationCount++;

            return oldValue;
        }

        @Override
        public void setItems(int index, byte[] items, int count) {
            // Equal or reversed raw ends mean the target crosses the array's end.
            final int startRaw = wrapIndex(index, this.itemCount, this.startIndex);
            final int endRaw = wrapIndex(index + count, this.itemCount, this.startIndex);

            if (endRaw <= startRaw) {
                // the target range wraps around the end of the buffer
                int sourceLength = this.itemCount - startRaw;
                // Tail part first, from startRaw up to itemCount, then endRaw bytes from slot 0.
                System.arraycopy(items, 0, this.items, startRaw, sourceLength);
                System.arraycopy(items, sourceLength, this.items, 0, endRaw);
            } else {
                System.arraycopy(items, 0, this.items, startRaw, count);
            }

            this.modificationCount++;
        }

        @Override
        public void removeItems(int index, int count) {
            // Ends are mapped with the pre-removal count, which is lowered only after the tail is
            // zeroed.
            final int startRaw = wrapIndex(index, this.itemCount, startIndex);
            final int endRaw = wrapIndex(index + count, this.itemCount, startIndex);
            final int newCount = this.itemCount - count;

            if (endRaw <= startRaw) {
                this.startIndex = startIndex - endRaw;
                System.arraycopy(items, endRaw, items, 0, newCount);
            } else {
                System.arraycopy(items, endRaw, items, startRaw, this.itemCount - endRaw);
            }

            // The (byte) cast is needed for the same reason as with short: the byte[] form of
            // Arrays.fill takes a byte, not an int literal.
            Arrays.fill(items, newCount, this.itemCount, (byte) 0);
            this.itemCount = newCount;
        }

        @Override
        public void clear() {
            if (this.itemCount > 0) {
                // Only a non-empty buffer is zeroed and reset.
                Arrays.fill(items, 0, itemCount, (byte) 0);

                startIndex = NORMALIZED_BASE_INDEX;
                itemCount = 0;

                this.modificationCount++;
            }
        }

        @Override
        public byte[] getItemsArray(boolean isOrdered) {
            // rotate the ring so that the oldest item is at index 0
            if (isOrdered && this.startIndex >= 0) {
                // Rotation traced on [4,2,3] with startIndex 0: local startIndex 1 is less than
                // topPortionCount 2, so 4 goes to the one-slot scratch, 2 and 3 slide down, and
                // the result is [2,3,4].
                int startIndex = this.startIndex + 1;
                int topPortionCount = this.itemCount - startIndex;

                if (startIndex < topPortionCount) {
                    System.arraycopy(items, 0, scratch, 0, startIndex);
                    System.arraycopy(items, startIndex, items, 0, topPortionCount);
                    System.arraycopy(scratch, 0, items, topPortionCount, startIndex);
                    Arrays.fill(scratch, 0, startIndex, (byte) 0);
                } else {
                    // Top block staged when it is not larger, then the front block moves up behind
                    // it.
                    System.arraycopy(items, startIndex, scratch, 0, topPortionCount);
                    System.arraycopy(items, 0, items, topPortionCount, startIndex);
                    System.arraycopy(scratch, 0, items, 0, topPortionCount);
                    Arrays.fill(scratch, 0, topPortionCount, (byte) 0);
                }

                // Marker reset after rotation.
                this.startIndex = NORMALIZED_BASE_INDEX;
            }
            return items;
        }

        @Override
        public void getDoubleValues(DoubleValues destinationArray, int startIndex, int count) {
            destinationArray.setSize(count);
            double[] itemsArray = destinationArray.getItemsArray();
            // byte storage copied into a double destination; this.startIndex is the marker, the
            // parameter the first logical position.
            SciListUtil.instance.getValues(items, this.startIndex, itemsArray, startIndex, count);
        }

        @Override
        public void getDoubleValues(DoubleValues destinationArray, IntegerValues indices) {
            final int size = indices.size();
            destinationArray.setSize(size);
            double[] itemsArray = destinationArray.getItemsArray();

            int[] indicesArray = indices.getItemsArray();
            // Bare startIndex is the field marker here.
            SciListUtil.instance.getValues(items, startIndex, itemsArray, indicesArray, size);
        }

        @Override
        public int getStartIndex() {
            return startIndex;
        }

        @Override
        public List<Byte> subList(int fromIndex, int toIndex) {
            throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
        }

        private int nextWriteIndex() {
            // Append slot while filling; afterwards the marker advances modulo capacity, clamped
            // to itemCount.
            if (this.startIndex < 0 && this.itemCount != this.capacity)
                return this.itemCount;

            this.startIndex = (this.startIndex + 1) % this.capacity;

            // never move past the end of the stored items
            if (this.startIndex > this.itemCount)
                this.startIndex = this.itemCount;

            return this.startIndex;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel order is base state, capacity, startIndex.
            super.writeToParcel(dest, flags);
            dest.writeInt(this.capacity);
            dest.writeInt(this.startIndex);
        }
    }

    /**
     * Ring buffer for dates that stores each one as a long, with the same slot layout, marker and
     * overwrite rules as the other FIFO buffers here.
     */
    static class DateFifoBuffer extends AbstractDateFifoBuffer {
        public static final Parcelable.Creator<DateFifoBuffer> CREATOR = new Parcelable.Creator<DateFifoBuffer>() {
            @Override
            public DateFifoBuffer createFromParcel(Parcel in) {

                DateFifoBuffer dateFifoBuffer = null;

                return dateFifoBuffer;
            }

            @Override
            public DateFifoBuffer[] newArray(int size) {
                return new DateFifoBuffer[size];
            }
        };

        public final int capacity;
        public int startIndex = NORMALIZED_BASE_INDEX;
        /**
         * Half-capacity staging area of longs for rotation.
         */
        public long[] scratch;

        public DateFifoBuffer(int capacity) {
            super(capacity);
            this.capacity = capacity;
            scratch = createArray(capacity / 2);
        }

        @Override
        public long getItem(int index) {
            // Reads the long stored at the mapped slot; itemCount is the modulus.
            final int trueIndex = wrapIndex(index, itemCount, startIndex);
            return items[trueIndex];
        }

        @Override
        public void removeItems(int index, int count) {
            // Pre-removal itemCount is the modulus for both raw ends; the branch then moves
            // survivors to slot 0 or shifts the tail down.
            final int startRaw = wrapIndex(index, this.itemCount, startIndex);
            final int endRaw = wrapIndex(index + count, this.itemCount, startIndex);
            final int newCount = this.itemCount - count;

            if (endRaw <= startRaw) {
                this.startIndex = startIndex - endRaw;
                System.arraycopy(items, endRaw, items, 0, newCount);
            } else {
                System.arraycopy(items, endRaw, items, startRaw, this.itemCount - endRaw);
            }
            // Freed slots are zero-filled with 0L before the count is lowered.
            Arrays.fill(items, newCount, this.itemCount, 0L);
            this.itemCount = newCount;
        }

        @Override
        public boolean insertItem(int index, long item) {
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public boolean insertItems(int index, long[] items, int count) {
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public boolean addItem(long item) {
            // Appends a long value; on a full ring the oldest one is overwritten.
            int i = nextWriteIndex();
            this.items[i] = item;
            this.itemCount = Math.min(this.itemCount + 1, this.capacity);
            this.modificationCount++;

            return true;
        }

        @Override
        public boolean addItems(long[] items, int count) {
            // Bulk append of long values, placed whole, split across the array's end, or trimmed
            // to the last capacity values.
            int i = nextWriteIndex();

            final int spaceLeft = this.capacity - i;
            if (count > this.capacity) {
                // Oversized input keeps the last capacity values and normalizes the ring.
                System.arraycopy(items, count - this.capacity, this.items, 0, this.capacity);
                this.startIndex = NORMALIZED_BASE_INDEX;
                this.itemCount = this.capacity;
            } else if (count < spaceLeft) {
                System.arraycopy(items, 0, this.items, i, count);
                this.itemCount = Math.min(this.itemCount + count, this.capacity);
                this.startIndex = i + count - 1;
            } else {
                // A split block leaves the marker on remainingCount - 1, or at -1 when nothing
                // wraps.
                int remainingCount = count - spaceLeft;
                System.arraycopy(items, 0, this.items, i, spaceLeft);
                System.arraycopy(items, spaceLeft, this.items, 0, remainingCount);
                this.itemCount = Math.min(this.itemCount + count, this.capacity);
                this.startIndex = remainingCount - 1;
            }

            super.modificationCount++;

            return true;
        }

        @Override
        public long setItem(int index, long item) {
            // Replaces one long in place and returns the old value.
            int trueIndex = wrapIndex(index, this.itemCount, this.startIndex);

            final long oldValue = this.items[trueIndex];
            this.items[trueIndex] = item;

            this.modificationCount++;

            return oldValue;
        }

        @Override
        public void setItems(int index, long[] items, int count) {
            // Equal or reversed raw ends select the two-part copy.
            final int startRaw = wrapIndex(index, this.itemCount, this.startIndex);
            final int endRaw = wrapIndex(index + count, this.itemCount, this.startIndex);

            if (endRaw <= startRaw) {
                // the target range wraps around the end of the buffer
                int sourceLength = this.itemCount - startRaw;
                System.arraycopy(items, 0, this.items, startRaw, sourceLength);
                System.arraycopy(items, sourceLength, this.items, 0, endRaw);
            } else {
                System.arraycopy(items, 0, this.items, startRaw, count);
            }

            this.modificationCount++;
        }

        @Override
        public void clear() {
            if (this.itemCount > 0) {
                // Used slots are zeroed and the marker and count reset, only when non-empty.
                Arrays.fill(items, 0, itemCount, 0L);

                startIndex = NORMALIZED_BASE_INDEX;
                itemCount = 0;

                this.modificationCount++;
            }
        }

        @Override
        public long[] getItemsArray(boolean isOrdered) {
            // rotate the ring so that the oldest item is at index 0
            if (isOrdered && this.startIndex >= 0) {
                // Oldest slot and block sizes; the smaller block is staged in scratch.
                int startIndex = this.startIndex + 1;
                int topPortionCount = this.itemCount - startIndex;

                if (startIndex < topPortionCount) {
                    System.arraycopy(items, 0, scratch, 0, startIndex);
                    System.arraycopy(items, startIndex, items, 0, topPortionCount);
                    System.arraycopy(scratch, 0, items, topPortionCount, startIndex);
                    Arrays.fill(scratch, 0, startIndex, 0L);
                } else {
                    System.arraycopy(items, startIndex, scratch, 0, topPortionCount);
                    System.arraycopy(items, 0, items, topPortionCount, startIndex);
                    System.arraycopy(scratch, 0, items, 0, topPortionCount);
                    Arrays.fill(scratch, 0, topPortionCount, 0L);
                }

                // Marker reset after the swap completes.
                this.startIndex = NORMALIZED_BASE_INDEX;
            }
            return items;
        }

        @Override
        public void getDoubleValues(DoubleValues destinationArray, int startIndex, int count) {
            destinationArray.setSize(count);
            double[] itemsArray = destinationArray.getItemsArray();
            // Stored long values go through SciListUtil into a double destination; this.startIndex
            // is the ring marker.
            SciListUtil.instance.getValues(items, this.startIndex, itemsArray, startIndex, count);
        }

        @Override
        public void getDoubleValues(DoubleValues destinationArray, IntegerValues indices) {
            final int size = indices.size();
            destinationArray.setSize(size);
            double[] itemsArray = destinationArray.getItemsArray();

            int[] indicesArray = indices.getItemsArray();
            // Field marker used as the ring offset for the index gather.
            SciListUtil.instance.getValues(items, startIndex, itemsArray, indicesArray, size);
        }

        @Override
        public int getStartIndex() {
            return startIndex;
        }

        @Override
        public List<Date> subList(int fromIndex, int toIndex) {
            throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
        }

        private int nextWriteIndex() {
            // Append at itemCount while normalized and not full; otherwise advance modulo capacity
            // with the clamp.
            if (this.startIndex < 0 && this.itemCount != this.capacity)
                return this.itemCount;

            this.startIndex = (this.startIndex + 1) % this.capacity;

            // never move past the end of the stored items
            if (this.startIndex > this.itemCount)
                this.startIndex = this.itemCount;

            return this.startIndex;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Base state, then capacity, then startIndex.
            super.writeToParcel(dest, flags);
            dest.writeInt(this.capacity);
            dest.writeInt(this.startIndex);
        }
    }

    /**
     * Searchable DoubleFifoBuffer. The mutator overrides only forward to the parent, so behaviour,
     * including the throwing inserts, is unchanged; the additions report sorted, evenly spaced
     * data and look up keys through SciListUtil.findIndex.
     */
    static class SmartDoubleFifoBuffer extends DoubleFifoBuffer implements ISmartList {
        public static final Parcelable.Creator<SmartDoubleFifoBuffer> CREATOR = new Parcelable.Creator<SmartDoubleFifoBuffer>() {
            @Override
            public SmartDoubleFifoBuffer createFromParcel(Parcel in) {

                SmartDoubleFifoBuffer smartDoubleFifoBuffer = null;

                return smartDoubleFifoBuffer;
            }

            @Override
            public SmartDoubleFifoBuffer[] newArray(int size) {
                return new SmartDoubleFifoBuffer[size];
            }
        };

        public SmartDoubleFifoBuffer(int capacity) {
            super(capacity);
        }

        @Override
        public void removeItems(int index, int count) {
            super.removeItems(index, count);
        }

        @Override
        public boolean addItem(double item) {
            // The parent's result is dropped and true returned; the parent always returns true as
            // well.
            super.addItem(item);
            return true;
        }

        @Override
        public boolean insertItem(int index, double item) {
            // Forwarding keeps the parent's behaviour, so this still throws
            // UnsupportedOperationException.
            return super.insertItem(index, item);
        }

        @Override
        public boolean insertItems(int index, double[] items, int count) {
            return super.insertItems(index, items, count);
        }

        @Override
        public boolean addItems(double[] items, int count) {
            super.addItems(items, count);
            return true;
        }

        @Override
        public double setItem(int index, double item) {
            return super.setItem(index, item);
        }

        @Override
        public void clear() {
            super.clear();
        }

        @Override
        public boolean isDataEvenlySpaced() {
            // Returned as true without looking at the stored values.
            return true;
        }

        @Override
        public boolean isDataSortedAscending() {
            // Also returned as true unconditionally; findSortedIndex hands this flag to the
            // search, so results depend on values having been added in ascending order.
            return true;
        }

        public int findSortedIndex(Double key, SearchMode searchMode) {
            // Searches positions 0..itemCount-1 of the array from getItemsArray(), with the key
            // unboxed to double; a null key throws NullPointerException at the unboxing.
            return SciListUtil.instance.findIndex(getItemsArray(), 0, itemCount, isDataSortedAscending(), key.doubleValue(), searchMode);
        }

        @Override
        public int findIndex(Comparable key, SearchMode searchMode) {
            // The raw Comparable is cast to Double, so a key of another boxed type, such as an
            // Integer, throws ClassCastException rather than being converted.
            return findSortedIndex((Double) key, searchMode);
        }
    }

    /**
     * Searchable FloatFifoBuffer; the mutator overrides forward to the parent and the added
     * methods report ascending, evenly spaced data.
     */
    static class SmartFloatFifoBuffer extends FloatFifoBuffer implements ISmartList {
        public static final Parcelable.Creator<SmartFloatFifoBuffer> CREATOR = new Parcelable.Creator<SmartFloatFifoBuffer>() {
            @Override
            public SmartFloatFifoBuffer createFromParcel(Parcel in) {

                SmartFloatFifoBuffer smartFloatFifoBuffer = null;

                return smartFloatFifoBuffer;
            }

            @Override
            public SmartFloatFifoBuffer[] newArray(int size) {
                return new SmartFloatFifoBuffer[size];
            }
        };

        public SmartFloatFifoBuffer(int capacity) {
            super(capacity);
        }

        @Override
        public void removeItems(int index, int count) {
            super.removeItems(index, count);
        }

        @Override
        public boolean addItem(float item) {
            // Always returns true, ignoring the parent's result.
            super.addItem(item);
            return true;
        }

        @Override
        public boolean insertItem(int index, float item) {
            // Still throws, since the parent's insert throws.
            return super.insertItem(index, item);
        }

        @Override
        public boolean insertItems(int index, float[] items, int count) {
            return super.insertItems(index, items, count);
        }

        @Override
        public boolean addItems(float[] items, int count) {
            super.addItems(items, count);
            return true;
        }

        @Override
        public float setItem(int index, float item) {
            return super.setItem(index, item);
        }

        @Override
        public void clear() {
            super.clear();
        }

        @Override
        public boolean isDataEvenlySpaced() {
            return true;
        }

        @Override
        public boolean isDataSortedAscending() {
            // True without inspecting values; the search depends on data added in ascending order.
            return true;
        }

        public int findSortedIndex(Float key, SearchMode searchMode) {
            // Searches 0..itemCount-1 with the key unboxed to float; a null key throws
            // NullPointerException.
            return SciListUtil.instance.findIndex(getItemsArray(), 0, itemCount, isDataSortedAscending(), key.floatValue(), searchMode);
        }

        @Override
        public int findIndex(Comparable key, SearchMode searchMode) {
            // A key that is not a Float, such as a Double, throws ClassCastException.
            return findSortedIndex((Float) key, searchMode);
        }
    }

    /**
     * Searchable LongFifoBuffer; the overrides forward to the parent.
     */
    static class SmartLongFifoBuffer extends LongFifoBuffer implements ISmartList {
        public static final Parcelable.Creator<SmartLongFifoBuffer> CREATOR = new Parcelable.Creator<SmartLongFifoBuffer>() {
            @Override
            public SmartLongFifoBuffer createFromParcel(Parcel in) {

                SmartLongFifoBuffer smartLongFifoBuffer = null;

                return smartLongFifoBuffer;
            }

            @Override
            public SmartLongFifoBuffer[] newArray(int size) {
                return new SmartLongFifoBuffer[size];
            }
        };

        public SmartLongFifoBuffer(int capacity) {
            super(capacity);
        }

        @Override
        public void removeItems(int index, int count) {
            super.removeItems(index, count);
        }

        @Override
        public boolean addItem(long item) {
            // Returns true regardless of the parent's result.
            super.addItem(item);
            return true;
        }

        @Override
        public boolean insertItem(int index, long item) {
            // Throws, as the parent does.
            return super.insertItem(index, item);
        }

        @Override
        public boolean insertItems(int index, long[] items, int count) {
            return super.insertItems(index, items, count);
        }

        @Override
        public boolean addItems(long[] items, int count) {
            super.addItems(items, count);
            return true;
        }

        @Override
        public long setItem(int index, long item) {
            return super.setItem(index, item);
        }

        @Override
        public void clear() {
            super.clear();
        }

        @Override
        public boolean isDataEvenlySpaced() {
            return true;
        }

        @Override
        public boolean isDataSortedAscending() {
            // Reported as true without checking the values.
            return true;
        }

        public int findSortedIndex(Long key, SearchMode searchMode) {
            // Search over 0..itemCount-1 with the key unboxed to long; a null key fails at
            // unboxing.
            return SciListUtil.instance.findIndex(getItemsArray(), 0, itemCount, isDataSortedAscending(), key.longValue(), searchMode);
        }

        @Override
        public int findIndex(Comparable key, SearchMode searchMode) {
            // An Integer key is not widened; the cast to Long throws ClassCastException.
            return findSortedIndex((Long) key, searchMode);
        }
    }

    /**
     * Searchable IntegerFifoBuffer; every mutator override forwards to the parent.
     */
    static class SmartIntegerFifoBuffer extends IntegerFifoBuffer implements ISmartList {
        public static final Parcelable.Creator<SmartIntegerFifoBuffer> CREATOR = new Parcelable.Creator<SmartIntegerFifoBuffer>() {
            @Override
            public SmartIntegerFifoBuffer createFromParcel(Parcel in) {

                SmartIntegerFifoBuffer smartIntegerFifoBuffer = null;

                return smartIntegerFifoBuffer;
            }

            @Override
            public SmartIntegerFifoBuffer[] newArray(int size) {
                return new SmartIntegerFifoBuffer[size];
            }
        };

        public SmartIntegerFifoBuffer(int capacity) {
            super(capacity);
        }

        @Override
        public boolean addItem(int item) {
            // Returns true whatever the parent returned.
            super.addItem(item);
            return true;
        }

        @Override
        public boolean insertItem(int index, int item) {
            // Throws, since the parent does.
            return super.insertItem(index, item);
        }

        @Override
        public boolean insertItems(int index, int[] items, int count) {
            return super.insertItems(index, items, count);
        }

        @Override
        public boolean addItems(int[] items, int count) {
            super.addItems(items, count);
            return true;
        }

        @Override
        public int setItem(int index, int item) {
            return super.setItem(index, item);
        }

        @Override
        public void removeItems(int index, int count) {
            super.removeItems(index, count);
        }

        @Override
        public void clear() {
            super.clear();
        }

        @Override
        public boolean isDataEvenlySpaced() {
            return true;
        }

        @Override
        public boolean isDataSortedAscending() {
            // Returned as true without inspecting values.
            return true;
        }

        public int findSortedIndex(Integer key, SearchMode searchMode) {
            // Search over 0..itemCount-1 with the key unboxed to int; a null key throws
            // NullPointerException.
            return SciListUtil.instance.findIndex(getItemsArray(), 0, itemCount, isDataSortedAscending(), key.intValue(), searchMode);
        }

        @Override
        public int findIndex(Comparable key, SearchMode searchMode) {
            // Keys of other boxed types, such as a Long, throw ClassCastException at this cast.
            return findSortedIndex((Integer) key, searchMode);
        }
    }

    /**
     * Searchable ShortFifoBuffer; the overrides forward to the parent.
     */
    static class SmartShortFifoBuffer extends ShortFifoBuffer implements ISmartList {
        public static final Parcelable.Creator<SmartShortFifoBuffer> CREATOR = new Parcelable.Creator<SmartShortFifoBuffer>() {
            @Override
            public SmartShortFifoBuffer createFromParcel(Parcel in) {

                SmartShortFifoBuffer smartShortFifoBuffer = null;

                return smartShortFifoBuffer;
            }

            @Override
            public SmartShortFifoBuffer[] newArray(int size) {
                return new SmartShortFifoBuffer[size];
            }
        };

        public SmartShortFifoBuffer(int capacity) {
            super(capacity);
        }

        @Override
        public void removeItems(int index, int count) {
            super.removeItems(index, count);
        }

        @Override
        public boolean addItem(short item) {
            // Returns true regardless of the parent's result.
            super.addItem(item);
            return true;
        }

        @Override
        public boolean insertItem(int index, short item) {
            // Still throws UnsupportedOperationException through the parent.
            return super.insertItem(index, item);
        }

        @Override
        public boolean insertItems(int index, short[] items, int count) {
            return super.insertItems(index, items, count);
        }

        @Override
        public boolean addItems(short[] items, int count) {
            super.addItems(items, count);
            return true;
        }

        @Override
        public short setItem(int index, short item) {
            return super.setItem(index, item);
        }

        @Override
        public void clear() {
            super.clear();
        }

        @Override
        public boolean isDataEvenlySpaced() {
            return true;
        }

        @Override
        public boolean isDataSortedAscending() {
            // True without checking the stored shorts.
            return true;
        }

        public int findSortedIndex(Short key, SearchMode searchMode) {
            // Search over 0..itemCount-1 with the key unboxed to short; null fails at unboxing.
            return SciListUtil.instance.findIndex(getItemsArray(), 0, itemCount, isDataSortedAscending(), key.shortValue(), searchMode);
        }

        @Override
        public int findIndex(Comparable key, SearchMode searchMode) {
            // An Integer key is not narrowed; the cast to Short throws ClassCastException.
            return findSortedIndex((Short) key, searchMode);
        }
    }

    /**
     * Searchable ByteFifoBuffer; the overrides forward to the parent.
     */
    static class SmartByteFifoBuffer extends ByteFifoBuffer implements ISmartList {
        public static final Parcelable.Creator<SmartByteFifoBuffer> CREATOR = new Parcelable.Creator<SmartByteFifoBuffer>() {
            @Override
            public SmartByteFifoBuffer createFromParcel(Parcel in) {

                SmartByteFifoBuffer smartByteFifoBuffer = null;

                return smartByteFifoBuffer;
            }

            @Override
            public SmartByteFifoBuffer[] newArray(int size) {
                return new SmartByteFifoBuffer[size];
            }
        };

        public SmartByteFifoBuffer(int capacity) {
            super(capacity);
        }

        @Override
        public boolean addItem(byte item) {
            // Returns true regardless of the parent's result.
            super.addItem(item);
            return true;
        }

        @Override
        public boolean insertItem(int index, byte item) {
            // Throws via the parent.
            return super.insertItem(index, item);
        }

        @Override
        public boolean insertItems(int index, byte[] items, int count) {
            return super.insertItems(index, items, count);
        }

        @Override
        public boolean addItems(byte[] items, int count) {
            super.addItems(items, count);
            return true;
        }

        @Override
        public byte setItem(int index, byte item) {
            return super.setItem(index, item);
        }

        @Override
        public void removeItems(int index, int count) {
            super.removeItems(index, count);
        }

        @Override
        public void clear() {
            super.clear();
        }

        @Override
        public boolean isDataEvenlySpaced() {
            return true;
        }

        @Override
        public boolean isDataSortedAscending() {
            // True without checking the stored bytes.
            return true;
        }

        public int findSortedIndex(Byte key, SearchMode searchMode) {
            // Search over 0..itemCount-1 with the key unboxed to byte; a null key throws
            // NullPointerException.
            return SciListUtil.instance.findIndex(getItemsArray(), 0, itemCount, isDataSortedAscending(), key.byteValue(), searchMode);
        }

        @Override
        public int findIndex(Comparable key, SearchMode searchMode) {
            // Any key that is not a Byte throws ClassCastException here.
            return findSortedIndex((Byte) key, searchMode);
        }
    }

    /**
     * Searchable DateFifoBuffer whose keys are Date objects while the stored values are long; the
     * overrides forward to the parent.
     */
    static class SmartDateFifoBuffer extends DateFifoBuffer implements ISmartList {
        public static final Parcelable.Creator<SmartDateFifoBuffer> CREATOR = new Parcelable.Creator<SmartDateFifoBuffer>() {
            @Override
            public SmartDateFifoBuffer createFromParcel(Parcel in) {

                SmartDateFifoBuffer smartDateFifoBuffer = null;

                return smartDateFifoBuffer;
            }

            @Override
            public SmartDateFifoBuffer[] newArray(int size) {
                return new SmartDateFifoBuffer[size];
            }
        };

        public SmartDateFifoBuffer(int capacity) {
            super(capacity);
        }

        @Override
        public void removeItems(int index, int count) {
            super.removeItems(index, count);
        }

        @Override
        public boolean addItem(long item) {
            // Returns true regardless of the parent's result.
            super.addItem(item);
            return true;
        }

        @Override
        public boolean insertItem(int index, long item) {
            // Throws via the parent.
            return super.insertItem(index, item);
        }

        @Override
        public boolean insertItems(int index, long[] items, int count) {
            return super.insertItems(index, items, count);
        }

        @Override
        public boolean addItems(long[] items, int count) {
            super.addItems(items, count);
            return true;
        }

        @Override
        public long setItem(int index, long item) {
            return super.setItem(index, item);
        }

        @Override
        public void clear() {
            super.clear();
        }

        @Override
        public boolean isDataEvenlySpaced() {
            return true;
        }

        @Override
        public boolean isDataSortedAscending() {
            // True without checking the stored values.
            return true;
        }

        public int findSortedIndex(Date key, SearchMode searchMode) {
            // The key is converted with Date.getTime(), milliseconds since the epoch, and compared
            // against the stored longs over 0..itemCount-1; a null key throws
            // NullPointerException.
            return SciListUtil.instance.findIndex(getItemsArray(), 0, itemCount, isDataSortedAscending(), key.getTime(), searchMode);
        }

        @Override
        public int findIndex(Comparable key, SearchMode searchMode) {
            // The cast requires a Date; a Long timestamp passed as key throws ClassCastException.
            return findSortedIndex((Date) key, searchMode);
        }
    }

    static {
        // Runs once at class initialization, which completes before any static method here can
        // execute, so create and createSmart always see these entries. Double.class yields
        // DoubleFifoBuffer or SmartDoubleFifoBuffer.
        factories.put(Double.class, new BufferTypeFactory<Double>() {
            @Override
            public ISciList<Double> createFifo(int capacity) {
                return new DoubleFifoBuffer(capacity);
            }

            @Override
            public ISmartList<Double> createSmartFifo(int capacity) {
                return new SmartDoubleFifoBuffer(capacity);
            }
        });

        // Float.class yields FloatFifoBuffer or SmartFloatFifoBuffer; a later put under the same
        // key would replace this factory.
        factories.put(Float.class, new BufferTypeFactory<Float>() {
            @Override
            public ISciList<Float> createFifo(int capacity) {
                return new FloatFifoBuffer(capacity);
            }

            @Override
            public ISmartList<Float> createSmartFifo(int capacity) {
                return new SmartFloatFifoBuffer(capacity);
            }
        });

        // Long.class yields LongFifoBuffer or SmartLongFifoBuffer.
        factories.put(Long.class, new BufferTypeFactory<Long>() {
            @Override
            public ISciList<Long> createFifo(int capacity) {
                return new LongFifoBuffer(capacity);
            }

            @Override
            public ISmartList<Long> createSmartFifo(int capacity) {
                return new SmartLongFifoBuffer(capacity);
            }
        });
        // Integer.class yields IntegerFifoBuffer or SmartIntegerFifoBuffer.
        factories.put(Integer.class, new BufferTypeFactory<Integer>() {
            @Override
            public ISciList<Integer> createFifo(int capacity) {
                return new IntegerFifoBuffer(capacity);
            }

            @Override
            public ISmartList<Integer> createSmartFifo(int capacity) {
                return new SmartIntegerFifoBuffer(capacity);
            }
        });
        // Short.class yields ShortFifoBuffer or SmartShortFifoBuffer.
        factories.put(Short.class, new BufferTypeFactory<Short>() {
            @Override
            public ISciList<Short> createFifo(int capacity) {
                return new ShortFifoBuffer(capacity);
            }

            @Override
            public ISmartList<Short> createSmartFifo(int capacity) {
                return new SmartShortFifoBuffer(capacity);
            }
        });
        // Byte.class yields ByteFifoBuffer or SmartByteFifoBuffer.
        factories.put(Byte.class, new BufferTypeFactory<Byte>() {
            @Override
            public ISciList<Byte> createFifo(int capacity) {
                return new ByteFifoBuffer(capacity);
            }

            @Override
            public ISmartList<Byte> createSmartFifo(int capacity) {
                return new SmartByteFifoBuffer(capacity);
            }
        });

        // Date.class maps to buffers whose storage and add methods use long values; the smart
        // variant converts Date keys with getTime() when searching.
        factories.put(Date.class, new BufferTypeFactory<Date>() {
            @Override
            public ISciList<Date> createFifo(int capacity) {
                return new DateFifoBuffer(capacity);
            }

            @Override
            public ISmartList<Date> createSmartFifo(int capacity) {
                return new SmartDateFifoBuffer(capacity);
            }
        });
    }
}
