package support.cache;

import android.app.Activity;

/** The key under which a screen's cached data is kept: the screen's class name. */
public class CacheKeys {

    public static String getCacheKey(Activity activity) {
        return activity.getClass().getName();
    }
}
