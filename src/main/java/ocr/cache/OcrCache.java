/*
 * Keeps one process-wide OcrCache, created on the first getInstance call and returned unchanged by
 * every later call.
 */
package ocr.cache;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class OcrCache {

    public static OcrCache instance;
    public OcrCache(Activity fragment) {};

    /**
     * Synchronized so that two threads calling at the same time cannot both see a null instance
     * and create two objects.
     */
    public static synchronized OcrCache getInstance(final Activity c) {
        // A null activity is rejected even after the instance already exists.
        if (c == null) {
            throw new NullPointerException("Provided application context is null");
        }

        if (instance == null) {
            instance = new OcrCache(c);
            final Map<String, Object> cache = new HashMap<String, Object>();
        }
        return instance;
    }
}
