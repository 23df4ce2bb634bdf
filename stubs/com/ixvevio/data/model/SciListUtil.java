// Stand-in for the chart library's SciListUtil, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. Array helpers of the data
// lists: copying values out (also from a ring buffer whose last write is at ringStart; -1 means
// not wrapped), searching, and the sorted / evenly spaced checks.
package com.ixvevio.data.model;

import com.ixvevio.data.numerics.SearchMode;

public final class SciListUtil {
    public static final ISciListUtilProvider instance = new DefaultProvider();

    private SciListUtil() {
    }

    public interface ISciListUtilProvider {
        void getValues(double[] items, int ringStart, double[] destination, int startIndex, int count);

        void getValues(double[] items, int ringStart, double[] destination, int[] indexes, int count);

        int findIndex(double[] items, int startIndex, int count, boolean isSorted, double value, SearchMode searchMode);

        boolean isSortedAscending(double[] items, int startIndex, int count);

        double calculateIsEvenlySpaced(double[] items, int startIndex, int count, double tolerance);

        double maximum(double[] items, int startIndex, int count);

        double minimum(double[] items, int startIndex, int count);
        void getValues(float[] items, int ringStart, double[] destination, int startIndex, int count);

        void getValues(float[] items, int ringStart, double[] destination, int[] indexes, int count);

        int findIndex(float[] items, int startIndex, int count, boolean isSorted, double value, SearchMode searchMode);

        boolean isSortedAscending(float[] items, int startIndex, int count);

        double calculateIsEvenlySpaced(float[] items, int startIndex, int count, double tolerance);

        float maximum(float[] items, int startIndex, int count);

        float minimum(float[] items, int startIndex, int count);
        void getValues(long[] items, int ringStart, double[] destination, int startIndex, int count);

        void getValues(long[] items, int ringStart, double[] destination, int[] indexes, int count);

        int findIndex(long[] items, int startIndex, int count, boolean isSorted, double value, SearchMode searchMode);

        boolean isSortedAscending(long[] items, int startIndex, int count);

        double calculateIsEvenlySpaced(long[] items, int startIndex, int count, double tolerance);

        long maximum(long[] items, int startIndex, int count);

        long minimum(long[] items, int startIndex, int count);
        void getValues(int[] items, int ringStart, double[] destination, int startIndex, int count);

        void getValues(int[] items, int ringStart, double[] destination, int[] indexes, int count);

        int findIndex(int[] items, int startIndex, int count, boolean isSorted, double value, SearchMode searchMode);

        boolean isSortedAscending(int[] items, int startIndex, int count);

        double calculateIsEvenlySpaced(int[] items, int startIndex, int count, double tolerance);

        int maximum(int[] items, int startIndex, int count);

        int minimum(int[] items, int startIndex, int count);
        void getValues(short[] items, int ringStart, double[] destination, int startIndex, int count);

        void getValues(short[] items, int ringStart, double[] destination, int[] indexes, int count);

        int findIndex(short[] items, int startIndex, int count, boolean isSorted, double value, SearchMode searchMode);

        boolean isSortedAscending(short[] items, int startIndex, int count);

        double calculateIsEvenlySpaced(short[] items, int startIndex, int count, double tolerance);

        short maximum(short[] items, int startIndex, int count);

        short minimum(short[] items, int startIndex, int count);
        void getValues(byte[] items, int ringStart, double[] destination, int startIndex, int count);

        void getValues(byte[] items, int ringStart, double[] destination, int[] indexes, int count);

        int findIndex(byte[] items, int startIndex, int count, boolean isSorted, double value, SearchMode searchMode);

        boolean isSortedAscending(byte[] items, int startIndex, int count);

        double calculateIsEvenlySpaced(byte[] items, int startIndex, int count, double tolerance);

        byte maximum(byte[] items, int startIndex, int count);

        byte minimum(byte[] items, int startIndex, int count);
    }

    static int wrap(int index, int length, int ringStart) {
        return ringStart < 0 ? index : (ringStart + 1 + index) % length;
    }

    /** Index of the value in the values by the search mode, or -1 when there is none. */
    static int findIndex(double[] values, boolean isSorted, double value, SearchMode searchMode) {
        final int count = values.length;
        if (count == 0) return -1;
        if (!isSorted) {
            int best = -1;
            for (int i = 0; i < count; i++) {
                if (values[i] == value) return i;
                if (searchMode == SearchMode.Nearest && (best < 0 || Math.abs(values[i] - value) < Math.abs(values[best] - value))) best = i;
            }
            return best;
        }
        int low = 0;
        int high = count - 1;
        while (low <= high) {
            final int mid = (low + high) >>> 1;
            if (values[mid] < value) low = mid + 1;
            else if (values[mid] > value) high = mid - 1;
            else return mid;
        }
        // not found: high < value < low
        switch (searchMode) {
            case RoundDown: return high >= 0 ? high : -1;
            case RoundUp: return low < count ? low : -1;
            case Nearest:
                if (high < 0) return 0;
                if (low >= count) return count - 1;
                return value - values[high] <= values[low] - value ? high : low;
            default: return -1;
        }
    }

    private static final class DefaultProvider implements ISciListUtilProvider {

        @Override
        public void getValues(double[] items, int ringStart, double[] destination, int startIndex, int count) {
            for (int i = 0; i < count; i++) destination[i] = items[wrap(startIndex + i, items.length, ringStart)];
        }

        @Override
        public void getValues(double[] items, int ringStart, double[] destination, int[] indexes, int count) {
            for (int i = 0; i < count; i++) destination[i] = items[wrap(indexes[i], items.length, ringStart)];
        }

        @Override
        public int findIndex(double[] items, int startIndex, int count, boolean isSorted, double value, SearchMode searchMode) {
            final double[] values = new double[count];
            for (int i = 0; i < count; i++) values[i] = items[startIndex + i];
            final int index = SciListUtil.findIndex(values, isSorted, value, searchMode);
            return index < 0 ? index : startIndex + index;
        }

        @Override
        public boolean isSortedAscending(double[] items, int startIndex, int count) {
            for (int i = startIndex + 1; i < startIndex + count; i++) if (items[i] < items[i - 1]) return false;
            return true;
        }

        @Override
        public double calculateIsEvenlySpaced(double[] items, int startIndex, int count, double tolerance) {
            if (count < 2) return 1.0;
            final double step = (double) items[startIndex + 1] - items[startIndex];
            for (int i = startIndex + 2; i < startIndex + count; i++) {
                if (Math.abs(((double) items[i] - items[i - 1]) - step) > tolerance) return -1.0;
            }
            return step > 0 ? step : -1.0;
        }

        @Override
        public double maximum(double[] items, int startIndex, int count) {
            double result = items[startIndex];
            for (int i = startIndex + 1; i < startIndex + count; i++) if (items[i] > result) result = items[i];
            return result;
        }

        @Override
        public double minimum(double[] items, int startIndex, int count) {
            double result = items[startIndex];
            for (int i = startIndex + 1; i < startIndex + count; i++) if (items[i] < result) result = items[i];
            return result;
        }

        @Override
        public void getValues(float[] items, int ringStart, double[] destination, int startIndex, int count) {
            for (int i = 0; i < count; i++) destination[i] = items[wrap(startIndex + i, items.length, ringStart)];
        }

        @Override
        public void getValues(float[] items, int ringStart, double[] destination, int[] indexes, int count) {
            for (int i = 0; i < count; i++) destination[i] = items[wrap(indexes[i], items.length, ringStart)];
        }

        @Override
        public int findIndex(float[] items, int startIndex, int count, boolean isSorted, double value, SearchMode searchMode) {
            final double[] values = new double[count];
            for (int i = 0; i < count; i++) values[i] = items[startIndex + i];
            final int index = SciListUtil.findIndex(values, isSorted, value, searchMode);
            return index < 0 ? index : startIndex + index;
        }

        @Override
        public boolean isSortedAscending(float[] items, int startIndex, int count) {
            for (int i = startIndex + 1; i < startIndex + count; i++) if (items[i] < items[i - 1]) return false;
            return true;
        }

        @Override
        public double calculateIsEvenlySpaced(float[] items, int startIndex, int count, double tolerance) {
            if (count < 2) return 1.0;
            final double step = (double) items[startIndex + 1] - items[startIndex];
            for (int i = startIndex + 2; i < startIndex + count; i++) {
                if (Math.abs(((double) items[i] - items[i - 1]) - step) > tolerance) return -1.0;
            }
            return step > 0 ? step : -1.0;
        }

        @Override
        public float maximum(float[] items, int startIndex, int count) {
            float result = items[startIndex];
            for (int i = startIndex + 1; i < startIndex + count; i++) if (items[i] > result) result = items[i];
            return result;
        }

        @Override
        public float minimum(float[] items, int startIndex, int count) {
            float result = items[startIndex];
            for (int i = startIndex + 1; i < startIndex + count; i++) if (items[i] < result) result = items[i];
            return result;
        }

        @Override
        public void getValues(long[] items, int ringStart, double[] destination, int startIndex, int count) {
            for (int i = 0; i < count; i++) destination[i] = items[wrap(startIndex + i, items.length, ringStart)];
        }

        @Override
        public void getValues(long[] items, int ringStart, double[] destination, int[] indexes, int count) {
            for (int i = 0; i < count; i++) destination[i] = items[wrap(indexes[i], items.length, ringStart)];
        }

        @Override
        public int findIndex(long[] items, int startIndex, int count, boolean isSorted, double value, SearchMode searchMode) {
            final double[] values = new double[count];
            for (int i = 0; i < count; i++) values[i] = items[startIndex + i];
            final int index = SciListUtil.findIndex(values, isSorted, value, searchMode);
            return index < 0 ? index : startIndex + index;
        }

        @Override
        public boolean isSortedAscending(long[] items, int startIndex, int count) {
            for (int i = startIndex + 1; i < startIndex + count; i++) if (items[i] < items[i - 1]) return false;
            return true;
        }

        @Override
        public double calculateIsEvenlySpaced(long[] items, int startIndex, int count, double tolerance) {
            if (count < 2) return 1.0;
            final double step = (double) items[startIndex + 1] - items[startIndex];
            for (int i = startIndex + 2; i < startIndex + count; i++) {
                if (Math.abs(((double) items[i] - items[i - 1]) - step) > tolerance) return -1.0;
            }
            return step > 0 ? step : -1.0;
        }

        @Override
        public long maximum(long[] items, int startIndex, int count) {
            long result = items[startIndex];
            for (int i = startIndex + 1; i < startIndex + count; i++) if (items[i] > result) result = items[i];
            return result;
        }

        @Override
        public long minimum(long[] items, int startIndex, int count) {
            long result = items[startIndex];
            for (int i = startIndex + 1; i < startIndex + count; i++) if (items[i] < result) result = items[i];
            return result;
        }

        @Override
        public void getValues(int[] items, int ringStart, double[] destination, int startIndex, int count) {
            for (int i = 0; i < count; i++) destination[i] = items[wrap(startIndex + i, items.length, ringStart)];
        }

        @Override
        public void getValues(int[] items, int ringStart, double[] destination, int[] indexes, int count) {
            for (int i = 0; i < count; i++) destination[i] = items[wrap(indexes[i], items.length, ringStart)];
        }

        @Override
        public int findIndex(int[] items, int startIndex, int count, boolean isSorted, double value, SearchMode searchMode) {
            final double[] values = new double[count];
            for (int i = 0; i < count; i++) values[i] = items[startIndex + i];
            final int index = SciListUtil.findIndex(values, isSorted, value, searchMode);
            return index < 0 ? index : startIndex + index;
        }

        @Override
        public boolean isSortedAscending(int[] items, int startIndex, int count) {
            for (int i = startIndex + 1; i < startIndex + count; i++) if (items[i] < items[i - 1]) return false;
            return true;
        }

        @Override
        public double calculateIsEvenlySpaced(int[] items, int startIndex, int count, double tolerance) {
            if (count < 2) return 1.0;
            final double step = (double) items[startIndex + 1] - items[startIndex];
            for (int i = startIndex + 2; i < startIndex + count; i++) {
                if (Math.abs(((double) items[i] - items[i - 1]) - step) > tolerance) return -1.0;
            }
            return step > 0 ? step : -1.0;
        }

        @Override
        public int maximum(int[] items, int startIndex, int count) {
            int result = items[startIndex];
            for (int i = startIndex + 1; i < startIndex + count; i++) if (items[i] > result) result = items[i];
            return result;
        }

        @Override
        public int minimum(int[] items, int startIndex, int count) {
            int result = items[startIndex];
            for (int i = startIndex + 1; i < startIndex + count; i++) if (items[i] < result) result = items[i];
            return result;
        }

        @Override
        public void getValues(short[] items, int ringStart, double[] destination, int startIndex, int count) {
            for (int i = 0; i < count; i++) destination[i] = items[wrap(startIndex + i, items.length, ringStart)];
        }

        @Override
        public void getValues(short[] items, int ringStart, double[] destination, int[] indexes, int count) {
            for (int i = 0; i < count; i++) destination[i] = items[wrap(indexes[i], items.length, ringStart)];
        }

        @Override
        public int findIndex(short[] items, int startIndex, int count, boolean isSorted, double value, SearchMode searchMode) {
            final double[] values = new double[count];
            for (int i = 0; i < count; i++) values[i] = items[startIndex + i];
            final int index = SciListUtil.findIndex(values, isSorted, value, searchMode);
            return index < 0 ? index : startIndex + index;
        }

        @Override
        public boolean isSortedAscending(short[] items, int startIndex, int count) {
            for (int i = startIndex + 1; i < startIndex + count; i++) if (items[i] < items[i - 1]) return false;
            return true;
        }

        @Override
        public double calculateIsEvenlySpaced(short[] items, int startIndex, int count, double tolerance) {
            if (count < 2) return 1.0;
            final double step = (double) items[startIndex + 1] - items[startIndex];
            for (int i = startIndex + 2; i < startIndex + count; i++) {
                if (Math.abs(((double) items[i] - items[i - 1]) - step) > tolerance) return -1.0;
            }
            return step > 0 ? step : -1.0;
        }

        @Override
        public short maximum(short[] items, int startIndex, int count) {
            short result = items[startIndex];
            for (int i = startIndex + 1; i < startIndex + count; i++) if (items[i] > result) result = items[i];
            return result;
        }

        @Override
        public short minimum(short[] items, int startIndex, int count) {
            short result = items[startIndex];
            for (int i = startIndex + 1; i < startIndex + count; i++) if (items[i] < result) result = items[i];
            return result;
        }

        @Override
        public void getValues(byte[] items, int ringStart, double[] destination, int startIndex, int count) {
            for (int i = 0; i < count; i++) destination[i] = items[wrap(startIndex + i, items.length, ringStart)];
        }

        @Override
        public void getValues(byte[] items, int ringStart, double[] destination, int[] indexes, int count) {
            for (int i = 0; i < count; i++) destination[i] = items[wrap(indexes[i], items.length, ringStart)];
        }

        @Override
        public int findIndex(byte[] items, int startIndex, int count, boolean isSorted, double value, SearchMode searchMode) {
            final double[] values = new double[count];
            for (int i = 0; i < count; i++) values[i] = items[startIndex + i];
            final int index = SciListUtil.findIndex(values, isSorted, value, searchMode);
            return index < 0 ? index : startIndex + index;
        }

        @Override
        public boolean isSortedAscending(byte[] items, int startIndex, int count) {
            for (int i = startIndex + 1; i < startIndex + count; i++) if (items[i] < items[i - 1]) return false;
            return true;
        }

        @Override
        public double calculateIsEvenlySpaced(byte[] items, int startIndex, int count, double tolerance) {
            if (count < 2) return 1.0;
            final double step = (double) items[startIndex + 1] - items[startIndex];
            for (int i = startIndex + 2; i < startIndex + count; i++) {
                if (Math.abs(((double) items[i] - items[i - 1]) - step) > tolerance) return -1.0;
            }
            return step > 0 ? step : -1.0;
        }

        @Override
        public byte maximum(byte[] items, int startIndex, int count) {
            byte result = items[startIndex];
            for (int i = startIndex + 1; i < startIndex + count; i++) if (items[i] > result) result = items[i];
            return result;
        }

        @Override
        public byte minimum(byte[] items, int startIndex, int count) {
            byte result = items[startIndex];
            for (int i = startIndex + 1; i < startIndex + count; i++) if (items[i] < result) result = items[i];
            return result;
        }
    }
}
