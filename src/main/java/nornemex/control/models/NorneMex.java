/*
 * Builds and launches the scanning screen. A constructor that takes ConnectionParams copies the
 * connection settings into a key/value map and keeps a weak reference to the caller, which is
 * either an activity or a fragment. The fluent setters change that map or the request code.
 * start() then turns the map into Intent extras, launches the target activity for a result, and
 * registers the result callback on the shared AbortNotifier. Only the two ConnectionParams
 * constructors create the map and the caller reference, so an instance must come from one of them
 * before uiOptions or start is called.
 */
package nornemex.control.models;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Keep;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import ocrcore.ui.resources.ResourceProvider;
import ocrcore.common.logging.AppLogger;
import app.connection.ConnectionParams;
import app.annotation.Annotation;
import app.annotation.AdjusterProvider;
import ocrcore.common.callbacks.AbortNotifier;

import nornemex.control.activities.SNHybridOCRActivity;
import nornemex.ocr.common.SNUtils;
import nornemex.ocr.snscanresults.SNHybridOCRScanResultCallback;

/**
 * Keep tells code shrinking not to remove or rename the class, so host apps can reach it by its
 * public names.
 */
@Keep
public final class NorneMex {
    public static final String TAG = NorneMex.class.getName();
    /**SN_KEY_WEB_SERVICE_URL**/
    public static final String SN_KEY_WEB_SERVICE_URL = "SN_KEY_WEB_SERVICE_URL";
    /**SN_KEY_WEB_SN_SERVICE**/
    public static final String SN_KEY_WEB_SN_SERVICE = "SN_KEY_WEB_SN_SERVICE";
    /**SN_KEY_WEB_TOKEN**/
    public static final String SN_KEY_WEB_TOKEN = "SN_KEY_WEB_TOKEN";
    /**SN_KEY_WEB_CASE_ID**/
    public static final String SN_KEY_WEB_CASE_ID = "SN_KEY_WEB_CASE_ID";
    /**
     * SN_KEY_WEB_IS_SECURE
     */
    public static final String SN_KEY_WEB_IS_SECURE = "SN_KEY_WEB_IS_SECURE";
    /**SN_KEY_OCR_UI_OPTIONS**/
    public static final String SN_KEY_OCR_UI_OPTIONS = "SN_KEY_OCR_UI_OPTIONS";
    /**SN_KEY_WEB_DEV_MODE**/
    public static final String SN_KEY_WEB_DEV_MODE = "SN_KEY_DEV_MODE";
    /**SN_KEY_SAVE_LOGS_TO_FILE**/
    public static final String SN_KEY_SAVE_LOGS_TO_FILE = "SN_KEY_SAVE_LOGS_TO_FILE";
    /**SN_KEY_FORCE_POLLING**/
    public static final String SN_KEY_FORCE_POLLING = "SN_KEY_FORCE_POLLING";


    /**
     * Passed to startActivityForResult, so the caller's onActivityResult sees this value; the
     * ConnectionParams constructors default it to 4948.
     */
    public int requestCode;
    public Class targetActivity;
    /**
     * Each ConnectionParams constructor sets only one of activity and fragment, and leaves the
     * other null. The weak references do not keep a destroyed caller alive.
     */
    public WeakReference<Activity> activity;
    public WeakReference<Fragment> fragment;
    /**
     * Copied into the launch Intent as extras, keyed by the SN_KEY constants; the dev-mode flag
     * travels under the string "SN_KEY_DEV_MODE".
     */
    public Map<String, Object> extraValues;

    public NorneMex(Activity activity, ConnectionParams params) {
        extraValues = new LinkedHashMap<String, Object>();
        this.activity = new WeakReference<>(activity);
        // Gives the shared AdjusterProvider the caller's resources at construction, before any
        // scan starts.
        AdjusterProvider.INSTANCE.initAdjuster(new ResourceProvider(activity.getResources()));

        this.requestCode = 4948;
        this.targetActivity = SNHybridOCRActivity.class;
        extraValues.put(SN_KEY_WEB_SERVICE_URL, params.url);
        extraValues.put(SN_KEY_WEB_SN_SERVICE, params.ocrService);
        extraValues.put(SN_KEY_WEB_TOKEN, params.token);
        extraValues.put(SN_KEY_WEB_CASE_ID, params.caseId);
        extraValues.put(SN_KEY_WEB_IS_SECURE, params.secure);
        extraValues.put(SN_KEY_WEB_DEV_MODE, params.devMode);
        extraValues.put(SN_KEY_SAVE_LOGS_TO_FILE, params.saveLogsToFile);
        extraValues.put(SN_KEY_FORCE_POLLING, params.forcePolling);
    }

    public NorneMex(Fragment fragment, ConnectionParams params) {
        extraValues = new LinkedHashMap<String, Object>();
        this.fragment = new WeakReference<>(fragment);
        // Fragment.getResources needs the fragment to be attached to a context, so build this
        // while the fragment is attached.
        AdjusterProvider.INSTANCE.initAdjuster(new ResourceProvider(fragment.getResources()));
        this.requestCode = 4948;
        this.targetActivity = SNHybridOCRActivity.class;
        extraValues.put(SN_KEY_WEB_SERVICE_URL, params.url);
        extraValues.put(SN_KEY_WEB_TOKEN, params.token);
        extraValues.put(SN_KEY_WEB_CASE_ID, params.caseId);
        extraValues.put(SN_KEY_WEB_IS_SECURE, params.secure);
        extraValues.put(SN_KEY_WEB_DEV_MODE, params.devMode);
        extraValues.put(SN_KEY_SAVE_LOGS_TO_FILE, params.saveLogsToFile);
        extraValues.put(SN_KEY_FORCE_POLLING, params.forcePolling);
        extraValues.put(SN_KEY_WEB_SN_SERVICE, params.ocrService);
    }

    public NorneMex() {}

    /**
     * Takes no state from its argument: the result has a null extraValues map, no caller and
     * request code 0.
     */
    public NorneMex(NorneMex ocr) {}

    /**
     * Sets the user interface options
     */
    public NorneMex uiOptions(Annotation options) {
        // Needs the map created by a ConnectionParams constructor.
        extraValues.put(SN_KEY_OCR_UI_OPTIONS, options);
        return self();
    }

    public NorneMex requestCode(int requestCode) {
        // Read only at launch, so call this before start.
        this.requestCode = requestCode;
        return self();
    }



    /**
     * start the ocr
     */
    public NorneMex start(SNHybridOCRScanResultCallback snResultCallback) {
        // Launches first, then stores the callback in the AbortNotifier singleton's single field;
        // a later start replaces it, so only the most recent scan's callback is held.
        defaultActivityLaunch();
        AbortNotifier.getInstance().resultCallback = snResultCallback;
        // The returned instance carries none of this object's settings.
        return new NorneMex(this);
    }

    private void defaultActivityLaunch() {
        // Taken when the Activity constructor was used; every other path falls through to the
        // fragment branch.
        if (this.activity != null) {
            AppLogger.INSTANCE.log(TAG, SNUtils.getCallerMethodName(), "Component is starting from activity: " + activity.get());
            final Intent intent = new Intent(activity.get(), this.targetActivity);
            SNUtils.putMapExtras(extraValues, intent);
            this.activity.get().startActivityForResult(intent, this.requestCode);
        } else {
            AppLogger.INSTANCE.log(TAG, SNUtils.getCallerMethodName(), "Component is starting from fragment: " + fragment.get());
            // The Intent is built from the host activity's context, but the launch goes through
            // the fragment, so the result is delivered to the fragment's onActivityResult.
            final Intent intent = new Intent(fragment.get().getActivity(), this.targetActivity);
            SNUtils.putMapExtras(extraValues, intent);
            this.fragment.get().startActivityForResult(intent, this.requestCode);
        }
    }

    public NorneMex self() {
        return this;
    }
}
