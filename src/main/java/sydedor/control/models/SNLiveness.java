/*
 * Builds and starts the liveness screen and registers the caller's result callback. An
 * SNLivenessLauncher is constructed from an Activity and a UrlTarget, which copies the connection
 * settings into an ordered map of extras. launch() then copies those extras into an Intent for the
 * launcher's activity class, starts it for a result when the app is in the foreground, and stores
 * the callback in the AbortDispatcher singleton. The callback is stored whether or not the screen
 * was started.
 */
package sydedor.control.models;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import livenesssdk.core.common.Logger;
import app.liveness.result.AbortDispatcher;
import app.net.session.UrlTarget;

import sydedor.control.activities.SNLivenessActivity;
import sydedor.core.common.SNAbstractScanResult;
import sydedor.core.common.SNUtils;
import sydedor.core.common.snscanresults.SNLivenessResultCallback;

@Keep
public class SNLiveness {

    public static final String TAG = SNLiveness.class.getCanonicalName();

    public static final String SN_KEY_WEB_SERVICE_URL = "SN_KEY_WEB_SERVICE_URL";
    public static final String KEY_LIVENESS_FACE_IMAGE = "livenessFaceImage";
    public static final String SN_KEY_WEB_CASE_ID = "SN_KEY_WEB_CASE_ID";
    public static final String SN_KEY_WEB_TOKEN = "SN_KEY_WEB_TOKEN";
    public static final String SN_KEY_WEB_SERVICE_IS_SECURE = "SN_KEY_WEB_SERVICE_IS_SECURE";
    public static final String SN_KEY_WEB_DEV_MODE = "SN_KEY_DEV_MODE";
    public static final String SN_KEY_SAVE_LOGS_TO_FILE = "SN_KEY_SAVE_LOGS_TO_FILE";
    public static final String SN_KEY_FORCE_POLLING = "SN_KEY_FORCE_POLLING";
    public static final String SN_KEY_LIVENESS_UI_CUSTOMIZATION = "SN_KEY_LIVENESS_UI_CUSTOMIZATION";

    /**
     * Holds everything needed to start the liveness screen; the constructor fills every field
     * except fragmentRef.
     */
    public static class SNLivenessLauncher {

        public Class activityClass;

        public int requestCode;

        public WeakReference<Activity> activityRef;

        public WeakReference<Fragment> fragmentRef;

        /**
         * A LinkedHashMap keeps the keys in the order they were put, so they are copied into the
         * Intent in that order.
         */
        public Map<String, Object> extras;

        public SNLivenessLauncher(Activity activity, UrlTarget snLivenessConnectionParams) throws Exception {
            // Only the URL is checked; the other UrlTarget fields are stored as they are, nulls
            // included.
            if (snLivenessConnectionParams.url == null) {
                throw new Exception("The liveness URL cannot be null. Check your SNLivenessConnectionParams object");
            } else {
                extras = new LinkedHashMap<>();
                activityRef = new WeakReference<>(activity);
                // The caller's onActivityResult sees this request code when the liveness screen
                // finishes.
                requestCode = 4948;
                activityClass = SNLivenessActivity.class;
                // The URL is stored as a string, so the URL type does not need to go into the
                // Intent.
                extras.put(SN_KEY_WEB_SERVICE_URL, snLivenessConnectionParams.url.toString());
                extras.put(SN_KEY_WEB_CASE_ID, snLivenessConnectionParams.name);
                extras.put(SN_KEY_WEB_TOKEN, snLivenessConnectionParams.webToken);
                extras.put(SN_KEY_WEB_SERVICE_IS_SECURE, snLivenessConnectionParams.webServiceIsSecure);
                extras.put(SN_KEY_WEB_DEV_MODE, snLivenessConnectionParams.devMode);
                extras.put(SN_KEY_SAVE_LOGS_TO_FILE, snLivenessConnectionParams.logsEnabled);
                extras.put(SN_KEY_FORCE_POLLING, snLivenessConnectionParams.pollingEnabled);
            }
        }

        /**
         * Starting from the activity takes priority; the fragment branch runs only when
         * activityRef is null and fragmentRef is set.
         */
        public <E extends SNAbstractScanResult> SNLiveness launch(SNLivenessResultCallback<E> resultCallback) {
            if (activityRef != null) {
                Logger.instance.logD(TAG, SNUtils.getCallerMethodName(),"Component is starting from activity: " + activityRef.get());
                Intent intent = new Intent(activityRef.get(), activityClass);
                intent.putExtra("SN_KEY_API_KEY", "");
                SNUtils.putExtrasIntoIntent(extras, intent);
                // If the app is not in the foreground, no activity is started, but the callback
                // below is still registered.
                if (SNUtils.isAppInForeground(activityRef.get(), SNUtils.getCallerMethodName()))
                    activityRef.get().startActivityForResult(intent, requestCode);
            } else if (fragmentRef != null) {
                Logger.instance.logD(TAG, SNUtils.getCallerMethodName(),"Component is starting from fragment: " + fragmentRef.get());
                Intent intent = new Intent(fragmentRef.get().getActivity(), activityClass);
                intent.putExtra("SN_KEY_API_KEY", "");
                SNUtils.putExtrasIntoIntent(extras, intent);
                if (SNUtils.isAppInForeground(fragmentRef.get().getContext(), SNUtils.getCallerMethodName()))
                    fragmentRef.get().startActivityForResult(intent, requestCode);
            }

            // An unchecked cast erases the result type so that the one dispatcher field can hold a
            // callback for any result subtype.
            AbortDispatcher.getInstance().callback = (SNLivenessResultCallback<SNAbstractScanResult>) resultCallback;
            return new SNLiveness();
        }
    }
}
