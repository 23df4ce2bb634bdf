// Stand-in for the chart library's ISciList, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. A list of data values.
package com.ixvevio.data.model;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

import java.util.List;

public interface ISciList<T> extends List<T> {
    /** Index in the backing array of the last written item of a ring buffer, -1 when not wrapped. */
    int getStartIndex();

    /** Copies count values from startIndex into outValues as doubles. */
    void getDoubleValues(DoubleValues outValues, int startIndex, int count);

    /** Copies the values at the given indexes into outValues as doubles. */
    void getDoubleValues(DoubleValues outValues, IntegerValues indexes);
}
