/*
 * Resolves the ViewGroup that UI handlers draw into. It uses a client-context map built by one of
 * the two create methods, or, failing that, the currently unpaused activity found by reflection
 * over the platform's ActivityThread. Both create methods write their map into the static
 * mLastClientContext, so the no-argument getRootView reads whichever map any instance created
 * last. getRootView checks the activity key before the view key. It falls back to the reflective
 * lookup when the map is null, holds neither key, or yields a null view, and that lookup throws
 * ActivityNotFoundException rather than returning null.
 */
package com.ts.mobile.sdk.util.defaults;

import android.app.Activity;
import android.view.ViewGroup;

import com.ts.common.internal.core.logger.Log;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class DefaultUIHandlerHostingContext {

    /**
     * Unchecked, so getRootView callers need not declare it; it either wraps a reflection failure
     * or carries a message when no unpaused record exists.
     */
    public static class ActivityNotFoundException extends RuntimeException {
        public ActivityNotFoundException(Throwable throwable) {
            super(throwable);
        }

        public ActivityNotFoundException(String message) {
            super(message);
        }
    }

    public static final String ARG_VIEW = "transmit_parent_view";
    public static final String TAG = DefaultUIHandlerHostingContext.class.getName();
    /**
     * Keys into the client-context map; because getRootView tests ARG_ACTIVITY first, a map
     * holding both keys resolves to the activity's content view.
     */
    public static final String ARG_ACTIVITY = "transmit_activity";
    // Shared by every handler: the create methods record it on the singleton, the app's own handler reads it.
    public static Map<String, Object> mLastClientContext;

    /**
     * Reads the private mActivities map of the current ActivityThread and returns the activity of
     * the first record, in that map's iteration order, whose paused flag is false.
     */
    public static Activity getRunningActivity() {
        try {
            Class<?> lActivityThreadClass = Class.forName("android.app.ActivityThread");
            Object lCurrentActivityThread = lActivityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field lActivitiesField = lActivityThreadClass.getDeclaredField("mActivities");
            lActivitiesField.setAccessible(true);
            Map<Object, Object> lActivities = (Map<Object, Object>)lActivitiesField.get(lCurrentActivityThread);
            for ( Object lClientRecord : lActivities.values() ) {
                Class<?> lClientRecord_Class = lClientRecord.getClass();
                Field lPausedField = lClientRecord_Class.getDeclaredField("paused" );
                lPausedField.setAccessible(true);
                if ( !lPausedField.getBoolean(lClientRecord) ) {
                    Field lActivityField = lClientRecord_Class.getDeclaredField("activity");
                    lActivityField.setAccessible(true);
                    return (Activity)lActivityField.get(lClientRecord);
                }
            }
        } catch (Exception e) {
            // Any reflective failure, such as a missing field, a failed cast or a null map, is
            // rethrown wrapped, so callers see one exception type.
            throw new ActivityNotFoundException(e);
        }

        // Reached when the map is empty or every record is paused.
        throw new ActivityNotFoundException("Didn't find the running activity");
    }

    public static ViewGroup getViewFromActivity(Activity activity) {
        // android.R.id.content is the frame that holds whatever the activity set as its content.
        return (ViewGroup) activity.findViewById(android.R.id.content);
    }

    public Map<String, Object> createClientContextForPresentingActivity(Activity activity) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(ARG_ACTIVITY, activity);
        // Overwrites the shared static, so the last create call on any instance decides what the
        // no-argument getRootView returns.
        mLastClientContext = map;
        return map;
    }

    public Map<String, Object> createClientContextForPresentingView(ViewGroup view) {
        HashMap<String, Object> map = new HashMap<>();

        map.put(ARG_VIEW, view);
        mLastClientContext = map;
        return map;
    }

    public ViewGroup getRootView() {
        return getRootView(mLastClientContext);
    }

    public ViewGroup getRootView(Map<String, Object> context) {
        ViewGroup lClientWindow = null;

        if (null != context) {
            if (context.containsKey(ARG_ACTIVITY)) {
                lClientWindow = getViewFromActivity((Activity) context.get(ARG_ACTIVITY));

            } else if (context.containsKey(ARG_VIEW)) {
                lClientWindow = (ViewGroup) context.get(ARG_VIEW);

            }
        }

        // Also covers a map whose entry maps to null or an activity whose content view is not
        // found.
        if (null == lClientWindow) {
            Log.e(TAG, "No client context with views was found. Resorting to reflection!");
            // This is a hack, and its not guaranteed to work
            lClientWindow = getViewFromActivity(getRunningActivity());
        }

        return lClientWindow;
    }
}
