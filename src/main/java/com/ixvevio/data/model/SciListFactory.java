/*
 * Builds growable, array-backed lists of Double, Float, Long, Integer, Short, Byte and Date
 * values, choosing the implementation at run time from the element class. The static factories map
 * links each of those seven classes to a BufferTypeFactory: create returns a plain buffer and
 * createSmart returns a subclass that also tracks whether the data is ascending and evenly spaced.
 * Each plain buffer keeps its values in the inherited items array with itemCount slots in use,
 * grows by doubling, and bumps modificationCount on changes. Each smart buffer first lets the
 * plain method store the new values, then re-checks only those values and their neighbours, so its
 * flag updates rely on the array already holding the new data.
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

/**
 * Holds no instance state; all access goes through the static factories map and the two static
 * creation methods.
 */
public final class SciListFactory {
    /**
     * Keyed by the exact boxed element class, so lookup uses Class equality: a subclass or a
     * primitive class such as double.class finds no entry. The static block below fills it once
     * when the class loads, and because the map is public, entries added by other code are also
     * seen by create and createSmart.
     */
    public static final HashMap<Class<?>, BufferTypeFactory<?>> factories = new HashMap<Class<?>, BufferTypeFactory<?>>();

    static {
        // Each registration pairs a plain buffer with the smart subclass for the same element
        // type, and passes the capacity argument straight to the buffer constructor.
        factories.put(Double.class, new BufferTypeFactory<Double>() {
            @Override
            public ISciList<Double> create(int capacity) {
                return new DoubleFifoBuffer(capacity);
            }

            @Override
            public ISmartList<Double> createSmart(int capacity) {
                return new DoubleSmartFifoBuffer(capacity);
            }
        });

        factories.put(Float.class, new BufferTypeFactory<Float>() {
            @Override
            public ISciList<Float> create(int capacity) {
                return new FloatFifoBuffer(capacity);
            }

            @Override
            public ISmartList<Float> createSmart(int capacity) {
                return new FloatSmartFifoBuffer(capacity);
            }
        });

        // Long and Date both end up in long arrays, but Date values are wrapped and unwrapped
        // through their millisecond count in the Date classes.
        factories.put(Long.class, new BufferTypeFactory<Long>() {
            @Override
            public ISciList<Long> create(int capacity) {
                return new LongFifoBuffer(capacity);
            }

            @Override
            public ISmartList<Long> createSmart(int capacity) {
                return new LongSmartFifoBuffer(capacity);
            }
        });

        factories.put(Integer.class, new BufferTypeFactory<Integer>() {
            @Override
            public ISciList<Integer> create(int capacity) {
                return new IntegerFifoBuffer(capacity);
            }

            @Override
            public ISmartList<Integer> createSmart(int capacity) {
                return new IntegerSmartFifoBuffer(capacity);
            }
        });

        factories.put(Short.class, new BufferTypeFactory<Short>() {
            @Override
            public ISciList<Short> create(int capacity) {
                return new ShortFifoBuffer(capacity);
            }

            @Override
            public ISmartList<Short> createSmart(int capacity) {
                return new ShortSmartFifoBuffer(capacity);
            }
        });

        factories.put(Byte.class, new BufferTypeFactory<Byte>() {
            @Override
            public ISciList<Byte> create(int capacity) {
                return new ByteFifoBuffer(capacity);
            }

            @Override
            public ISmartList<Byte> createSmart(int capacity) {
                return new ByteSmartFifoBuffer(capacity);
            }
        });

        // Date is the only registered type that is not a Number; its buffers store each Date as
        // the long returned by getTime.
        factories.put(Date.class, new BufferTypeFactory<Date>() {
            @Override
            public ISciList<Date> create(int capacity) {
                return new DateFifoBuffer(capacity);
            }

            @Override
            public ISmartList<Date> createSmart(int capacity) {
                return new DateSmartFifoBuffer(capacity);
            }
        });
    }

    /**
     * Looks up the factory for clazz and returns a new plain buffer of the given capacity.
     * Example: create(Integer.class, 16) yields an IntegerFifoBuffer, while create(String.class,
     * 16) finds no entry and throws UnsupportedOperationException naming String.
     */
    public static <T extends Comparable<T>> ISciList<T> create(Class<T> clazz, int capacity) {
        // The unchecked cast matches the types for every entry the static block registers, because
        // each key is paired with a factory of the same type parameter.
        @SuppressWarnings("unchecked")
        final BufferTypeFactory<T> factory = (BufferTypeFactory<T>) factories.get(clazz);

        // Unknown classes fail here instead of producing a null list. A null clazz also lands
        // here, since HashMap.get(null) finds no entry, and then throws NullPointerException while
        // the message is built.
        if (factory == null) {
            throw new UnsupportedOperationException(String.format("Type %s is not supported by FifoBufferFactory", clazz.getSimpleName()));
        }

        return factory.create(capacity);
    }

    /**
     * Same lookup as create, but returns the smart subclass, which also answers
     * isDataSortedAscending and isDataEvenlySpaced.
     */
    public static <T extends Comparable<T>> ISmartList<T> createSmart(Class<T> clazz, int capacity) {
        @SuppressWarnings("unchecked")
        final BufferTypeFactory<T> factory = (BufferTypeFactory<T>) factories.get(clazz);

        if (factory == null) {
            throw new UnsupportedOperationException(String.format("Type %s is not supported by FifoBufferFactory", clazz.getSimpleName()));
        }

        return factory.createSmart(capacity);
    }

    /**
     * Date list that keeps sortedAscending and evenlySpaced current as values are appended or
     * inserted. All checks run on the stored millisecond counts.
     */
    static class DateSmartFifoBuffer extends DateFifoBuffer implements ISmartList {

        /**
         * Last accepted gap between neighbouring values. It starts at 1.0, is replaced by each
         * measured gap that passes, and also scales the tolerance used for the next comparison.
         */
        public double spacing;
        /**
         * True while every gap checked so far matched spacing within tolerance. Only the
         * constructor and clear set it to true, so once false it stays false until clear.
         */
        public boolean evenlySpaced;
        /**
         * True while no checked neighbour pair went downward. When false, both update methods
         * return at their first line, so neither flag nor spacing changes again until clear.
         */
        public boolean sortedAscending;

        /**
         * Scratch value shared by the update methods: preset to 1.0 before each spacing check,
         * then overwritten by isRangeEvenlySpaced when a range of two or more values is checked.
         */
        public double spacingRatio;

        /**
         * An empty buffer starts out reporting sorted and evenly spaced, so the first appends are
         * judged only against each other.
         */
        public DateSmartFifoBuffer(int capacity) {
            super(capacity);

            this.spacing = 1.0;
            this.evenlySpaced = true;
            this.sortedAscending = true;
        }

        @Override
        public boolean isDataSortedAscending() {
            return sortedAscending;
        }

        @Override
        public boolean isDataEvenlySpaced() {
            return evenlySpaced;
        }

        /**
         * The cast to Date means another Comparable type throws ClassCastException here, and a
         * null value throws NullPointerException in findDateIndex when getTime is called.
         */
        @Override
        public int findIndex(Comparable value, SearchMode searchMode) {
            return findDateIndex((Date) value, searchMode);
        }

        /**
         * Searches only the first itemCount slots and passes the current sortedAscending flag to
         * SciListUtil together with the value and search mode, so the answer depends on that flag
         * being correct.
         */
        public int findDateIndex(Date value, SearchMode searchMode) {
            // The Date is turned into milliseconds because that is the form held in the items
            // array.
            final long longValue = value.getTime();
            return SciListUtil.instance.findIndex(items, 0, itemCount, isDataSortedAscending(),
                    longValue, searchMode);
        }

        /**
         * Writes in place without touching sortedAscending, evenlySpaced or spacing, so the flags
         * are not re-checked for the new value.
         */
        @Override
        public long setItem(int index, long value) {
            long current = items[index];
            modificationCount++;
            items[index] = value;
            return current;
        }

        /**
         * Used only for ranges of two or more values; callers skip it for a single value, which
         * has no internal order to check.
         */
        private boolean isRangeSortedAscending(int startIndex, int count) {
            return SciListUtil.instance.isSortedAscending(items, startIndex, count);
        }

        /**
         * Besides the boolean result, this stores the range's value in spacingRatio. A positive
         * value counts as evenly spaced, and the callers then compare it with spacing or copy it
         * into spacing.
         */
        private boolean isRangeEvenlySpaced(int startIndex, int count, double tolerance) {
            spacingRatio = SciListUtil.instance.calculateIsEvenlySpaced(items, startIndex, count, tolerance);
            return spacingRatio > 0.0;
        }

        /**
         * Gaps are computed in double to match the double spacing field. Millisecond counts are
         * far below 2^53, so normal dates convert exactly.
         */
        private double toDouble(long value) {
            return (double) value;
        }

        // updates the sorted and evenly spaced flags after count values were inserted at insertIndex
        private void updateAfterInsert(int insertIndex, int count) {
            // Runs after the base insert has shifted the tail and written the new values, so the
            // array already holds them at insertIndex through insertIndex + count - 1 and
            // itemCount includes them. Returning here also leaves evenlySpaced and spacing
            // untouched.
            if (!sortedAscending) {
                return; // once false no point in re-evaluating
            }

            final long[] array = items;

            // A single value is ordered by itself; a longer run is first checked internally, then
            // its ends are checked against both neighbours. Example: 10, 20, 40 with 30 inserted
            // at index 2 passes 20 <= 30 on the left and 30 <= 40 on the right.
            boolean ascending = count == 1 || isRangeSortedAscending(insertIndex, count);
            final int lastInsertedIndex = insertIndex + count - 1;
            final int currentLength = itemCount;
            // Index 0 has no left neighbour, and a run ending at the last used slot has no right
            // neighbour; both edges count as ordered.
            sortedAscending =
                    ascending
                            && (insertIndex == 0 || array[insertIndex] >= array[insertIndex - 1])
                            && (lastInsertedIndex >= currentLength - 1 || array[lastInsertedIndex] <= array[lastInsertedIndex + 1]);

            // no point in continuing testing?
            if (!evenlySpaced)
                return;

            // Preset so that a single-value insert, which skips the range check, still leaves a
            // defined ratio.
            spacingRatio = 1.0;
            // Tolerance is relative to the current spacing: spacing 1.0 allows gaps within
            // 0.000125, and spacing 3600000 allows 450.
            double tolerance = spacing * 0.000125;
            boolean even = count == 1 || isRangeEvenlySpaced(insertIndex, count, tolerance);

            if (!even) {
                evenlySpaced = false;
                return;
            }

            // existing data must match the spacing of the inserted range
            if (currentLength > count && count >= 2 && Math.abs(spacing - spacingRatio) > tolerance) {
                // Applies only when data existed before the insert and the run has an internal gap
                // of its own. Example: with spacing 2.0, tolerance is 0.00025, so a run whose
                // spacingRatio is 3.0 differs by 1.0 and clears the flag. A single value is
                // excluded because its spacingRatio is just the 1.0 preset.
                evenlySpaced = false;
                return;
            }

            // if insertIndex, then previous point must match
            if (insertIndex > 0) {
                // The gap from the left neighbour to the first inserted value. With more than two
                // values it must match spacing. With exactly two values there is no earlier gap to
                // match, so only a zero gap is rejected and the pair sets spacing.
                double firstDiff = toDouble(array[insertIndex]) - toDouble(array[insertIndex - 1]);
                if (currentLength > 2) {
                    if (Math.abs(firstDiff - spacing) > tolerance) {
                        evenlySpaced = false;
                        return;
                    }
                } else if (firstDiff == 0.0) {
                    // 1st 2 values cannot be the same
                    evenlySpaced = false;
                    return;
                }

                // Adopting the measured gap keeps later tolerance checks tied to the real data
                // rather than to the 1.0 start value.
                spacing = firstDiff;
            }

            // This check runs only when values follow the inserted run. The gap to the right
            // neighbour is compared with spacing, which the left-gap step may just have set.
            if (lastInsertedIndex < currentLength - 1) {
                double lastDiff = toDouble(array[lastInsertedIndex + 1]) - toDouble(array[lastInsertedIndex]);
                if (currentLength > 2) {
                    if (Math.abs(lastDiff - spacing) > tolerance) {
                        evenlySpaced = false;
                        return;
                    }
                } else if (lastDiff == 0.0) {
                    // 1st 2 values cannot be the same
                    evenlySpaced = false;
                    return;
                }

                spacing = lastDiff;
            } else {
                spacing = spacingRatio;
            }
        }

        // updates the sorted and evenly spaced flags after numAdded values were appended
        private void reallocate(int numAdded) {
            // Runs after the base append has stored the values, so the new values fill the last
            // numAdded slots. This is separate from the base class's private reallocate(int
            // capacity), which resizes the array. Returning here also skips the spacing checks.
            if (!sortedAscending) {
                return; // once false no point in re-evaluating
            }

            // Example: itemCount 7 after appending 3 gives start 4, so slots 4 to 6 are new and
            // slot 3 is the last old value.
            int start = itemCount - numAdded;
            final long[] array = items;

            boolean ascending = numAdded == 1 || isRangeSortedAscending(start, numAdded);
            // A start of 0 or less means nothing came before the appended values, and itemCount <=
            // 1 covers the first single append; in both cases there is no earlier value to
            // compare.
            ascending = ascending && (itemCount <= 1 || start <= 0 || array[start] >= array[start - 1]);

            sortedAscending = ascending;

            // no point in continuing testing?
            if (!evenlySpaced)
                return;

            spacingRatio = 1.0;
            // Computed from the spacing before this append, so the new gaps are judged against the
            // established step.
            double tolerance = spacing * 0.000125;
            boolean even = numAdded == 1 || isRangeEvenlySpaced(start, numAdded, tolerance);

            if (!even) {
                evenlySpaced = false;
                return;
            }

            final int length = itemCount;

            // existing data must match the spacing of the appended range
            if (length > numAdded && numAdded >= 2 && Math.abs(spacing - spacingRatio) > tolerance) {
                // With old data present, a multi-value append must carry the same internal gap as
                // spacing. Example: spacing 1.0 gives tolerance 0.000125, and an appended range
                // whose spacingRatio is 2.0 is off by 1.0, so the flag clears.
                evenlySpaced = false;
                return;
            }

            // the first appended point must match the previous point
            if (start > 0) {
                // Example: appending 10 to an empty buffer sets spacing to 1.0. Appending 13 gives
                // length 2 and gap 3, which is not zero, so spacing becomes 3. Appending 16 gives
                // gap 3, which is within the tolerance of 0.000375. Appending 20 gives gap 4,
                // which is off by 1, so evenlySpaced turns false.
                double firstDiff = toDouble(array[start]) - toDouble(array[start - 1]);
                if (length > 2) {
                    if (Math.abs(firstDiff - spacing) > tolerance) {
                        evenlySpaced = false;
                        return;
                    }
                } else if (firstDiff == 0.0) {
                    // 1st 2 values cannot be the same
                    evenlySpaced = false;
                    return;
                }

                spacing = firstDiff;
            } else {
                // Nothing precedes the appended block, so its own ratio, or the 1.0 preset for a
                // single value, becomes the spacing.
                spacing = spacingRatio;
            }
        }

        /**
         * Removing values from an ascending sequence keeps it ascending, so sortedAscending is
         * left alone. Only the spacing flag is dropped, and it stays false until clear.
         */
        @Override
        public void removeItems(int index, int count) {
            super.removeItems(index, count);

            evenlySpaced = false; // spacing is not re-evaluated after removal
        }

        /**
         * The base call grows the array if needed and stores the value, then reallocate(1)
         * compares the new last value with its predecessor. It always reports true.
         */
        @Override
        public boolean addItem(long value) {
            super.addItem(value);

            reallocate(1);
            return true;
        }

        /**
         * Only the inserted value and its two neighbours are re-checked, because the rest of the
         * order was already known.
         */
        @Override
        public boolean insertItem(int index, long value) {
            super.insertItem(index, value);

            updateAfterInsert(index, 1);
            return true;
        }

        /**
         * The flags are updated for the whole run at once after the base class has placed all
         * count values.
         */
        @Override
        public boolean insertItems(int insertIndex, long[] values, int count) {
            super.insertItems(insertIndex, values, count);

            updateAfterInsert(insertIndex, count);
            return true;
        }

        /**
         * A batch append costs one range check plus one boundary check, however many values
         * arrive.
         */
        @Override
        public boolean addItems(long[] values, int count) {
            super.addItems(values, count);

            reallocate(count);
            return true;
        }

        /**
         * Restores the constructor's state so a reused buffer tracks order and spacing afresh;
         * without this, a false flag would persist across reuse.
         */
        @Override
        public void clear() {
            super.clear();

            spacing = 1.0;
            evenlySpaced = true;
            sortedAscending = true;
        }

        public static final Parcelable.Creator<DateSmartFifoBuffer> CREATOR = new Parcelable.Creator<DateSmartFifoBuffer>() {
            @Override
            public DateSmartFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            // Sizes an array of references only; every slot starts null.
            @Override
            public DateSmartFifoBuffer[] newArray(int size) {
                return new DateSmartFifoBuffer[size];
            }
        };
    }

    /**
     * Plain growable list of Date values stored as long milliseconds in the inherited items array,
     * with the first itemCount slots in use. It tracks no order or spacing.
     */
    static class DateFifoBuffer extends AbstractDateFifoBuffer {

        public DateFifoBuffer(int capacity) {
            super(capacity);
        }

        /**
         * Replaces items with an array of exactly capacity slots and keeps the first itemCount
         * values. A capacity below itemCount would drop data, so it throws. A capacity equal to
         * itemCount returns early and keeps the current array, even if that array is larger.
         */
        private void reallocate(int capacity) {
            if (capacity < itemCount)
                throw new IllegalArgumentException("capacity");
            if (capacity == itemCount)
                return;
            if (capacity > 0) {
                long[] newData = createArray(capacity);
                if (itemCount > 0)
                    System.arraycopy(items, 0, newData, 0, itemCount);
                items = newData;
            } else {
                items = createArray(0);
            }
        }

        /**
         * Grows only when the array is shorter than capacity, so repeated calls with smaller needs
         * do not reallocate.
         */
        private void ensureCapacity(int capacity) {
            if (items.length < capacity) {
                // The array doubles, or starts at 4 when it is empty. Example: 4 slots needing 5
                // become 8; 4 slots holding 3 values and needing 13 after a 10-value addItems
                // become 13, because doubling to 8 falls short.
                int newCapacity = items.length == 0 ? 4 : items.length * 2;
                if (newCapacity < capacity)
                    newCapacity = capacity;
                reallocate(newCapacity);
            }
        }

        /**
         * The index is checked only against the array length, not against itemCount.
         */
        @Override
        public long getItem(int index) {
            return items[index];
        }

        /**
         * Shifts the tail down over the removed slots and zero-fills the freed end. Example: a, b,
         * c, d, e with removeItems(1, 2) leaves itemCount 3 holding a, d, e and zeroes slots 3 and
         * 4. A count of zero or less changes nothing, not even modificationCount.
         */
        @Override
        public void removeItems(int index, int count) {
            if (count > 0) {
                itemCount -= count;
                // When the removed range reaches the end, index equals the new itemCount and there
                // is no tail to move.
                if (index < itemCount)
                    System.arraycopy(items, index + count, items, index, itemCount - index);
                Arrays.fill(items, itemCount, itemCount + count, 0);
                modificationCount++;
            }
        }

        /**
         * Growth is requested only when every slot is used, so most appends are a single store.
         */
        @Override
        public boolean addItem(long value) {
            if (itemCount == items.length)
                ensureCapacity(itemCount + 1);
            items[itemCount++] = value;
            modificationCount++;
            return true;
        }

        /**
         * Moves the values from index onward one slot to the right to open a gap. An index equal
         * to itemCount appends without moving anything.
         */
        @Override
        public boolean insertItem(int index, long value) {
            if (itemCount == items.length)
                ensureCapacity(itemCount + 1);
            if (index < itemCount)
                System.arraycopy(items, index, items, index + 1, itemCount - index);
            items[index] = value;
            itemCount++;
            modificationCount++;
            return true;
        }

        /**
         * Reserves room for all count values first, moves the tail right by count, then copies the
         * new values into the gap. When insertIndex equals itemCount, the tail move copies zero
         * elements.
         */
        @Override
        public boolean insertItems(int insertIndex, long[] values, int count) {
            ensureCapacity(itemCount + count);
            System.arraycopy(items, insertIndex, items, insertIndex + count, itemCount - insertIndex);
            System.arraycopy(values, 0, items, insertIndex, count);
            itemCount += count;
            modificationCount++;
            return true;
        }

        /**
         * Copies only the first count entries of values, so values may be longer than count.
         * modificationCount rises by one per call, not per value.
         */
        @Override
        public boolean addItems(long[] values, int count) {
            ensureCapacity(itemCount + count);
            System.arraycopy(values, 0, items, itemCount, count);
            itemCount += count;
            modificationCount++;
            return true;
        }

        /**
         * Returns -1 on every call; the same -1 is passed to SciListUtil.getValues below.
         */
        @Override
        public int getStartIndex() {
            return -1;
        }

        /**
         * Overwrites count existing slots starting at index and leaves itemCount unchanged, so it
         * cannot lengthen the list.
         */
        @Override
        public void setItems(int index, long[] values, int count) {
            System.arraycopy(values, 0, items, index, count);
            modificationCount++;
        }

        /**
         * Returns the replaced value, in the manner of java.util.List.set.
         */
        @Override
        public long setItem(int index, long value) {
            long current = items[index];
            modificationCount++;
            items[index] = value;
            return current;
        }

        /**
         * Zeroes only the used slots and keeps the array, so capacity survives a clear. An already
         * empty buffer does not bump modificationCount.
         */
        @Override
        public void clear() {
            if (itemCount > 0) {
                Arrays.fill(items, 0, itemCount, 0);
                itemCount = 0;
                modificationCount++;
            }
        }

        /**
         * Builds a separate buffer from source slots startIndex up to, but not including,
         * endIndex. It copies as many values as the new items array holds and sets itemCount to
         * the range length.
         */
        public DateFifoBuffer(DateFifoBuffer source, int startIndex, int endIndex) {
            super(endIndex - startIndex);
            System.arraycopy(source.items, startIndex, items, 0, items.length);
            itemCount = endIndex - startIndex;
        }

        /**
         * Unlike java.util.List.subList, this returns a copy, so later changes to either list do
         * not show in the other. Example: with size 5, subList(1, 4) copies slots 1 to 3;
         * subList(3, 2) throws IllegalArgumentException and subList(0, 6) throws
         * IndexOutOfBoundsException.
         */
        @Override
        public List<Date> subList(int startIndex, int endIndex) {
            if (startIndex < 0 || endIndex > size())
                throw new IndexOutOfBoundsException();
            if (startIndex > endIndex)
                throw new IllegalArgumentException();
            return new DateFifoBuffer(this, startIndex, endIndex);
        }

        /**
         * setSize runs before getItemsArray, so the array fetched is the one in place after
         * sizing. SciListUtil then converts count values starting at startIndex.
         */
        @Override
        public void getDoubleValues(DoubleValues outValues, int startIndex, int count) {
            outValues.setSize(count);

            final double[] destination = outValues.getItemsArray();
            SciListUtil.instance.getValues(items, -1, destination, startIndex, count);
        }

        /**
         * outValues is sized to the number of indexes, and SciListUtil fills it from the positions
         * listed in the index array.
         */
        @Override
        public void getDoubleValues(DoubleValues outValues, IntegerValues indexes) {
            final int size = indexes.size();
            outValues.setSize(size);

            final double[] destination = outValues.getItemsArray();
            final int[] intIndexes = indexes.getItemsArray();
            SciListUtil.instance.getValues(items, -1, destination, intIndexes, size);
        }

        public static final Parcelable.Creator<DateFifoBuffer> CREATOR = new Parcelable.Creator<DateFifoBuffer>() {
            @Override
            public DateFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            @Override
            public DateFifoBuffer[] newArray(int size) {
                return new DateFifoBuffer[size];
            }
        };
    }

    /**
     * Byte list that keeps sortedAscending and evenlySpaced current on each append or insert,
     * using the same incremental checks as the other smart buffers.
     */
    static class ByteSmartFifoBuffer extends ByteFifoBuffer implements ISmartList {

        /**
         * Last accepted gap between neighbours; it starts at 1.0 and sets the tolerance for the
         * next comparison.
         */
        public double spacing;
        /**
         * Set to true only by the constructor and clear; any failed gap check makes it false.
         */
        public boolean evenlySpaced;
        /**
         * Once false, both update methods return at once and stop re-checking order and spacing.
         */
        public boolean sortedAscending;

        /**
         * Scratch ratio that isRangeEvenlySpaced writes, preset to 1.0 before each spacing check.
         */
        public double spacingRatio;

        /**
         * Starts with both flags true, so an empty buffer counts as sorted and evenly spaced.
         */
        public ByteSmartFifoBuffer(int capacity) {
            super(capacity);

            this.spacing = 1.0;
            this.evenlySpaced = true;
            this.sortedAscending = true;
        }

        @Override
        public boolean isDataSortedAscending() {
            return sortedAscending;
        }

        @Override
        public boolean isDataEvenlySpaced() {
            return evenlySpaced;
        }

        /**
         * A value that is not a Byte throws ClassCastException, and null throws
         * NullPointerException on unboxing.
         */
        @Override
        public int findIndex(Comparable value, SearchMode searchMode) {
            return findByteIndex((Byte) value, searchMode);
        }

        /**
         * Searches the used slots only and passes sortedAscending, so a stale flag changes the
         * lookup SciListUtil performs.
         */
        public int findByteIndex(Byte value, SearchMode searchMode) {
            final byte byteValue = value.byteValue();
            return SciListUtil.instance.findIndex(items, 0, itemCount, isDataSortedAscending(),
                    byteValue, searchMode);
        }

        /**
         * The in-place write skips all flag checks, so sortedAscending and evenlySpaced are not
         * updated for the new value.
         */
        @Override
        public byte setItem(int index, byte value) {
            byte current = items[index];
            modificationCount++;
            items[index] = value;
            return current;
        }

        private boolean isRangeSortedAscending(int startIndex, int count) {
            return SciListUtil.instance.isSortedAscending(items, startIndex, count);
        }

        /**
         * A positive result marks the range as evenly spaced; the value is left in spacingRatio
         * for the callers' comparisons.
         */
        private boolean isRangeEvenlySpaced(int startIndex, int count, double tolerance) {
            spacingRatio = SciListUtil.instance.calculateIsEvenlySpaced(items, startIndex, count, tolerance);
            return spacingRatio > 0.0;
        }

        /**
         * Widening a byte to double is exact, so gaps lie between -255 and 255 with no rounding.
         */
        private double toDouble(byte value) {
            return (double) value;
        }

        // updates the sorted and evenly spaced flags after count values were inserted at insertIndex
        private void updateAfterInsert(int insertIndex, int count) {
            // Expects the base insert to have run already, with the new values in place and
            // itemCount updated.
            if (!sortedAscending) {
                return; // once false no point in re-evaluating
            }

            final byte[] array = items;

            // A single value skips the range check; for a longer run, the left and right neighbour
            // checks that follow are still needed to place it within the existing order.
            boolean ascending = count == 1 || isRangeSortedAscending(insertIndex, count);
            final int lastInsertedIndex = insertIndex + count - 1;
            final int currentLength = itemCount;
            // Example: 1, 5 with 3 inserted at index 1 gives 1 <= 3 and 3 <= 5, so the flag stays
            // true; inserting 7 there would fail 7 <= 5.
            sortedAscending =
                    ascending
                            && (insertIndex == 0 || array[insertIndex] >= array[insertIndex - 1])
                            && (lastInsertedIndex >= currentLength - 1 || array[lastInsertedIndex] <= array[lastInsertedIndex + 1]);

            // no point in continuing testing?
            if (!evenlySpaced)
                return;

            spacingRatio = 1.0;
            // With spacing 2.0, tolerance is 0.00025, so integer gaps must match exactly in
            // practice.
            double tolerance = spacing * 0.000125;
            boolean even = count == 1 || isRangeEvenlySpaced(insertIndex, count, tolerance);

            if (!even) {
                evenlySpaced = false;
                return;
            }

            // existing data must match the spacing of the inserted range
            if (currentLength > count && count >= 2 && Math.abs(spacing - spacingRatio) > tolerance) {
                // A run with its own internal gap must agree with the spacing of the data already
                // present.
                evenlySpaced = false;
                return;
            }

            // if insertIndex, then previous point must match
            if (insertIndex > 0) {
                // With only two values this pair defines spacing, so only equal values are
                // rejected; with more values, the gap must match spacing.
                double firstDiff = toDouble(array[insertIndex]) - toDouble(array[insertIndex - 1]);
                if (currentLength > 2) {
                    if (Math.abs(firstDiff - spacing) > tolerance) {
                        evenlySpaced = false;
                        return;
                    }
                } else if (firstDiff == 0.0) {
                    // 1st 2 values cannot be the same
                    evenlySpaced = false;
                    return;
                }

                spacing = firstDiff;
            }

            if (lastInsertedIndex < currentLength - 1) {
                // The gap to the right neighbour is checked against spacing, which the left-gap
                // step may have just updated.
                double lastDiff = toDouble(array[lastInsertedIndex + 1]) - toDouble(array[lastInsertedIndex]);
                if (currentLength > 2) {
                    if (Math.abs(lastDiff - spacing) > tolerance) {
                        evenlySpaced = false;
                        return;
                    }
                } else if (lastDiff == 0.0) {
                    // 1st 2 values cannot be the same
                    evenlySpaced = false;
                    return;
                }

                spacing = lastDiff;
            } else {
                spacing = spacingRatio;
            }
        }

        // updates the sorted and evenly spaced flags after numAdded values were appended
        private void reallocate(int numAdded) {
            // Runs after the base append; the new bytes occupy the last numAdded slots.
            if (!sortedAscending) {
                return; // once false no point in re-evaluating
            }

            // Example: itemCount 5 after appending 2 gives start 3, so the boundary check compares
            // slot 3 with slot 2.
            int start = itemCount - numAdded;
            final byte[] array = items;

            boolean ascending = numAdded == 1 || isRangeSortedAscending(start, numAdded);
            // There is no predecessor to compare when start is 0 or only one value is held.
            ascending = ascending && (itemCount <= 1 || start <= 0 || array[start] >= array[start - 1]);

            sortedAscending = ascending;

            // no point in continuing testing?
            if (!evenlySpaced)
                return;

            spacingRatio = 1.0;
            // The tolerance comes from spacing before this append, so the new gaps are judged
            // against the established step.
            double tolerance = spacing * 0.000125;
            boolean even = numAdded == 1 || isRangeEvenlySpaced(start, numAdded, tolerance);

            if (!even) {
                evenlySpaced = false;
                return;
            }

            final int length = itemCount;

            // existing data must match the spacing of the appended range
            if (length > numAdded && numAdded >= 2 && Math.abs(spacing - spacingRatio) > tolerance) {
                // Example: spacing 1.0 and an appended range whose spacingRatio is 2.0 differ by
                // 1.0, far beyond 0.000125, so the flag clears.
                evenlySpaced = false;
                return;
            }

            // the first appended point must match the previous point
            if (start > 0) {
                // The gap from the last old value to the first new one; it must equal spacing once
                // the buffer holds more than two values.
                double firstDiff = toDouble(array[start]) - toDouble(array[start - 1]);
                if (length > 2) {
                    if (Math.abs(firstDiff - spacing) > tolerance) {
                        evenlySpaced = false;
                        return;
                    }
                } else if (firstDiff == 0.0) {
                    // 1st 2 values cannot be the same
                    evenlySpaced = false;
                    return;
                }

                spacing = firstDiff;
            } else {
                // Nothing precedes the appended values, so their own ratio, or the 1.0 preset for
                // a single value, becomes the spacing.
                spacing = spacingRatio;
            }
        }

        /**
         * Removal cannot break ascending order, so only evenlySpaced is cleared.
         */
        @Override
        public void removeItems(int index, int count) {
            super.removeItems(index, count);

            evenlySpaced = false; // spacing is not re-evaluated after removal
        }

        /**
         * Stores through the base first, because reallocate(1) reads the new value from the array.
         */
        @Override
        public boolean addItem(byte value) {
            super.addItem(value);

            reallocate(1);
            return true;
        }

        /**
         * Only the single inserted byte and its neighbours are re-checked.
         */
        @Override
        public boolean insertItem(int index, byte value) {
            super.insertItem(index, value);

            updateAfterInsert(index, 1);
            return true;
        }

        /**
         * The run's flags are updated after the base class has moved the tail and copied the bytes
         * in.
         */
        @Override
        public boolean insertItems(int insertIndex, byte[] values, int count) {
            super.insertItems(insertIndex, values, count);

            updateAfterInsert(insertIndex, count);
            return true;
        }

        /**
         * A batch append is checked as one range plus its boundary with the old data.
         */
        @Override
        public boolean addItems(byte[] values, int count) {
            super.addItems(values, count);

            reallocate(count);
            return true;
        }

        /**
         * Resets spacing and both flags so tracking restarts for the next data.
         */
        @Override
        public void clear() {
            super.clear();

            spacing = 1.0;
            evenlySpaced = true;
            sortedAscending = true;
        }

        public static final Parcelable.Creator<ByteSmartFifoBuffer> CREATOR = new Parcelable.Creator<ByteSmartFifoBuffer>() {
            @Override
            public ByteSmartFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            // Creates a typed array of null references.
            @Override
            public ByteSmartFifoBuffer[] newArray(int size) {
                return new ByteSmartFifoBuffer[size];
            }
        };
    }

    /**
     * Plain growable byte list over the inherited items array; it tracks no order or spacing.
     */
    static class ByteFifoBuffer extends AbstractByteFifoBuffer {

        public ByteFifoBuffer(int capacity) {
            super(capacity);
        }

        /**
         * Keeps the first itemCount bytes in a new array of exactly capacity slots, and throws if
         * capacity would cut off stored values.
         */
        private void reallocate(int capacity) {
            if (capacity < itemCount)
                throw new IllegalArgumentException("capacity");
            if (capacity == itemCount)
                return;
            if (capacity > 0) {
                byte[] newData = createArray(capacity);
                if (itemCount > 0)
                    System.arraycopy(items, 0, newData, 0, itemCount);
                items = newData;
            } else {
                items = createArray(0);
            }
        }

        /**
         * Reallocates only when the array is too short for capacity.
         */
        private void ensureCapacity(int capacity) {
            if (items.length < capacity) {
                // Example: an empty array needing 1 gets 4 slots; 8 slots needing 20 get 20,
                // because doubling to 16 is not enough.
                int newCapacity = items.length == 0 ? 4 : items.length * 2;
                if (newCapacity < capacity)
                    newCapacity = capacity;
                reallocate(newCapacity);
            }
        }

        /**
         * Bounds are checked by the array, not by itemCount.
         */
        @Override
        public byte getItem(int index) {
            return items[index];
        }

        /**
         * Example: 1, 2, 3, 4 with removeItems(0, 1) shifts to 2, 3, 4 and zeroes slot 3. A count
         * of zero or less is ignored.
         */
        @Override
        public void removeItems(int index, int count) {
            if (count > 0) {
                itemCount -= count;
                if (index < itemCount)
                    System.arraycopy(items, index + count, items, index, itemCount - index);
                // The cast to byte is required: Arrays.fill for a byte array takes a byte, and an
                // int literal does not narrow in a method argument.
                Arrays.fill(items, itemCount, itemCount + count, (byte) 0);
                modificationCount++;
            }
        }

        /**
         * Triggers growth only when the array is full.
         */
        @Override
        public boolean addItem(byte value) {
            if (itemCount == items.length)
                ensureCapacity(itemCount + 1);
            items[itemCount++] = value;
            modificationCount++;
            return true;
        }

        /**
         * The tail shifts right by one before the byte is written at index.
         */
        @Override
        public boolean insertItem(int index, byte value) {
            if (itemCount == items.length)
                ensureCapacity(itemCount + 1);
            if (index < itemCount)
                System.arraycopy(items, index, items, index + 1, itemCount - index);
            items[index] = value;
            itemCount++;
            modificationCount++;
            return true;
        }

        /**
         * Space for all count bytes is reserved before the tail move, so the copy stays inside the
         * array.
         */
        @Override
        public boolean insertItems(int insertIndex, byte[] values, int count) {
            ensureCapacity(itemCount + count);
            System.arraycopy(items, insertIndex, items, insertIndex + count, itemCount - insertIndex);
            System.arraycopy(values, 0, items, insertIndex, count);
            itemCount += count;
            modificationCount++;
            return true;
        }

        /**
         * Appends the first count bytes of values after the used slots.
         */
        @Override
        public boolean addItems(byte[] values, int count) {
            ensureCapacity(itemCount + count);
            System.arraycopy(values, 0, items, itemCount, count);
            itemCount += count;
            modificationCount++;
            return true;
        }

        /**
         * Reports -1 on every call, the same value handed to SciListUtil.getValues.
         */
        @Override
        public int getStartIndex() {
            return -1;
        }

        /**
         * Overwrites existing slots only; itemCount does not change.
         */
        @Override
        public void setItems(int index, byte[] values, int count) {
            System.arraycopy(values, 0, items, index, count);
            modificationCount++;
        }

        /**
         * Returns the byte that was replaced.
         */
        @Override
        public byte setItem(int index, byte value) {
            byte current = items[index];
            modificationCount++;
            items[index] = value;
            return current;
        }

        /**
         * Leaves capacity in place and bumps modificationCount only when something was cleared.
         */
        @Override
        public void clear() {
            if (itemCount > 0) {
                // The cast to byte is needed for the same Arrays.fill overload reason as in
                // removeItems.
                Arrays.fill(items, 0, itemCount, (byte) 0);
                itemCount = 0;
                modificationCount++;
            }
        }

        /**
         * Independent copy of source slots startIndex up to, but not including, endIndex.
         */
        public ByteFifoBuffer(ByteFifoBuffer source, int startIndex, int endIndex) {
            super(endIndex - startIndex);
            System.arraycopy(source.items, startIndex, items, 0, items.length);
            itemCount = endIndex - startIndex;
        }

        /**
         * Returns a copy rather than a view, after checking 0 <= startIndex <= endIndex <= size().
         */
        @Override
        public List<Byte> subList(int startIndex, int endIndex) {
            if (startIndex < 0 || endIndex > size())
                throw new IndexOutOfBoundsException();
            if (startIndex > endIndex)
                throw new IllegalArgumentException();
            return new ByteFifoBuffer(this, startIndex, endIndex);
        }

        /**
         * outValues is sized to count first, then SciListUtil writes the widened values into its
         * array.
         */
        @Override
        public void getDoubleValues(DoubleValues outValues, int startIndex, int count) {
            outValues.setSize(count);

            final double[] destination = outValues.getItemsArray();
            SciListUtil.instance.getValues(items, -1, destination, startIndex, count);
        }

        /**
         * One output value per entry of indexes, read from the positions those indexes give.
         */
        @Override
        public void getDoubleValues(DoubleValues outValues, IntegerValues indexes) {
            final int size = indexes.size();
            outValues.setSize(size);

            final double[] destination = outValues.getItemsArray();
            final int[] intIndexes = indexes.getItemsArray();
            SciListUtil.instance.getValues(items, -1, destination, intIndexes, size);
        }

        public static final Parcelable.Creator<ByteFifoBuffer> CREATOR = new Parcelable.Creator<ByteFifoBuffer>() {
            @Override
            public ByteFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            @Override
            public ByteFifoBuffer[] newArray(int size) {
                return new ByteFifoBuffer[size];
            }
        };
    }

    /**
     * Short list with the same incremental order and spacing tracking as the other smart buffers.
     */
    static class ShortSmartFifoBuffer extends ShortFifoBuffer implements ISmartList {

        /**
         * Current step between neighbours; it starts at 1.0 and drives the tolerance.
         */
        public double spacing;
        /**
         * Cleared by any failed gap check or any removal, and restored only by clear.
         */
        public boolean evenlySpaced;
        /**
         * When false, later appends and inserts skip every check.
         */
        public boolean sortedAscending;

        /**
         * Holds the last range ratio, or 1.0 when no range check ran.
         */
        public double spacingRatio;

        /**
         * Flags start true, matching an empty list.
         */
        public ShortSmartFifoBuffer(int capacity) {
            super(capacity);

            this.spacing = 1.0;
            this.evenlySpaced = true;
            this.sortedAscending = true;
        }

        @Override
        public boolean isDataSortedAscending() {
            return sortedAscending;
        }

        @Override
        public boolean isDataEvenlySpaced() {
            return evenlySpaced;
        }

        /**
         * Needs a Short; another type throws ClassCastException, and null throws
         * NullPointerException on unboxing.
         */
        @Override
        public int findIndex(Comparable value, SearchMode searchMode) {
            return findShortIndex((Short) value, searchMode);
        }

        /**
         * The search covers itemCount slots and depends on the sortedAscending flag being correct.
         */
        public int findShortIndex(Short value, SearchMode searchMode) {
            final short shortValue = value.shortValue();
            return SciListUtil.instance.findIndex(items, 0, itemCount, isDataSortedAscending(),
                    shortValue, searchMode);
        }

        /**
         * No flag maintenance happens on a direct write.
         */
        @Override
        public short setItem(int index, short value) {
            short current = items[index];
            modificationCount++;
            items[index] = value;
            return current;
        }

        private boolean isRangeSortedAscending(int startIndex, int count) {
            return SciListUtil.instance.isSortedAscending(items, startIndex, count);
        }

        /**
         * Stores the range result in spacingRatio as a side effect, which later steps read.
         */
        private boolean isRangeEvenlySpaced(int startIndex, int count, double tolerance) {
            spacingRatio = SciListUtil.instance.calculateIsEvenlySpaced(items, startIndex, count, tolerance);
            return spacingRatio > 0.0;
        }

        /**
         * short widens to double exactly, so gaps carry no rounding error.
         */
        private double toDouble(short value) {
            return (double) value;
        }

        // updates the sorted and evenly spaced flags after count values were inserted at insertIndex
        private void updateAfterInsert(int insertIndex, int count) {
            // By the time this runs, itemCount already counts the inserted values.
            if (!sortedAscending) {
                return; // once false no point in re-evaluating
            }

            final short[] array = items;

            // Runs of two or more values are checked internally before their ends are compared
            // with the neighbours.
            boolean ascending = count == 1 || isRangeSortedAscending(insertIndex, count);
            final int lastInsertedIndex = insertIndex + count - 1;
            final int currentLength = itemCount;
            // Example: inserting 6 at index 0 of 5, 7 fails the right-neighbour test 6 <= 5, so
            // the flag becomes false.
            sortedAscending =
                    ascending
                            && (insertIndex == 0 || array[insertIndex] >= array[insertIndex - 1])
                            && (lastInsertedIndex >= currentLength - 1 || array[lastInsertedIndex] <= array[lastInsertedIndex + 1]);

            // no point in continuing testing?
            if (!evenlySpaced)
                return;

            spacingRatio = 1.0;
            // The tolerance scales with spacing: spacing 10.0 gives 0.00125.
            double tolerance = spacing * 0.000125;
            boolean even = count == 1 || isRangeEvenlySpaced(insertIndex, count, tolerance);

            if (!even) {
                evenlySpaced = false;
                return;
            }

            // existing data must match the spacing of the inserted range
            if (currentLength > count && count >= 2 && Math.abs(spacing - spacingRatio) > tolerance) {
                // An inserted run whose internal step differs from the existing spacing breaks
                // even spacing.
                evenlySpaced = false;
                return;
            }

            // if insertIndex, then previous point must match
            if (insertIndex > 0) {
                // Compares the first inserted value with its left neighbour; with only two values,
                // a zero gap is the sole failure.
                double firstDiff = toDouble(array[insertIndex]) - toDouble(array[insertIndex - 1]);
                if (currentLength > 2) {
                    if (Math.abs(firstDiff - spacing) > tolerance) {
                        evenlySpaced = false;
                        return;
                    }
                } else if (firstDiff == 0.0) {
                    // 1st 2 values cannot be the same
                    evenlySpaced = false;
                    return;
                }

                spacing = firstDiff;
            }

            if (lastInsertedIndex < currentLength - 1) {
                // Checks the step into the first value after the run.
                double lastDiff = toDouble(array[lastInsertedIndex + 1]) - toDouble(array[lastInsertedIndex]);
                if (currentLength > 2) {
                    if (Math.abs(lastDiff - spacing) > tolerance) {
                        evenlySpaced = false;
                        return;
                    }
                } else if (lastDiff == 0.0) {
                    // 1st 2 values cannot be the same
                    evenlySpaced = false;
                    return;
                }

                spacing = lastDiff;
            } else {
                spacing = spacingRatio;
            }
        }

        // updates the sorted and evenly spaced flags after numAdded values were appended
        private void reallocate(int numAdded) {
            // Called after the base append, with the values already stored.
            if (!sortedAscending) {
                return; // once false no point in re-evaluating
            }

            // Marks where the appended values begin, so the boundary with the older data can be
            // tested.
            int start = itemCount - numAdded;
            final short[] array = items;

            boolean ascending = numAdded == 1 || isRangeSortedAscending(start, numAdded);
            // The new first value must not be smaller than the value before it.
            ascending = ascending && (itemCount <= 1 || start <= 0 || array[start] >= array[start - 1]);

            sortedAscending = ascending;

            // no point in continuing testing?
            if (!evenlySpaced)
                return;

            // The 1.0 preset becomes the spacing when a single value is appended to an empty
            // buffer.
            spacingRatio = 1.0;
            double tolerance = spacing * 0.000125;
            boolean even = numAdded == 1 || isRangeEvenlySpaced(start, numAdded, tolerance);

            if (!even) {
                evenlySpaced = false;
                return;
            }

            final int length = itemCount;

            // existing data must match the spacing of the appended range
            if (length > numAdded && numAdded >= 2 && Math.abs(spacing - spacingRatio) > tolerance) {
                // Multi-value appends onto existing data must match its step within tolerance.
                evenlySpaced = false;
                return;
            }

            // the first appended point must match the previous point
            if (start > 0) {
                // Example: 0, 5, 10 with 15 appended gives gap 5, matching spacing 5 within
                // 0.000625.
                double firstDiff = toDouble(array[start]) - toDouble(array[start - 1]);
                if (length > 2) {
                    if (Math.abs(firstDiff - spacing) > tolerance) {
                        evenlySpaced = false;
                        return;
                    }
                } else if (firstDiff == 0.0) {
                    // 1st 2 values cannot be the same
                    evenlySpaced = false;
                    return;
                }

                // The accepted gap replaces spacing, which keeps the tolerance tied to real data.
                spacing = firstDiff;
            } else {
                // With no earlier data, the appended block's own ratio sets the spacing.
                spacing = spacingRatio;
            }
        }

        /**
         * The remaining values stay ascending, so only evenlySpaced is cleared.
         */
        @Override
        public void removeItems(int index, int count) {
            super.removeItems(index, count);

            evenlySpaced = false; // spacing is not re-evaluated after removal
        }

        /**
         * The base append runs first so the new value is in the array before checking.
         */
        @Override
        public boolean addItem(short value) {
            super.addItem(value);

            reallocate(1);
            return true;
        }

        /**
         * Checks one inserted value against both neighbours.
         */
        @Override
        public boolean insertItem(int index, short value) {
            super.insertItem(index, value);

            updateAfterInsert(index, 1);
            return true;
        }

        /**
         * Checks the inserted run internally and at both ends.
         */
        @Override
        public boolean insertItems(int insertIndex, short[] values, int count) {
            super.insertItems(insertIndex, values, count);

            updateAfterInsert(insertIndex, count);
            return true;
        }

        /**
         * Checks the appended batch and its first value against the old last value.
         */
        @Override
        public boolean addItems(short[] values, int count) {
            super.addItems(values, count);

            reallocate(count);
            return true;
        }

        /**
         * Gives the buffer a fresh start for order and spacing tracking.
         */
        @Override
        public void clear() {
            super.clear();

            spacing = 1.0;
            evenlySpaced = true;
            sortedAscending = true;
        }

        public static final Parcelable.Creator<ShortSmartFifoBuffer> CREATOR = new Parcelable.Creator<ShortSmartFifoBuffer>() {
            @Override
            public ShortSmartFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            // Returns an array of null references.
            @Override
            public ShortSmartFifoBuffer[] newArray(int size) {
                return new ShortSmartFifoBuffer[size];
            }
        };
    }

    /**
     * Plain growable short list; it tracks no order or spacing.
     */
    static class ShortFifoBuffer extends AbstractShortFifoBuffer {

        public ShortFifoBuffer(int capacity) {
            super(capacity);
        }

        /**
         * Copies the used slots into an array of exactly capacity slots; a capacity below
         * itemCount throws IllegalArgumentException.
         */
        private void reallocate(int capacity) {
            if (capacity < itemCount)
                throw new IllegalArgumentException("capacity");
            if (capacity == itemCount)
                return;
            if (capacity > 0) {
                short[] newData = createArray(capacity);
                if (itemCount > 0)
                    System.arraycopy(items, 0, newData, 0, itemCount);
                items = newData;
            } else {
                items = createArray(0);
            }
        }

        /**
         * Reallocates only when the current array is too short.
         */
        private void ensureCapacity(int capacity) {
            if (items.length < capacity) {
                // Example: 6 slots needing 7 become 12.
                int newCapacity = items.length == 0 ? 4 : items.length * 2;
                if (newCapacity < capacity)
                    newCapacity = capacity;
                reallocate(newCapacity);
            }
        }

        /**
         * Reads slots up to the array length; itemCount is not checked.
         */
        @Override
        public short getItem(int index) {
            return items[index];
        }

        /**
         * Moves the tail left by count, then zero-fills the vacated end.
         */
        @Override
        public void removeItems(int index, int count) {
            if (count > 0) {
                itemCount -= count;
                if (index < itemCount)
                    System.arraycopy(items, index + count, items, index, itemCount - index);
                // Arrays.fill for a short array needs a short argument, hence the cast.
                Arrays.fill(items, itemCount, itemCount + count, (short) 0);
                modificationCount++;
            }
        }

        /**
         * Stores at itemCount after growing if the array is full.
         */
        @Override
        public boolean addItem(short value) {
            if (itemCount == items.length)
                ensureCapacity(itemCount + 1);
            items[itemCount++] = value;
            modificationCount++;
            return true;
        }

        /**
         * Shifts the values from index up by one slot, unless index is at the end.
         */
        @Override
        public boolean insertItem(int index, short value) {
            if (itemCount == items.length)
                ensureCapacity(itemCount + 1);
            if (index < itemCount)
                System.arraycopy(items, index, items, index + 1, itemCount - index);
            items[index] = value;
            itemCount++;
            modificationCount++;
            return true;
        }

        /**
         * Moves the tail by count, then fills the gap from values.
         */
        @Override
        public boolean insertItems(int insertIndex, short[] values, int count) {
            ensureCapacity(itemCount + count);
            System.arraycopy(items, insertIndex, items, insertIndex + count, itemCount - insertIndex);
            System.arraycopy(values, 0, items, insertIndex, count);
            itemCount += count;
            modificationCount++;
            return true;
        }

        /**
         * Reserves the space needed, then copies count values to the end.
         */
        @Override
        public boolean addItems(short[] values, int count) {
            ensureCapacity(itemCount + count);
            System.arraycopy(values, 0, items, itemCount, count);
            itemCount += count;
            modificationCount++;
            return true;
        }

        /**
         * Reports -1, the same constant passed to SciListUtil.getValues.
         */
        @Override
        public int getStartIndex() {
            return -1;
        }

        /**
         * Replaces count existing slots; the list length is fixed by itemCount.
         */
        @Override
        public void setItems(int index, short[] values, int count) {
            System.arraycopy(values, 0, items, index, count);
            modificationCount++;
        }

        /**
         * Returns the previous short at index.
         */
        @Override
        public short setItem(int index, short value) {
            short current = items[index];
            modificationCount++;
            items[index] = value;
            return current;
        }

        /**
         * Only the used part is zeroed; the array is kept.
         */
        @Override
        public void clear() {
            if (itemCount > 0) {
                Arrays.fill(items, 0, itemCount, (short) 0);
                itemCount = 0;
                modificationCount++;
            }
        }

        /**
         * Copies slots startIndex up to, but not including, endIndex into a new buffer of that
         * length.
         */
        public ShortFifoBuffer(ShortFifoBuffer source, int startIndex, int endIndex) {
            super(endIndex - startIndex);
            System.arraycopy(source.items, startIndex, items, 0, items.length);
            itemCount = endIndex - startIndex;
        }

        /**
         * Produces a separate buffer; edits to it do not reach this one.
         */
        @Override
        public List<Short> subList(int startIndex, int endIndex) {
            if (startIndex < 0 || endIndex > size())
                throw new IndexOutOfBoundsException();
            if (startIndex > endIndex)
                throw new IllegalArgumentException();
            return new ShortFifoBuffer(this, startIndex, endIndex);
        }

        /**
         * Sizes the output, then lets SciListUtil widen count shorts into it.
         */
        @Override
        public void getDoubleValues(DoubleValues outValues, int startIndex, int count) {
            outValues.setSize(count);

            final double[] destination = outValues.getItemsArray();
            SciListUtil.instance.getValues(items, -1, destination, startIndex, count);
        }

        /**
         * The output length equals the number of indexes given.
         */
        @Override
        public void getDoubleValues(DoubleValues outValues, IntegerValues indexes) {
            final int size = indexes.size();
            outValues.setSize(size);

            final double[] destination = outValues.getItemsArray();
            final int[] intIndexes = indexes.getItemsArray();
            SciListUtil.instance.getValues(items, -1, destination, intIndexes, size);
        }

        public static final Parcelable.Creator<ShortFifoBuffer> CREATOR = new Parcelable.Creator<ShortFifoBuffer>() {
            @Override
            public ShortFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            @Override
            public ShortFifoBuffer[] newArray(int size) {
                return new ShortFifoBuffer[size];
            }
        };
    }

    /**
     * Integer list that keeps ascending-order and even-spacing flags current incrementally.
     */
    static class IntegerSmartFifoBuffer extends IntegerFifoBuffer implements ISmartList {

        /**
         * The step between neighbours accepted so far; it starts at 1.0.
         */
        public double spacing;
        /**
         * Stays false after the first mismatch until clear.
         */
        public boolean evenlySpaced;
        /**
         * Once false, the update methods stop all further checks.
         */
        public boolean sortedAscending;

        /**
         * Written by isRangeEvenlySpaced and preset to 1.0 before each spacing pass.
         */
        public double spacingRatio;

        /**
         * Both flags start true for the empty list.
         */
        public IntegerSmartFifoBuffer(int capacity) {
            super(capacity);

            this.spacing = 1.0;
            this.evenlySpaced = true;
            this.sortedAscending = true;
        }

        @Override
        public boolean isDataSortedAscending() {
            return sortedAscending;
        }

        @Override
        public boolean isDataEvenlySpaced() {
            return evenlySpaced;
        }

        /**
         * Casts to Integer; wrong types or null throw before any search runs.
         */
        @Override
        public int findIndex(Comparable value, SearchMode searchMode) {
            return findIntegerIndex((Integer) value, searchMode);
        }

        /**
         * Search bounds are 0 to itemCount, and the sorted flag is passed along.
         */
        public int findIntegerIndex(Integer value, SearchMode searchMode) {
            final int intValue = value.intValue();
            return SciListUtil.instance.findIndex(items, 0, itemCount, isDataSortedAscending(),
                    intValue, searchMode);
        }

        /**
         * Changing a value here leaves the flags unchanged.
         */
        @Override
        public int setItem(int index, int value) {
            int current = items[index];
            modificationCount++;
            items[index] = value;
            return current;
        }

        private boolean isRangeSortedAscending(int startIndex, int count) {
            return SciListUtil.instance.isSortedAscending(items, startIndex, count);
        }

        /**
         * A positive result means the checked range is evenly spaced at spacingRatio.
         */
        private boolean isRangeEvenlySpaced(int startIndex, int count, double tolerance) {
            spacingRatio = SciListUtil.instance.calculateIsEvenlySpaced(items, startIndex, count, tolerance);
            return spacingRatio > 0.0;
        }

        /**
         * int widens to double exactly, so the gaps are exact.
         */
        private double toDouble(int value) {
            return (double) value;
        }

        // updates the sorted and evenly spaced flags after count values were inserted at insertIndex
        private void updateAfterInsert(int insertIndex, int count) {
            // Requires the base insert to have completed, so the values and itemCount are already
            // updated.
            if (!sortedAscending) {
                return; // once false no point in re-evaluating
            }

            final int[] array = items;

            // Single inserts skip the internal range check.
            boolean ascending = count == 1 || isRangeSortedAscending(insertIndex, count);
            final int lastInsertedIndex = insertIndex + count - 1;
            final int currentLength = itemCount;
            // Example: inserting 25 into 10, 20, 30 at index 2 passes both neighbour checks.
            sortedAscending =
                    ascending
                            && (insertIndex == 0 || array[insertIndex] >= array[insertIndex - 1])
                            && (lastInsertedIndex >= currentLength - 1 || array[lastInsertedIndex] <= array[lastInsertedIndex + 1]);

            // no point in continuing testing?
            if (!evenlySpaced)
                return;

            spacingRatio = 1.0;
            // Example: spacing 100.0 gives tolerance 0.0125.
            double tolerance = spacing * 0.000125;
            boolean even = count == 1 || isRangeEvenlySpaced(insertIndex, count, tolerance);

            if (!even) {
                evenlySpaced = false;
                return;
            }

            // existing data must match the spacing of the inserted range
            if (currentLength > count && count >= 2 && Math.abs(spacing - spacingRatio) > tolerance) {
                // A multi-value insert into existing data must have the same internal step.
                evenlySpaced = false;
                return;
            }

            // if insertIndex, then previous point must match
            if (insertIndex > 0) {
                // Left-neighbour gap; with two values only, equal values fail.
                double firstDiff = toDouble(array[insertIndex]) - toDouble(array[insertIndex - 1]);
                if (currentLength > 2) {
                    if (Math.abs(firstDiff - spacing) > tolerance) {
                        evenlySpaced = false;
                        return;
                    }
                } else if (firstDiff == 0.0) {
                    // 1st 2 values cannot be the same
                    evenlySpaced = false;
                    return;
                }

                spacing = firstDiff;
            }

            // The right-neighbour gap must then match the possibly updated spacing.
            if (lastInsertedIndex < currentLength - 1) {
                double lastDiff = toDouble(array[lastInsertedIndex + 1]) - toDouble(array[lastInsertedIndex]);
                if (currentLength > 2) {
                    if (Math.abs(lastDiff - spacing) > tolerance) {
                        evenlySpaced = false;
                        return;
                    }
                } else if (lastDiff == 0.0) {
                    // 1st 2 values cannot be the same
                    evenlySpaced = false;
                    return;
                }

                spacing = lastDiff;
            } else {
                spacing = spacingRatio;
            }
        }

        // updates the sorted and evenly spaced flags after numAdded values were appended
        private void reallocate(int numAdded) {
            // Runs after the base append.
            if (!sortedAscending) {
                return; // once false no point in re-evaluating
            }

            // Example: itemCount 4 after appending 4 gives start 0, so the boundary tests are
            // skipped.
            int start = itemCount - numAdded;
            final int[] array = items;

            // Single appends skip the internal range check.
            boolean ascending = numAdded == 1 || isRangeSortedAscending(start, numAdded);
            // Checks the first appended value against the previous last value.
            ascending = ascending && (itemCount <= 1 || start <= 0 || array[start] >= array[start - 1]);

            sortedAscending = ascending;

            // no point in continuing testing?
            if (!evenlySpaced)
                return;

            // Reset so a one-value append leaves a ratio of 1.0.
            spacingRatio = 1.0;
            double tolerance = spacing * 0.000125;
            boolean even = numAdded == 1 || isRangeEvenlySpaced(start, numAdded, tolerance);

            if (!even) {
                evenlySpaced = false;
                return;
            }

            final int length = itemCount;

            // existing data must match the spacing of the appended range
            if (length > numAdded && numAdded >= 2 && Math.abs(spacing - spacingRatio) > tolerance) {
                // An appended run with its own step must match the existing spacing.
                evenlySpaced = false;
                return;
            }

            // the first appended point must match the previous point
            if (start > 0) {
                // Example: 100, 200 then 300 gives gap 100, matching spacing 100.
                double firstDiff = toDouble(array[start]) - toDouble(array[start - 1]);
                if (length > 2) {
                    if (Math.abs(firstDiff - spacing) > tolerance) {
                        evenlySpaced = false;
                        return;
                    }
                } else if (firstDiff == 0.0) {
                    // 1st 2 values cannot be the same
                    evenlySpaced = false;
                    return;
                }

                // The measured gap becomes the new spacing.
                spacing = firstDiff;
            } else {
                // No earlier data, so the appended block's ratio is used.
                spacing = spacingRatio;
            }
        }

        /**
         * Order survives removal, but spacing is not re-checked, so evenlySpaced becomes false.
         */
        @Override
        public void removeItems(int index, int count) {
            super.removeItems(index, count);

            evenlySpaced = false; // spacing is not re-evaluated after removal
        }

        /**
         * Appends and then checks only the new tail value.
         */
        @Override
        public boolean addItem(int value) {
            super.addItem(value);

            reallocate(1);
            return true;
        }

        /**
         * Inserts and then checks the new value's two neighbours.
         */
        @Override
        public boolean insertItem(int index, int value) {
            super.insertItem(index, value);

            updateAfterInsert(index, 1);
            return true;
        }

        /**
         * Inserts a run and then checks its inside and both ends.
         */
        @Override
        public boolean insertItems(int insertIndex, int[] values, int count) {
            super.insertItems(insertIndex, values, count);

            updateAfterInsert(insertIndex, count);
            return true;
        }

        /**
         * Appends a batch and then checks it as one range.
         */
        @Override
        public boolean addItems(int[] values, int count) {
            super.addItems(values, count);

            reallocate(count);
            return true;
        }

        /**
         * Clears the values and restores the initial tracking state.
         */
        @Override
        public void clear() {
            super.clear();

            spacing = 1.0;
            evenlySpaced = true;
            sortedAscending = true;
        }

        public static final Parcelable.Creator<IntegerSmartFifoBuffer> CREATOR = new Parcelable.Creator<IntegerSmartFifoBuffer>() {
            @Override
            public IntegerSmartFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            // Returns a typed array of nulls.
            @Override
            public IntegerSmartFifoBuffer[] newArray(int size) {
                return new IntegerSmartFifoBuffer[size];
            }
        };
    }

    /**
     * Plain growable int list over the inherited items array.
     */
    static class IntegerFifoBuffer extends AbstractIntegerFifoBuffer {

        public IntegerFifoBuffer(int capacity) {
            super(capacity);
        }

        /**
         * Resizes to exactly capacity, keeping the used values; shrinking below itemCount throws.
         */
        private void reallocate(int capacity) {
            if (capacity < itemCount)
                throw new IllegalArgumentException("capacity");
            if (capacity == itemCount)
                return;
            if (capacity > 0) {
                int[] newData = createArray(capacity);
                if (itemCount > 0)
                    System.arraycopy(items, 0, newData, 0, itemCount);
                items = newData;
            } else {
                items = createArray(0);
            }
        }

        /**
         * Skips reallocation when the array already fits capacity.
         */
        private void ensureCapacity(int capacity) {
            if (items.length < capacity) {
                // Example: 16 slots needing 17 become 32.
                int newCapacity = items.length == 0 ? 4 : items.length * 2;
                if (newCapacity < capacity)
                    newCapacity = capacity;
                reallocate(newCapacity);
            }
        }

        /**
         * Bounds are enforced by the array only.
         */
        @Override
        public int getItem(int index) {
            return items[index];
        }

        /**
         * Example: 5, 6, 7 with removeItems(2, 1) leaves 5, 6 and zeroes slot 2.
         */
        @Override
        public void removeItems(int index, int count) {
            if (count > 0) {
                itemCount -= count;
                if (index < itemCount)
                    System.arraycopy(items, index + count, items, index, itemCount - index);
                // The int literal already matches the int array, so no cast is needed.
                Arrays.fill(items, itemCount, itemCount + count, 0);
                modificationCount++;
            }
        }

        /**
         * A full array is grown before the store.
         */
        @Override
        public boolean addItem(int value) {
            if (itemCount == items.length)
                ensureCapacity(itemCount + 1);
            items[itemCount++] = value;
            modificationCount++;
            return true;
        }

        /**
         * Shifts the tail up by one to make room at index.
         */
        @Override
        public boolean insertItem(int index, int value) {
            if (itemCount == items.length)
                ensureCapacity(itemCount + 1);
            if (index < itemCount)
                System.arraycopy(items, index, items, index + 1, itemCount - index);
            items[index] = value;
            itemCount++;
            modificationCount++;
            return true;
        }

        /**
         * Opens a gap of count slots at insertIndex and copies values into it.
         */
        @Override
        public boolean insertItems(int insertIndex, int[] values, int count) {
            ensureCapacity(itemCount + count);
            System.arraycopy(items, insertIndex, items, insertIndex + count, itemCount - insertIndex);
            System.arraycopy(values, 0, items, insertIndex, count);
            itemCount += count;
            modificationCount++;
            return true;
        }

        /**
         * Appends count values in one copy.
         */
        @Override
        public boolean addItems(int[] values, int count) {
            ensureCapacity(itemCount + count);
            System.arraycopy(values, 0, items, itemCount, count);
            itemCount += count;
            modificationCount++;
            return true;
        }

        /**
         * Returns -1 on every call.
         */
        @Override
        public int getStartIndex() {
            return -1;
        }

        /**
         * Overwrites count slots and does not change itemCount.
         */
        @Override
        public void setItems(int index, int[] values, int count) {
            System.arraycopy(values, 0, items, index, count);
            modificationCount++;
        }

        /**
         * Returns the old int at index.
         */
        @Override
        public int setItem(int index, int value) {
            int current = items[index];
            modificationCount++;
            items[index] = value;
            return current;
        }

        /**
         * Zeroes the used slots, sets itemCount to 0 and keeps capacity.
         */
        @Override
        public void clear() {
            if (itemCount > 0) {
                Arrays.fill(items, 0, itemCount, 0);
                itemCount = 0;
                modificationCount++;
            }
        }

        /**
         * Builds a fresh copy of the slots from startIndex up to, but not including, endIndex.
         */
        public IntegerFifoBuffer(IntegerFifoBuffer source, int startIndex, int endIndex) {
            super(endIndex - startIndex);
            System.arraycopy(source.items, startIndex, items, 0, items.length);
            itemCount = endIndex - startIndex;
        }

        /**
         * Out-of-range ends throw IndexOutOfBoundsException, and reversed ends throw
         * IllegalArgumentException.
         */
        @Override
        public List<Integer> subList(int startIndex, int endIndex) {
            if (startIndex < 0 || endIndex > size())
                throw new IndexOutOfBoundsException();
            if (startIndex > endIndex)
                throw new IllegalArgumentException();
            return new IntegerFifoBuffer(this, startIndex, endIndex);
        }

        /**
         * Widens count ints from startIndex into outValues after sizing it.
         */
        @Override
        public void getDoubleValues(DoubleValues outValues, int startIndex, int count) {
            outValues.setSize(count);

            final double[] destination = outValues.getItemsArray();
            SciListUtil.instance.getValues(items, -1, destination, startIndex, count);
        }

        /**
         * Widens the values at the listed indexes into outValues.
         */
        @Override
        public void getDoubleValues(DoubleValues outValues, IntegerValues indexes) {
            final int size = indexes.size();
            outValues.setSize(size);

            final double[] destination = outValues.getItemsArray();
            final int[] intIndexes = indexes.getItemsArray();
            SciListUtil.instance.getValues(items, -1, destination, intIndexes, size);
        }

        public static final Parcelable.Creator<IntegerFifoBuffer> CREATOR = new Parcelable.Creator<IntegerFifoBuffer>() {
            @Override
            public IntegerFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            @Override
            public IntegerFifoBuffer[] newArray(int size) {
                return new IntegerFifoBuffer[size];
            }
        };
    }

    /**
     * Long list with incremental ascending-order and even-spacing tracking.
     */
    static class LongSmartFifoBuffer extends LongFifoBuffer implements ISmartList {

        /**
         * The accepted neighbour step, stored as a double; it starts at 1.0.
         */
        public double spacing;
        /**
         * Set to true only by the constructor and clear.
         */
        public boolean evenlySpaced;
        /**
         * A false value freezes all further updates until clear.
         */
        public boolean sortedAscending;

        /**
         * The last range ratio, or the 1.0 preset.
         */
        public double spacingRatio;

        /**
         * Both flags start true.
         */
        public LongSmartFifoBuffer(int capacity) {
            super(capacity);

            this.spacing = 1.0;
            this.evenlySpaced = true;
            this.sortedAscending = true;
        }

        @Override
        public boolean isDataSortedAscending() {
            return sortedAscending;
        }

        @Override
        public boolean isDataEvenlySpaced() {
            return evenlySpaced;
        }

        /**
         * Requires a Long; a ClassCastException or NullPointerException stops the search
         * otherwise.
         */
        @Override
        public int findIndex(Comparable value, SearchMode searchMode) {
            return findLongIndex((Long) value, searchMode);
        }

        /**
         * The search is bounded by itemCount and guided by the sorted flag.
         */
        public int findLongIndex(Long value, SearchMode searchMode) {
            final long longValue = value.longValue();
            return SciListUtil.instance.findIndex(items, 0, itemCount, isDataSortedAscending(),
                    longValue, searchMode);
        }

        /**
         * A direct write skips flag updates.
         */
        @Override
        public long setItem(int index, long value) {
            long current = items[index];
            modificationCount++;
            items[index] = value;
            return current;
        }

        private boolean isRangeSortedAscending(int startIndex, int count) {
            return SciListUtil.instance.isSortedAscending(items, startIndex, count);
        }

        /**
         * Records the range ratio in spacingRatio for the checks that follow.
         */
        private boolean isRangeEvenlySpaced(int startIndex, int count, double tolerance) {
            spacingRatio = SciListUtil.instance.calculateIsEvenlySpaced(items, startIndex, count, tolerance);
            return spacingRatio > 0.0;
        }

        /**
         * Values beyond 2^53 in magnitude round when converted, so very large longs can yield
         * inexact gaps.
         */
        private double toDouble(long value) {
            return (double) value;
        }

        // updates the sorted and evenly spaced flags after count values were inserted at insertIndex
        private void updateAfterInsert(int insertIndex, int count) {
            // Expects the inserted values to be already in place.
            if (!sortedAscending) {
                return; // once false no point in re-evaluating
            }

            final long[] array = items;

            // Ranges of two or more values need the internal order check.
            boolean ascending = count == 1 || isRangeSortedAscending(insertIndex, count);
            final int lastInsertedIndex = insertIndex + count - 1;
            final int currentLength = itemCount;
            // Order is compared on the long values themselves, so it is exact even where the gaps
            // would round.
            sortedAscending =
                    ascending
                            && (insertIndex == 0 || array[insertIndex] >= array[insertIndex - 1])
                            && (lastInsertedIndex >= currentLength - 1 || array[lastInsertedIndex] <= array[lastInsertedIndex + 1]);

            // no point in continuing testing?
            if (!evenlySpaced)
                return;

            spacingRatio = 1.0;
            // The tolerance is proportional to spacing.
            double tolerance = spacing * 0.000125;
            boolean even = count == 1 || isRangeEvenlySpaced(insertIndex, count, tolerance);

            if (!even) {
                evenlySpaced = false;
                return;
            }

            // existing data must match the spacing of the inserted range
            if (currentLength > count && count >= 2 && Math.abs(spacing - spacingRatio) > tolerance) {
                // A run's internal step must match the existing spacing.
                evenlySpaced = false;
                return;
            }

            // if insertIndex, then previous point must match
            if (insertIndex > 0) {
                // The left gap must match spacing; with two values, only zero fails.
                double firstDiff = toDouble(array[insertIndex]) - toDouble(array[insertIndex - 1]);
                if (currentLength > 2) {
                    if (Math.abs(firstDiff - spacing) > tolerance) {
                        evenlySpaced = false;
                        return;
                    }
                } else if (firstDiff == 0.0) {
                    // 1st 2 values cannot be the same
                    evenlySpaced = false;
                    return;
                }

                spacing = firstDiff;
            }

            // Only runs when values follow the inserted run.
            if (lastInsertedIndex < currentLength - 1) {
                double lastDiff = toDouble(array[lastInsertedIndex + 1]) - toDouble(array[lastInsertedIndex]);
                if (currentLength > 2) {
                    if (Math.abs(lastDiff - spacing) > tolerance) {
                        evenlySpaced = false;
                        return;
                    }
                } else if (lastDiff == 0.0) {
                    // 1st 2 values cannot be the same
                    evenlySpaced = false;
                    return;
                }

                spacing = lastDiff;
            } else {
                spacing = spacingRatio;
            }
        }

        // updates the sorted and evenly spaced flags after numAdded values were appended
        private void reallocate(int numAdded) {
            // Runs once the appended values are stored.
            if (!sortedAscending) {
                return; // once false no point in re-evaluating
            }

            // The index of the first appended value.
            int start = itemCount - numAdded;
            final long[] array = items;

            // A batch is checked for internal order.
            boolean ascending = numAdded == 1 || isRangeSortedAscending(start, numAdded);
            // And its first value must not drop below the value before it.
            ascending = ascending && (itemCount <= 1 || start <= 0 || array[start] >= array[start - 1]);

            sortedAscending = ascending;

            // no point in continuing testing?
            if (!evenlySpaced)
                return;

            // A single append keeps this 1.0 ratio.
            spacingRatio = 1.0;
            double tolerance = spacing * 0.000125;
            boolean even = numAdded == 1 || isRangeEvenlySpaced(start, numAdded, tolerance);

            if (!even) {
                evenlySpaced = false;
                return;
            }

            final int length = itemCount;

            // existing data must match the spacing of the appended range
            if (length > numAdded && numAdded >= 2 && Math.abs(spacing - spacingRatio) > tolerance) {
                // A batch's step must match the existing spacing.
                evenlySpaced = false;
                return;
            }

            // the first appended point must match the previous point
            if (start > 0) {
                // Example: 1000, 2000 then 3000 gives gap 1000, matching spacing 1000.
                double firstDiff = toDouble(array[start]) - toDouble(array[start - 1]);
                if (length > 2) {
                    if (Math.abs(firstDiff - spacing) > tolerance) {
                        evenlySpaced = false;
                        return;
                    }
                } else if (firstDiff == 0.0) {
                    // 1st 2 values cannot be the same
                    evenlySpaced = false;
                    return;
                }

                // The passing gap is stored as spacing.
                spacing = firstDiff;
            } else {
                // Empty before the append, so the block's ratio sets the spacing.
                spacing = spacingRatio;
            }
        }

        /**
         * Removal keeps the order but ends even-spacing tracking until clear.
         */
        @Override
        public void removeItems(int index, int count) {
            super.removeItems(index, count);

            evenlySpaced = false; // spacing is not re-evaluated after removal
        }

        /**
         * Append, then check the tail.
         */
        @Override
        public boolean addItem(long value) {
            super.addItem(value);

            reallocate(1);
            return true;
        }

        /**
         * Insert one value, then check its neighbours.
         */
        @Override
        public boolean insertItem(int index, long value) {
            super.insertItem(index, value);

            updateAfterInsert(index, 1);
            return true;
        }

        /**
         * Insert a run, then check it and both of its ends.
         */
        @Override
        public boolean insertItems(int insertIndex, long[] values, int count) {
            super.insertItems(insertIndex, values, count);

            updateAfterInsert(insertIndex, count);
            return true;
        }

        /**
         * Append a batch, then check it and its boundary.
         */
        @Override
        public boolean addItems(long[] values, int count) {
            super.addItems(values, count);

            reallocate(count);
            return true;
        }

        /**
         * Reset tracking together with the data.
         */
        @Override
        public void clear() {
            super.clear();

            spacing = 1.0;
            evenlySpaced = true;
            sortedAscending = true;
        }

        public static final Parcelable.Creator<LongSmartFifoBuffer> CREATOR = new Parcelable.Creator<LongSmartFifoBuffer>() {
            @Override
            public LongSmartFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            // Typed array of null references.
            @Override
            public LongSmartFifoBuffer[] newArray(int size) {
                return new LongSmartFifoBuffer[size];
            }
        };
    }

    /**
     * Plain growable long list.
     */
    static class LongFifoBuffer extends AbstractLongFifoBuffer {

        public LongFifoBuffer(int capacity) {
            super(capacity);
        }

        /**
         * Exact-size resize that keeps the used slots; a capacity below itemCount throws.
         */
        private void reallocate(int capacity) {
            if (capacity < itemCount)
                throw new IllegalArgumentException("capacity");
            if (capacity == itemCount)
                return;
            if (capacity > 0) {
                long[] newData = createArray(capacity);
                if (itemCount > 0)
                    System.arraycopy(items, 0, newData, 0, itemCount);
                items = newData;
            } else {
                items = createArray(0);
            }
        }

        /**
         * Grows only when needed.
         */
        private void ensureCapacity(int capacity) {
            if (items.length < capacity) {
                // Example: 4 slots needing 9 become 9, since doubling to 8 falls short.
                int newCapacity = items.length == 0 ? 4 : items.length * 2;
                if (newCapacity < capacity)
                    newCapacity = capacity;
                reallocate(newCapacity);
            }
        }

        /**
         * Unchecked against itemCount.
         */
        @Override
        public long getItem(int index) {
            return items[index];
        }

        /**
         * Shifts the tail left and zeroes the freed slots; a count of zero or less does nothing.
         */
        @Override
        public void removeItems(int index, int count) {
            if (count > 0) {
                itemCount -= count;
                if (index < itemCount)
                    System.arraycopy(items, index + count, items, index, itemCount - index);
                // The int 0 widens to long, so no cast is needed.
                Arrays.fill(items, itemCount, itemCount + count, 0);
                modificationCount++;
            }
        }

        /**
         * Grows only when the array is full.
         */
        @Override
        public boolean addItem(long value) {
            if (itemCount == items.length)
                ensureCapacity(itemCount + 1);
            items[itemCount++] = value;
            modificationCount++;
            return true;
        }

        /**
         * Shifts values right by one from index.
         */
        @Override
        public boolean insertItem(int index, long value) {
            if (itemCount == items.length)
                ensureCapacity(itemCount + 1);
            if (index < itemCount)
                System.arraycopy(items, index, items, index + 1, itemCount - index);
            items[index] = value;
            itemCount++;
            modificationCount++;
            return true;
        }

        /**
         * Moves the tail right by count before copying.
         */
        @Override
        public boolean insertItems(int insertIndex, long[] values, int count) {
            ensureCapacity(itemCount + count);
            System.arraycopy(items, insertIndex, items, insertIndex + count, itemCount - insertIndex);
            System.arraycopy(values, 0, items, insertIndex, count);
            itemCount += count;
            modificationCount++;
            return true;
        }

        /**
         * Appends count longs.
         */
        @Override
        public boolean addItems(long[] values, int count) {
            ensureCapacity(itemCount + count);
            System.arraycopy(values, 0, items, itemCount, count);
            itemCount += count;
            modificationCount++;
            return true;
        }

        /**
         * Constant -1.
         */
        @Override
        public int getStartIndex() {
            return -1;
        }

        /**
         * In-place overwrite of count slots.
         */
        @Override
        public void setItems(int index, long[] values, int count) {
            System.arraycopy(values, 0, items, index, count);
            modificationCount++;
        }

        /**
         * Returns the old value.
         */
        @Override
        public long setItem(int index, long value) {
            long current = items[index];
            modificationCount++;
            items[index] = value;
            return current;
        }

        /**
         * Empties the list but keeps the array.
         */
        @Override
        public void clear() {
            if (itemCount > 0) {
                Arrays.fill(items, 0, itemCount, 0);
                itemCount = 0;
                modificationCount++;
            }
        }

        /**
         * Copy constructor for a slot range.
         */
        public LongFifoBuffer(LongFifoBuffer source, int startIndex, int endIndex) {
            super(endIndex - startIndex);
            System.arraycopy(source.items, startIndex, items, 0, items.length);
            itemCount = endIndex - startIndex;
        }

        /**
         * Returns an independent copy.
         */
        @Override
        public List<Long> subList(int startIndex, int endIndex) {
            if (startIndex < 0 || endIndex > size())
                throw new IndexOutOfBoundsException();
            if (startIndex > endIndex)
                throw new IllegalArgumentException();
            return new LongFifoBuffer(this, startIndex, endIndex);
        }

        /**
         * Converts a slot range to doubles.
         */
        @Override
        public void getDoubleValues(DoubleValues outValues, int startIndex, int count) {
            outValues.setSize(count);

            final double[] destination = outValues.getItemsArray();
            SciListUtil.instance.getValues(items, -1, destination, startIndex, count);
        }

        /**
         * Converts the values at the listed slots to doubles.
         */
        @Override
        public void getDoubleValues(DoubleValues outValues, IntegerValues indexes) {
            final int size = indexes.size();
            outValues.setSize(size);

            final double[] destination = outValues.getItemsArray();
            final int[] intIndexes = indexes.getItemsArray();
            SciListUtil.instance.getValues(items, -1, destination, intIndexes, size);
        }

        public static final Parcelable.Creator<LongFifoBuffer> CREATOR = new Parcelable.Creator<LongFifoBuffer>() {
            @Override
            public LongFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            @Override
            public LongFifoBuffer[] newArray(int size) {
                return new LongFifoBuffer[size];
            }
        };
    }

    /**
     * Float list with incremental ascending-order and even-spacing tracking.
     */
    static class FloatSmartFifoBuffer extends FloatFifoBuffer implements ISmartList {

        /**
         * Accepted step as a double, starting at 1.0.
         */
        public double spacing;
        /**
         * Stays false after the first mismatch.
         */
        public boolean evenlySpaced;
        /**
         * Once false, all later checks are skipped.
         */
        public boolean sortedAscending;

        /**
         * The range ratio, or the 1.0 preset.
         */
        public double spacingRatio;

        /**
         * Flags start true.
         */
        public FloatSmartFifoBuffer(int capacity) {
            super(capacity);

            this.spacing = 1.0;
            this.evenlySpaced = true;
            this.sortedAscending = true;
        }

        @Override
        public boolean isDataSortedAscending() {
            return sortedAscending;
        }

        @Override
        public boolean isDataEvenlySpaced() {
            return evenlySpaced;
        }

        /**
         * Requires a Float; other types or null throw.
         */
        @Override
        public int findIndex(Comparable value, SearchMode searchMode) {
            return findFloatIndex((Float) value, searchMode);
        }

        /**
         * Searches itemCount slots, guided by the sorted flag.
         */
        public int findFloatIndex(Float value, SearchMode searchMode) {
            final float floatValue = value.floatValue();
            return SciListUtil.instance.findIndex(items, 0, itemCount, isDataSortedAscending(),
                    floatValue, searchMode);
        }

        /**
         * A direct write leaves the flags unchanged.
         */
        @Override
        public float setItem(int index, float value) {
            float current = items[index];
            modificationCount++;
            items[index] = value;
            return current;
        }

        private boolean isRangeSortedAscending(int startIndex, int count) {
            return SciListUtil.instance.isSortedAscending(items, startIndex, count);
        }

        /**
         * Stores the range's ratio for the checks that follow.
         */
        private boolean isRangeEvenlySpaced(int startIndex, int count, double tolerance) {
            spacingRatio = SciListUtil.instance.calculateIsEvenlySpaced(items, startIndex, count, tolerance);
            return spacingRatio > 0.0;
        }

        /**
         * float widens to double exactly, and each gap is then taken between the two widened
         * values.
         */
        private double toDouble(float value) {
            return (double) value;
        }

        // updates the sorted and evenly spaced flags after count values were inserted at insertIndex
        private void updateAfterInsert(int insertIndex, int count) {
            // Expects the inserted floats to be already in the array.
            if (!sortedAscending) {
                return; // once false no point in re-evaluating
            }

            final float[] array = items;

            // Checks the inserted run's internal order when it holds more than one value.
            boolean ascending = count == 1 || isRangeSortedAscending(insertIndex, count);
            final int lastInsertedIndex = insertIndex + count - 1;
            final int currentLength = itemCount;
            // Any comparison with NaN is false, so a NaN next to the inserted run turns the flag
            // false.
            sortedAscending =
                    ascending
                            && (insertIndex == 0 || array[insertIndex] >= array[insertIndex - 1])
                            && (lastInsertedIndex >= currentLength - 1 || array[lastInsertedIndex] <= array[lastInsertedIndex + 1]);

            // no point in continuing testing?
            if (!evenlySpaced)
                return;

            spacingRatio = 1.0;
            // Example: spacing 0.5 gives tolerance 0.0000625.
            double tolerance = spacing * 0.000125;
            boolean even = count == 1 || isRangeEvenlySpaced(insertIndex, count, tolerance);

            if (!even) {
                evenlySpaced = false;
                return;
            }

            // existing data must match the spacing of the inserted range
            if (currentLength > count && count >= 2 && Math.abs(spacing - spacingRatio) > tolerance) {
                // A run with a different internal step breaks even spacing.
                evenlySpaced = false;
                return;
            }

            // if insertIndex, then previous point must match
            if (insertIndex > 0) {
                // Gap from the left neighbour to the first inserted float.
                double firstDiff = toDouble(array[insertIndex]) - toDouble(array[insertIndex - 1]);
                if (currentLength > 2) {
                    if (Math.abs(firstDiff - spacing) > tolerance) {
                        evenlySpaced = false;
                        return;
                    }
                } else if (firstDiff == 0.0) {
                    // 1st 2 values cannot be the same
                    evenlySpaced = false;
                    return;
                }

                spacing = firstDiff;
            }

            // The step into the value after the run.
            if (lastInsertedIndex < currentLength - 1) {
                double lastDiff = toDouble(array[lastInsertedIndex + 1]) - toDouble(array[lastInsertedIndex]);
                if (currentLength > 2) {
                    if (Math.abs(lastDiff - spacing) > tolerance) {
                        evenlySpaced = false;
                        return;
                    }
                } else if (lastDiff == 0.0) {
                    // 1st 2 values cannot be the same
                    evenlySpaced = false;
                    return;
                }

                spacing = lastDiff;
            } else {
                spacing = spacingRatio;
            }
        }

        // updates the sorted and evenly spaced flags after numAdded values were appended
        private void reallocate(int numAdded) {
            // Runs after the base append.
            if (!sortedAscending) {
                return; // once false no point in re-evaluating
            }

            // Start of the appended floats.
            int start = itemCount - numAdded;
            final float[] array = items;

            // Internal order check for batches.
            boolean ascending = numAdded == 1 || isRangeSortedAscending(start, numAdded);
            // A NaN on either side of this boundary makes the test false.
            ascending = ascending && (itemCount <= 1 || start <= 0 || array[start] >= array[start - 1]);

            sortedAscending = ascending;

            // no point in continuing testing?
            if (!evenlySpaced)
                return;

            // Preset used for single appends.
            spacingRatio = 1.0;
            double tolerance = spacing * 0.000125;
            boolean even = numAdded == 1 || isRangeEvenlySpaced(start, numAdded, tolerance);

            if (!even) {
                evenlySpaced = false;
                return;
            }

            final int length = itemCount;

            // existing data must match the spacing of the appended range
            if (length > numAdded && numAdded >= 2 && Math.abs(spacing - spacingRatio) > tolerance) {
                // A batch's step must match the established spacing.
                evenlySpaced = false;
                return;
            }

            // the first appended point must match the previous point
            if (start > 0) {
                // Example: 0.0, 0.25 then 0.5 gives gap 0.25, matching spacing 0.25.
                double firstDiff = toDouble(array[start]) - toDouble(array[start - 1]);
                if (length > 2) {
                    if (Math.abs(firstDiff - spacing) > tolerance) {
                        evenlySpaced = false;
                        return;
                    }
                } else if (firstDiff == 0.0) {
                    // 1st 2 values cannot be the same
                    evenlySpaced = false;
                    return;
                }

                // The accepted gap becomes spacing.
                spacing = firstDiff;
            } else {
                // With no earlier data, the batch ratio is used.
                spacing = spacingRatio;
            }
        }

        /**
         * Removal keeps the order and drops the spacing flag.
         */
        @Override
        public void removeItems(int index, int count) {
            super.removeItems(index, count);

            evenlySpaced = false; // spacing is not re-evaluated after removal
        }

        /**
         * Append, then check the tail.
         */
        @Override
        public boolean addItem(float value) {
            super.addItem(value);

            reallocate(1);
            return true;
        }

        /**
         * Insert, then check the neighbours.
         */
        @Override
        public boolean insertItem(int index, float value) {
            super.insertItem(index, value);

            updateAfterInsert(index, 1);
            return true;
        }

        /**
         * Insert a run, then check it.
         */
        @Override
        public boolean insertItems(int insertIndex, float[] values, int count) {
            super.insertItems(insertIndex, values, count);

            updateAfterInsert(insertIndex, count);
            return true;
        }

        /**
         * Append a batch, then check it.
         */
        @Override
        public boolean addItems(float[] values, int count) {
            super.addItems(values, count);

            reallocate(count);
            return true;
        }

        /**
         * Reset tracking.
         */
        @Override
        public void clear() {
            super.clear();

            spacing = 1.0;
            evenlySpaced = true;
            sortedAscending = true;
        }

        public static final Parcelable.Creator<FloatSmartFifoBuffer> CREATOR = new Parcelable.Creator<FloatSmartFifoBuffer>() {
            @Override
            public FloatSmartFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            // Typed null array.
            @Override
            public FloatSmartFifoBuffer[] newArray(int size) {
                return new FloatSmartFifoBuffer[size];
            }
        };
    }

    /**
     * Plain growable float list.
     */
    static class FloatFifoBuffer extends AbstractFloatFifoBuffer {

        public FloatFifoBuffer(int capacity) {
            super(capacity);
        }

        /**
         * Resizes exactly, keeping the used values.
         */
        private void reallocate(int capacity) {
            if (capacity < itemCount)
                throw new IllegalArgumentException("capacity");
            if (capacity == itemCount)
                return;
            if (capacity > 0) {
                float[] newData = createArray(capacity);
                if (itemCount > 0)
                    System.arraycopy(items, 0, newData, 0, itemCount);
                items = newData;
            } else {
                items = createArray(0);
            }
        }

        /**
         * Grows on demand.
         */
        private void ensureCapacity(int capacity) {
            if (items.length < capacity) {
                // Doubling, or 4 for an empty array.
                int newCapacity = items.length == 0 ? 4 : items.length * 2;
                if (newCapacity < capacity)
                    newCapacity = capacity;
                reallocate(newCapacity);
            }
        }

        /**
         * Raw slot read.
         */
        @Override
        public float getItem(int index) {
            return items[index];
        }

        /**
         * Compacts the tail and zeroes the freed slots.
         */
        @Override
        public void removeItems(int index, int count) {
            if (count > 0) {
                itemCount -= count;
                if (index < itemCount)
                    System.arraycopy(items, index + count, items, index, itemCount - index);
                // The int 0 widens to float for this fill.
                Arrays.fill(items, itemCount, itemCount + count, 0);
                modificationCount++;
            }
        }

        /**
         * Grows only when the array is full.
         */
        @Override
        public boolean addItem(float value) {
            if (itemCount == items.length)
                ensureCapacity(itemCount + 1);
            items[itemCount++] = value;
            modificationCount++;
            return true;
        }

        /**
         * Opens one slot at index.
         */
        @Override
        public boolean insertItem(int index, float value) {
            if (itemCount == items.length)
                ensureCapacity(itemCount + 1);
            if (index < itemCount)
                System.arraycopy(items, index, items, index + 1, itemCount - index);
            items[index] = value;
            itemCount++;
            modificationCount++;
            return true;
        }

        /**
         * Opens count slots at insertIndex.
         */
        @Override
        public boolean insertItems(int insertIndex, float[] values, int count) {
            ensureCapacity(itemCount + count);
            System.arraycopy(items, insertIndex, items, insertIndex + count, itemCount - insertIndex);
            System.arraycopy(values, 0, items, insertIndex, count);
            itemCount += count;
            modificationCount++;
            return true;
        }

        /**
         * Appends count floats.
         */
        @Override
        public boolean addItems(float[] values, int count) {
            ensureCapacity(itemCount + count);
            System.arraycopy(values, 0, items, itemCount, count);
            itemCount += count;
            modificationCount++;
            return true;
        }

        /**
         * Constant -1.
         */
        @Override
        public int getStartIndex() {
            return -1;
        }

        /**
         * Overwrites count slots.
         */
        @Override
        public void setItems(int index, float[] values, int count) {
            System.arraycopy(values, 0, items, index, count);
            modificationCount++;
        }

        /**
         * Returns the old float.
         */
        @Override
        public float setItem(int index, float value) {
            float current = items[index];
            modificationCount++;
            items[index] = value;
            return current;
        }

        /**
         * Zeroes the used slots.
         */
        @Override
        public void clear() {
            if (itemCount > 0) {
                Arrays.fill(items, 0, itemCount, 0);
                itemCount = 0;
                modificationCount++;
            }
        }

        /**
         * Range copy constructor.
         */
        public FloatFifoBuffer(FloatFifoBuffer source, int startIndex, int endIndex) {
            super(endIndex - startIndex);
            System.arraycopy(source.items, startIndex, items, 0, items.length);
            itemCount = endIndex - startIndex;
        }

        /**
         * Independent range copy.
         */
        @Override
        public List<Float> subList(int startIndex, int endIndex) {
            if (startIndex < 0 || endIndex > size())
                throw new IndexOutOfBoundsException();
            if (startIndex > endIndex)
                throw new IllegalArgumentException();
            return new FloatFifoBuffer(this, startIndex, endIndex);
        }

        /**
         * Widens a range into outValues.
         */
        @Override
        public void getDoubleValues(DoubleValues outValues, int startIndex, int count) {
            outValues.setSize(count);

            final double[] destination = outValues.getItemsArray();
            SciListUtil.instance.getValues(items, -1, destination, startIndex, count);
        }

        /**
         * Widens the indexed values into outValues.
         */
        @Override
        public void getDoubleValues(DoubleValues outValues, IntegerValues indexes) {
            final int size = indexes.size();
            outValues.setSize(size);

            final double[] destination = outValues.getItemsArray();
            final int[] intIndexes = indexes.getItemsArray();
            SciListUtil.instance.getValues(items, -1, destination, intIndexes, size);
        }

        public static final Parcelable.Creator<FloatFifoBuffer> CREATOR = new Parcelable.Creator<FloatFifoBuffer>() {
            @Override
            public FloatFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            @Override
            public FloatFifoBuffer[] newArray(int size) {
                return new FloatFifoBuffer[size];
            }
        };
    }

    /**
     * Double list with incremental ascending-order and even-spacing tracking.
     */
    static class DoubleSmartFifoBuffer extends DoubleFifoBuffer implements ISmartList {

        /**
         * Accepted step, starting at 1.0.
         */
        public double spacing;
        /**
         * Cleared by mismatches and removals.
         */
        public boolean evenlySpaced;
        /**
         * Freezes all updates when false.
         */
        public boolean sortedAscending;

        /**
         * Range ratio scratch value.
         */
        public double spacingRatio;

        /**
         * Flags start true.
         */
        public DoubleSmartFifoBuffer(int capacity) {
            super(capacity);

            this.spacing = 1.0;
            this.evenlySpaced = true;
            this.sortedAscending = true;
        }

        @Override
        public boolean isDataSortedAscending() {
            return sortedAscending;
        }

        @Override
        public boolean isDataEvenlySpaced() {
            return evenlySpaced;
        }

        /**
         * Requires a Double; other types or null throw.
         */
        @Override
        public int findIndex(Comparable value, SearchMode searchMode) {
            return findDoubleIndex((Double) value, searchMode);
        }

        /**
         * A bounded search that uses the sorted flag.
         */
        public int findDoubleIndex(Double value, SearchMode searchMode) {
            final double doubleValue = value.doubleValue();
            return SciListUtil.instance.findIndex(items, 0, itemCount, isDataSortedAscending(),
                    doubleValue, searchMode);
        }

        /**
         * Writes without updating the flags.
         */
        @Override
        public double setItem(int index, double value) {
            double current = items[index];
            modificationCount++;
            items[index] = value;
            return current;
        }

        private boolean isRangeSortedAscending(int startIndex, int count) {
            return SciListUtil.instance.isSortedAscending(items, startIndex, count);
        }

        /**
         * Stores the ratio for the later steps.
         */
        private boolean isRangeEvenlySpaced(int startIndex, int count, double tolerance) {
            spacingRatio = SciListUtil.instance.calculateIsEvenlySpaced(items, startIndex, count, tolerance);
            return spacingRatio > 0.0;
        }

        /**
         * Identity here, so the gaps below are plain double subtraction.
         */
        private double toDouble(double value) {
            return value;
        }

        // updates the sorted and evenly spaced flags after count values were inserted at insertIndex
        private void updateAfterInsert(int insertIndex, int count) {
            // Expects the inserted doubles in place.
            if (!sortedAscending) {
                return; // once false no point in re-evaluating
            }

            final double[] array = items;

            // Checks the run's internal order.
            boolean ascending = count == 1 || isRangeSortedAscending(insertIndex, count);
            final int lastInsertedIndex = insertIndex + count - 1;
            final int currentLength = itemCount;
            // NaN neighbours fail these comparisons and clear the flag.
            sortedAscending =
                    ascending
                            && (insertIndex == 0 || array[insertIndex] >= array[insertIndex - 1])
                            && (lastInsertedIndex >= currentLength - 1 || array[lastInsertedIndex] <= array[lastInsertedIndex + 1]);

            // no point in continuing testing?
            if (!evenlySpaced)
                return;

            spacingRatio = 1.0;
            // Example: spacing 0.1 gives tolerance 0.0000125.
            double tolerance = spacing * 0.000125;
            boolean even = count == 1 || isRangeEvenlySpaced(insertIndex, count, tolerance);

            if (!even) {
                evenlySpaced = false;
                return;
            }

            // existing data must match the spacing of the inserted range
            if (currentLength > count && count >= 2 && Math.abs(spacing - spacingRatio) > tolerance) {
                // The run's step must match the existing spacing.
                evenlySpaced = false;
                return;
            }

            // if insertIndex, then previous point must match
            if (insertIndex > 0) {
                double firstDiff = toDouble(array[insertIndex] - array[insertIndex - 1]);
                if (currentLength > 2) {
                    if (Math.abs(firstDiff - spacing) > tolerance) {
                        evenlySpaced = false;
                        return;
                    }
                } else if (firstDiff == 0.0) {
                    // 1st 2 values cannot be the same
                    evenlySpaced = false;
                    return;
                }

                spacing = firstDiff;
            }

            // Right-neighbour step check.
            if (lastInsertedIndex < currentLength - 1) {
                double lastDiff = toDouble(array[lastInsertedIndex + 1] - array[lastInsertedIndex]);
                if (currentLength > 2) {
                    if (Math.abs(lastDiff - spacing) > tolerance) {
                        evenlySpaced = false;
                        return;
                    }
                } else if (lastDiff == 0.0) {
                    // 1st 2 values cannot be the same
                    evenlySpaced = false;
                    return;
                }

                spacing = lastDiff;
            } else {
                spacing = spacingRatio;
            }
        }

        // updates the sorted and evenly spaced flags after numAdded values were appended
        private void reallocate(int numAdded) {
            // Runs after the base append.
            if (!sortedAscending) {
                return; // once false no point in re-evaluating
            }

            // First appended index.
            int start = itemCount - numAdded;
            final double[] array = items;

            // Batch order check.
            boolean ascending = numAdded == 1 || isRangeSortedAscending(start, numAdded);
            // Boundary order check against the previous last value.
            ascending = ascending && (itemCount <= 1 || start <= 0 || array[start] >= array[start - 1]);

            sortedAscending = ascending;

            // no point in continuing testing?
            if (!evenlySpaced)
                return;

            // Preset for single appends.
            spacingRatio = 1.0;
            double tolerance = spacing * 0.000125;
            boolean even = numAdded == 1 || isRangeEvenlySpaced(start, numAdded, tolerance);

            if (!even) {
                evenlySpaced = false;
                return;
            }

            final int length = itemCount;

            // existing data must match the spacing of the appended range
            if (length > numAdded && numAdded >= 2 && Math.abs(spacing - spacingRatio) > tolerance) {
                // A batch's step must match spacing.
                evenlySpaced = false;
                return;
            }

            // the first appended point must match the previous point
            if (start > 0) {
                // Example: 1.0, 1.5 then 2.0 gives gap 0.5, which is accepted.
                double firstDiff = toDouble(array[start] - array[start - 1]);
                if (length > 2) {
                    if (Math.abs(firstDiff - spacing) > tolerance) {
                        evenlySpaced = false;
                        return;
                    }
                } else if (firstDiff == 0.0) {
                    // 1st 2 values cannot be the same
                    evenlySpaced = false;
                    return;
                }

                // The passing gap becomes spacing.
                spacing = firstDiff;
            } else {
                // An empty buffer takes the batch ratio.
                spacing = spacingRatio;
            }
        }

        /**
         * Order is kept, and the spacing flag is cleared.
         */
        @Override
        public void removeItems(int index, int count) {
            super.removeItems(index, count);

            evenlySpaced = false; // spacing is not re-evaluated after removal
        }

        /**
         * Append, then check the tail.
         */
        @Override
        public boolean addItem(double value) {
            super.addItem(value);

            reallocate(1);
            return true;
        }

        /**
         * Insert, then check the neighbours.
         */
        @Override
        public boolean insertItem(int index, double value) {
            super.insertItem(index, value);

            updateAfterInsert(index, 1);
            return true;
        }

        /**
         * Insert a run, then check it.
         */
        @Override
        public boolean insertItems(int insertIndex, double[] values, int count) {
            super.insertItems(insertIndex, values, count);

            updateAfterInsert(insertIndex, count);
            return true;
        }

        /**
         * Append a batch, then check it.
         */
        @Override
        public boolean addItems(double[] values, int count) {
            super.addItems(values, count);

            reallocate(count);
            return true;
        }

        /**
         * Reset tracking.
         */
        @Override
        public void clear() {
            super.clear();

            spacing = 1.0;
            evenlySpaced = true;
            sortedAscending = true;
        }

        public static final Parcelable.Creator<DoubleSmartFifoBuffer> CREATOR = new Parcelable.Creator<DoubleSmartFifoBuffer>() {
            @Override
            public DoubleSmartFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            // Typed null array.
            @Override
            public DoubleSmartFifoBuffer[] newArray(int size) {
                return new DoubleSmartFifoBuffer[size];
            }
        };
    }

    /**
     * Plain growable double list.
     */
    static class DoubleFifoBuffer extends AbstractDoubleFifoBuffer {

        public DoubleFifoBuffer(int capacity) {
            super(capacity);
        }

        /**
         * Exact resize that keeps the used slots.
         */
        private void reallocate(int capacity) {
            if (capacity < itemCount)
                throw new IllegalArgumentException("capacity");
            if (capacity == itemCount)
                return;
            if (capacity > 0) {
                double[] newData = createArray(capacity);
                if (itemCount > 0)
                    System.arraycopy(items, 0, newData, 0, itemCount);
                items = newData;
            } else {
                items = createArray(0);
            }
        }

        /**
         * Grows on demand.
         */
        private void ensureCapacity(int capacity) {
            if (items.length < capacity) {
                // Example: 0 slots needing 3 become 4.
                int newCapacity = items.length == 0 ? 4 : items.length * 2;
                if (newCapacity < capacity)
                    newCapacity = capacity;
                reallocate(newCapacity);
            }
        }

        /**
         * Raw slot read.
         */
        @Override
        public double getItem(int index) {
            return items[index];
        }

        /**
         * Compacts the tail and zeroes the freed end.
         */
        @Override
        public void removeItems(int index, int count) {
            if (count > 0) {
                itemCount -= count;
                if (index < itemCount)
                    System.arraycopy(items, index + count, items, index, itemCount - index);
                // The int 0 widens to 0.0 for this fill.
                Arrays.fill(items, itemCount, itemCount + count, 0);
                modificationCount++;
            }
        }

        /**
         * Grows only when full.
         */
        @Override
        public boolean addItem(double value) {
            if (itemCount == items.length)
                ensureCapacity(itemCount + 1);
            items[itemCount++] = value;
            modificationCount++;
            return true;
        }

        /**
         * Opens a slot at index.
         */
        @Override
        public boolean insertItem(int index, double value) {
            if (itemCount == items.length)
                ensureCapacity(itemCount + 1);
            if (index < itemCount)
                System.arraycopy(items, index, items, index + 1, itemCount - index);
            items[index] = value;
            itemCount++;
            modificationCount++;
            return true;
        }

        /**
         * Opens count slots and fills them.
         */
        @Override
        public boolean insertItems(int insertIndex, double[] values, int count) {
            ensureCapacity(itemCount + count);
            System.arraycopy(items, insertIndex, items, insertIndex + count, itemCount - insertIndex);
            System.arraycopy(values, 0, items, insertIndex, count);
            itemCount += count;
            modificationCount++;
            return true;
        }

        /**
         * Appends count doubles.
         */
        @Override
        public boolean addItems(double[] values, int count) {
            ensureCapacity(itemCount + count);
            System.arraycopy(values, 0, items, itemCount, count);
            itemCount += count;
            modificationCount++;
            return true;
        }

        /**
         * Constant -1.
         */
        @Override
        public int getStartIndex() {
            return -1;
        }

        /**
         * Overwrites count slots.
         */
        @Override
        public void setItems(int index, double[] values, int count) {
            System.arraycopy(values, 0, items, index, count);
            modificationCount++;
        }

        /**
         * Returns the old double.
         */
        @Override
        public double setItem(int index, double value) {
            double current = items[index];
            modificationCount++;
            items[index] = value;
            return current;
        }

        /**
         * Zeroes the used slots and keeps capacity.
         */
        @Override
        public void clear() {
            if (itemCount > 0) {
                Arrays.fill(items, 0, itemCount, 0);
                itemCount = 0;
                modificationCount++;
            }
        }

        /**
         * Range copy constructor.
         */
        public DoubleFifoBuffer(DoubleFifoBuffer source, int startIndex, int endIndex) {
            super(endIndex - startIndex);
            System.arraycopy(source.items, startIndex, items, 0, items.length);
            itemCount = endIndex - startIndex;
        }

        /**
         * Independent copy with bounds checks.
         */
        @Override
        public List<Double> subList(int startIndex, int endIndex) {
            if (startIndex < 0 || endIndex > size())
                throw new IndexOutOfBoundsException();
            if (startIndex > endIndex)
                throw new IllegalArgumentException();
            return new DoubleFifoBuffer(this, startIndex, endIndex);
        }

        /**
         * Copies a range into outValues.
         */
        @Override
        public void getDoubleValues(DoubleValues outValues, int startIndex, int count) {
            outValues.setSize(count);

            final double[] destination = outValues.getItemsArray();
            SciListUtil.instance.getValues(items, -1, destination, startIndex, count);
        }

        /**
         * Copies the indexed values into outValues.
         */
        @Override
        public void getDoubleValues(DoubleValues outValues, IntegerValues indexes) {
            final int size = indexes.size();
            outValues.setSize(size);

            final double[] destination = outValues.getItemsArray();
            final int[] intIndexes = indexes.getItemsArray();
            SciListUtil.instance.getValues(items, -1, destination, intIndexes, size);
        }

        public static final Parcelable.Creator<DoubleFifoBuffer> CREATOR = new Parcelable.Creator<DoubleFifoBuffer>() {
            @Override
            public DoubleFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            @Override
            public DoubleFifoBuffer[] newArray(int size) {
                return new DoubleFifoBuffer[size];
            }
        };
    }

}
