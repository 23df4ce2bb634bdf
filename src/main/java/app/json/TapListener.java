package app.json;

import android.content.Context;

/**
 * Run when the user taps a view that another window covers.
 */
public abstract class TapListener {
    public abstract void onTap(Context context);
}
