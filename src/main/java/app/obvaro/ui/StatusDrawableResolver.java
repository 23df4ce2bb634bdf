/*
 * Maps a transfer status code to its index in the status id array. That index is then used to read
 * a drawable from any parallel resource array.
 */
package app.obvaro.ui;

import android.content.res.Resources;
import android.content.res.TypedArray;

import com.evnenix.R;

public class StatusDrawableResolver {

    public Resources resources;
    public int statusIndex;

    public StatusDrawableResolver(Resources resources, int statusCode) {
        this.resources = resources;

        int[] statusIds = this.resources.getIntArray(R.array.future_transfers_statuses_ids);
        int lastIndex = statusIds.length - 1;
        // An unmatched code falls back to the last index: for example, ids {1, 2, 3} with code 9
        // give index 2. With duplicate ids, the first match wins.
        int index = lastIndex;

        for (int i = 0; i < statusIds.length; i++) {
            if (statusIds[i] == statusCode) {
                index = i;
                break;
            }
        }
        statusIndex = index;
    }

    public final int getDrawableId(int resArray) {
        TypedArray typedArray = resources.obtainTypedArray(resArray);
        // A missing or non-resource entry at that index gives 0. The array is recycled after each
        // lookup, so each call obtains it again.
        int drawableRes = typedArray.getResourceId(statusIndex, 0);
        typedArray.recycle();
        return drawableRes;
    }

}
