/*
 * Converts values between J2V8 JavaScript handles and Java: JSON trees in both directions,
 * locations, opaque map handles and interface proxies. It also turns script exceptions into thrown
 * AuthenticationErrorImpl errors. The JSON converters recurse through jsObjectToJson and
 * jsonObjectToJsObject. They release each intermediate V8 handle they create, and the caller owns
 * the handle that is returned. Interface marshalling is handed to the static proxy managers, which
 * share objectIdRegistry, while static maps hold process-wide state: weak caches of the
 * OpaqueObjectHandle made for each map, and promise listeners kept until their promise settles.
 */
package com.ts.mobile.tarsusmarshal;

import android.content.Context;
import android.location.Location;

import com.eclipsesource.v8.JavaCallback;
import com.eclipsesource.v8.Releasable;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Function;
import com.eclipsesource.v8.V8Object;
import com.eclipsesource.v8.V8RuntimeException;
import com.eclipsesource.v8.V8ScriptExecutionException;
import com.eclipsesource.v8.V8Value;
import com.eclipsesource.v8.utils.V8ObjectUtils;
import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.impl.AuthenticationErrorImpl;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Common utility methods that are shared across multiple marshalling classes */
public class MarshallingUtils {

    public static String TAG = Log.getLogTag(MarshallingUtils.class);

    /**
     * Passed to jsToJavaProxyManager below, so the ids from registerJavaObjectId and those used by
     * proxy lookups come from one registry; static fields start in textual order, so this must
     * stay above that manager or it would receive null.
     */
    public static MarshalledObjectIdRegistry objectIdRegistry = new MarshalledObjectIdRegistry();

    public static JavaToJsProxyManager javaToJsProxyManager = new JavaToJsProxyManager();
    public static JsToJavaProxyManager jsToJavaProxyManager = new JsToJavaProxyManager(objectIdRegistry);

    /**
     * Caches the handle made for each map, keyed by System.identityHashCode of the map; values are
     * weak, so once a handle is no longer used elsewhere get() yields null and a new handle is
     * made.
     */
    public static HashMap<Integer, WeakReference<OpaqueObjectHandle>> opaqueObjectHandles = new HashMap<>();
    /**
     * Entries vanish when their map is collected; canonicalMapObjectToJsonValue compares these
     * values with the keys of opaqueObjectHandles to drop stale cache entries.
     */
    public static WeakHashMap<Object, Integer> opaqueObjectIdentities = new WeakHashMap<>();

    /**
     * Holding listeners here keeps each one reachable from Java until its promise callback fires
     * and removes it.
     */
    public static HashMap<String, JsPromiseListener> hookedListenerIds = new HashMap<>();

    /**
     * Captures the error code name, the message text and a brace-delimited JSON payload; because
     * the middle group is greedy, a message that itself contains ", {" is split at the last point
     * that still lets the payload match.
     */
    public static Pattern jsExceptionPattern = Pattern.compile("^tarsus:[0-9]+: AuthenticationError<([a-zA-Z0-9_]+), (.*), (\\{.*\\})>$");

    /** Return a new JSON array consisting of the contents of the given JS array */
    public static JSONArray arrayToJson(V8Array jsArray) {
        JSONArray retVal = new JSONArray();

        // Object elements come back as handles owned here; the finally releases them even when
        // conversion throws, so no native handle is left open.
        for (int i = 0; i < jsArray.length(); i++) {
            Object arrayValue = jsArray.get(i);

            try {
                retVal.put(jsObjectToJson(arrayValue));
            } finally {
                if (arrayValue instanceof Releasable) {
                    ((Releasable)arrayValue).release();
                }
            }

        }

        return retVal;
    }

    /** Return a new JSON object consisting of the contents of the given JS object */
    public static JSONObject dictionaryToJson(V8Object jsObj) {
        // Both Java null and an undefined handle give null rather than an empty object.
        if (jsObj == null || jsObj.isUndefined()) {
            return null;
        }

        JSONObject retVal = new JSONObject();

        try {
            for (String key : jsObj.getKeys()) {
                Object entryValue = jsObj.get(key);

                try {
                    retVal.put(key, jsObjectToJson(entryValue));
                } finally {
                    if (entryValue instanceof Releasable) {
                        ((Releasable)entryValue).release();
                    }
                }

            }
        } catch (Exception e) {
            // Any failure, including one from a nested value, is rethrown unchecked, and the
            // partly filled result is discarded.
            throw new RuntimeException("Can't marshal a JSON dictionary", e);
        }

        return retVal;
    }

    /** Return a new JSON value converted from a JS value */
    public static Object jsObjectToJson(Object object) {

        // Undefined is checked first because an undefined handle is still a V8Value and would
        // otherwise fall into the container branches.
        if ((object == null) || ((object instanceof V8Value) && ((V8Value)object).isUndefined())) {
            return null;
        }

        // V8Array is a subclass of V8Object, so it must be tested before the dictionary case or
        // arrays would become JSON objects.
        if (object instanceof V8Array) {
            return arrayToJson((V8Array)object);
        }

        if (object instanceof V8Object) {
            return dictionaryToJson((V8Object)object);
        }

        // Primitives arrive from J2V8 as boxed Java values that JSON can hold directly, so they
        // pass through unchanged; any other type throws.
        if ( (object instanceof Boolean) ||
            (object instanceof Double) ||
            (object instanceof Float) ||
            (object instanceof Integer) ||
            (object instanceof Long) ||
            (object instanceof String) ) {

            return object;
        }

        throw new RuntimeException("Unexpected type in JSON marshallig: " + object.getClass().getCanonicalName());
    }

    /** Return a new object converted from a JSON value */
    public static Object jsonObjectToJsObject(Object object, V8 v8) {

        // Containers become new V8 handles that the caller must release, JSONObject.NULL becomes
        // null, and other values are returned as they are.
        if (object instanceof JSONArray) {
            return jsonToArray((JSONArray)object, v8);
        }

        if (object instanceof JSONObject) {
            return jsonToDictionary((JSONObject)object, v8);
        }

        if (object == JSONObject.NULL) {
            return null;
        }

        return object;
    }

    /** Return a new JS object consisting of the values from the given JSON object */
    public static V8Object jsonToDictionary(JSONObject json, V8 v8) {
        if (json == null) {
            return null;
        }

        // Owned by the caller on success; released here if any entry fails.
        V8Object retVal = new V8Object(v8);


        // add stores its own JS reference to a nested value, so the Java handles collected here
        // are released once the loop ends, whether it succeeds or fails.
        LinkedList<Releasable> toRelease = new LinkedList<>();

        try {
            for (Iterator<String> iter = json.keys(); iter.hasNext(); ) {
                String key = iter.next();

                Object entryValue = jsonObjectToJsObject(json.opt(key), v8);

                if (entryValue instanceof Releasable) {
                    toRelease.add((Releasable)entryValue);
                }

                if (entryValue instanceof Long) {
                    retVal.add(key, (Long)entryValue);
                } else if (entryValue instanceof Integer) {
                    retVal.add(key, (Integer) entryValue);
                } else if (entryValue instanceof Boolean) {
                    retVal.add(key, (Boolean) entryValue);
                } else if (entryValue instanceof Double) {
                    retVal.add(key, (Double) entryValue);
                } else if (entryValue instanceof Float) {
                    retVal.add(key, (Float) entryValue);
                } else if (entryValue instanceof String) {
                    retVal.add(key, (String) entryValue);
                } else if (entryValue instanceof V8Value) {
                    retVal.add(key, (V8Value) entryValue);
                } else if (entryValue != null) {
                    // A JSON tree holding a value of any other Java type stops the conversion
                    // here, and the catch below turns it into a RuntimeException.
                    throw new Exception("Unexpected object type in JSON structure: " + entryValue.getClass().getCanonicalName());
                } else {
                    // Reached for JSONObject.NULL, which jsonObjectToJsObject turned into null;
                    // the cast selects the V8Value overload so the key holds JS null.
                    retVal.add(key, (V8Value)null);
                }
            }
        } catch (Exception e) {
            // The caller never receives the partly built object, so it is released here to keep
            // its handle from leaking.
            retVal.release();

            throw new RuntimeException("Can't marshal json object to JS value.", e);
        } finally {
            for (Releasable releasable : toRelease) {
                releasable.release();
            }
        }

        return retVal;
    }

    /** Return a new JS array consisting of the values from the given JSON array */
    public static V8Array jsonToArray(JSONArray json, V8 v8)  {
        // Same ownership as jsonToDictionary: the returned array belongs to the caller, and nested
        // handles are released once pushed.
        V8Array retVal = new V8Array(v8);

        LinkedList<Releasable> toRelease = new LinkedList<>();

        try {
            for (int i = 0; i < json.length(); i++) {
                Object rowObj = jsonObjectToJsObject(json.opt(i), v8);

                if (rowObj instanceof Releasable) {
                    toRelease.add((Releasable) rowObj);
                }

                // pushValue chooses the push overload from the runtime type of rowObj, so this
                // loop needs no type switch of its own.
                V8ObjectUtils.pushValue(v8, retVal, rowObj);

            }
        } catch (Exception e) {
            retVal.release();

            throw new RuntimeException("Can't marshal json array to JS value.", e);
        } finally {
            for (Releasable releasable : toRelease) {
                releasable.release();
            }
        }

        return retVal;
    }

    /**
     * Casts without checking, so the argument must be a V8Object; if it is undefined or lacks
     * either coordinate, the Location keeps the default latitude and longitude of 0 and is never
     * null.
     */
    public static Location locationFromJsValue(Object jsvLocation) {
        V8Object jsLocation = (V8Object) jsvLocation;

        Location retVal = new Location("TransmitSDKXm");

        if (!jsLocation.isUndefined() && jsLocation.contains("latitude") && jsLocation.contains("longitude")) {
            retVal.setLatitude(jsLocation.getDouble("latitude"));
            retVal.setLongitude(jsLocation.getDouble("longitude"));
        }

        return retVal;
    }

    public static V8Value jsValueFromLocation(Location theLocation, V8 v8) {
        // Location fields are not marshalled; an empty JS object is returned.
        V8Object retVal = new V8Object(v8);

        return retVal;
    }

    /**
     * These thin wrappers route every caller through the same static proxy managers and registry.
     */
    public static V8Object marshalInterfaceToJsValue(Object theObject, V8 v8) {
        return javaToJsProxyManager.marshalInterfaceToJsValue(theObject, v8);
    }

    public static <T> T marshalJsValueToInterface(V8Object v8obj, Class<?> knownInterfaceType) {
        // Passes no object id and false for shouldRegisterOnWrap; the cast to T is unchecked, so a
        // wrong type only fails where the result is assigned.
        return (T) jsToJavaProxyManager.marshalJsValueToInterface(v8obj, knownInterfaceType, null, false);
    }

    public static <T> T marshalJsValueToInterface(V8Object v8obj, Class<?> knownInterfaceType, String objectId, boolean shouldRegisterOnWrap) {
        return (T) jsToJavaProxyManager.marshalJsValueToInterface(v8obj, knownInterfaceType, objectId, shouldRegisterOnWrap);
    }

    public static String registerJavaObjectId(Object object) {
        return objectIdRegistry.registerJavaObjectId(object);
    }

    public static Object lookupObjectReference(String identifierString) {
        return objectIdRegistry.lookupObjectId(identifierString);
    }

    public static Context androidAppContextFromJsValue(Object jsObj) {
        return null;
    }

    /** Unwrap the map held by the OpaqueObjectHandle that the given JS value stands for. */
    public static Map<String, Object> canonicalMapJsValueToObject(V8Object v8Value) {
        // Reverses canonicalMapObjectToJsonValue: the JS value becomes the handle again through
        // the proxy manager, and the map inside it is returned; a null handle gives null.
        OpaqueObjectHandle handle = (OpaqueObjectHandle)marshalJsValueToInterface(v8Value, OpaqueObjectHandle.class);

        if (handle == null) {
            return null;
        }

        return (Map<String, Object>) handle.getUnderlyingObject();
    }

    /// Wrap a map in an OpaqueObjectHandle and return a V8Value representing that handle.
    public static V8Value canonicalMapObjectToJsonValue(Map<String, Object> stringObjectMap, V8 v8) {

        // Uniquing the OpaqueObjectHandles based on the underlying object is only useful
        // because we expect the objects to come in only one at a time. The other sides
        // of them should be looked up by the containing OpaqueObjectHandle

        WeakReference<OpaqueObjectHandle> existingObjectHandleRef = opaqueObjectHandles.get(System.identityHashCode(stringObjectMap));

        OpaqueObjectHandle handle = null;

        if (existingObjectHandleRef != null) {
            // A weak reference whose handle was collected yields null here, so the next block
            // makes a fresh handle.
            handle = existingObjectHandleRef.get();
        }

        if (handle == null) {
            // No cached object handle, so create a new one.
            handle = new OpaqueObjectHandle(stringObjectMap);

            // Both maps are written together, so while the map lives its identity value in
            // opaqueObjectIdentities matches a key in opaqueObjectHandles.
            opaqueObjectHandles.put(System.identityHashCode(stringObjectMap), new WeakReference<>(handle));

            opaqueObjectIdentities.put(stringObjectMap, System.identityHashCode(stringObjectMap));
        }

        // Clean up.
        if (opaqueObjectIdentities.size() != opaqueObjectHandles.size()) {
            // Sizes differ once the WeakHashMap has dropped a collected map; each handle key
            // missing from the surviving identity values is removed, e.g. handle keys {11, 22}
            // with surviving values {11} remove 22.
            Log.d(TAG, "Cleaning up opaqueObjectHandles; before cleanup " + opaqueObjectHandles.size());

            HashSet<Integer> set = new HashSet<Integer>(opaqueObjectHandles.keySet());
            set.removeAll(opaqueObjectIdentities.values());

            for (Integer mapId : set) {
                opaqueObjectHandles.remove(mapId);
            }
            Log.d(TAG, "Cleaning up opaqueObjectHandles; after cleanup " + opaqueObjectHandles.size() + " / " + opaqueObjectIdentities.size());
        }

        // Only the handle crosses into JS; the map stays on the Java side and is reached again
        // through canonicalMapJsValueToObject.
        return javaToJsProxyManager.marshalInterfaceToJsValue(handle, v8);
    }

    public static boolean isJsNull(Object obj) {
        // Treats Java null and an undefined V8Object handle alike; a boxed primitive never counts
        // as null.
        return (obj == null) || ((obj instanceof V8Object) && ((V8Object)obj).isUndefined());
    }

    /**
     * Runs the named function on the given object with the arguments and returns its result as
     * J2V8 gives it; a script or runtime failure is thrown as an AuthenticationErrorImpl instead
     * of a V8 exception.
     */
    public static Object executeRaisingJSFunction(V8Object tsPromise, String s, V8Array v8Array) {
        try {
            return tsPromise.executeFunction(s, v8Array);
        } catch (V8ScriptExecutionException scriptException) {
            // Check if it's an authentication error

            Matcher matcher = jsExceptionPattern.matcher(scriptException.getMessage());

            // matches needs the whole message to fit; e.g. tarsus:3: AuthenticationError<Internal,
            // bad state, {"x":1}> throws code Internal with message "bad state" and payload
            // {"x":1}.
            if (matcher.find() && matcher.matches()) {
                JSONObject eventPaylod = null;

                String jsonString = matcher.group(3);

                try {
                    eventPaylod = new JSONObject(jsonString);
                } catch (JSONException e) {
                    // A payload that is not valid JSON is only logged, and the error is still
                    // thrown with a null payload.
                    Log.e(TAG, String.format("Failed to parse error json data from string '%s'", jsonString), e);
                }

                // Get out the error type.
                throw AuthenticationErrorImpl.create(AuthenticationErrorCode.valueOf(matcher.group(1)), matcher.group(2), eventPaylod);

            }

            // A script error in any other format becomes an Internal error that carries the
            // exception text.
            throw AuthenticationErrorImpl.create(AuthenticationErrorCode.Internal, "Unhandled JS script exception: " + scriptException.toString(), null);
        } catch (V8RuntimeException v8Exception) {
            // Forward any raw JS runtime exceptions as internal errors

            Log.e(TAG, "Caught JS runtime exception", v8Exception);

            // V8ScriptExecutionException is itself a V8RuntimeException, so the earlier catch
            // takes script errors and this one sees only other runtime failures.
            throw AuthenticationErrorImpl.create(AuthenticationErrorCode.Internal, "Caught JS runtime exception: " + v8Exception.toString(), null);
        }
    }

    /**
     * Walks from the global object through each dotted segment; e.g. module a.b and class C visit
     * a, b, C, then prototype, and the last object is returned for the caller to release.
     */
    public static V8Object getPrototypeForClass(String className, String moduleName, V8 v8) {
        // Note: Must be released
        V8Object parent = v8.twin();

        for (String element : (moduleName + "." + className + ".prototype").split("\\.")) {

            V8Object lastParent = parent;

            parent = parent.getObject(element);

            // Each intermediate handle, starting with the twin of the global object, is released
            // as soon as the next one is fetched, so only the returned prototype stays open.
            lastParent.release();

            if ((parent == null) || parent.isUndefined()) {
                throw new RuntimeException("Cannot find prototype for class " + className + " in package " + moduleName);
            }
        }

        return parent;                
    }

    public static void hookPromiseListener (V8Object tsPromise, JsPromiseListener listener) {

        // The id is built from the listener's identity hash and captured by both callbacks, which
        // use it to find and remove the entry.
        final String newObjectId = "tarsus:pcid:" + System.identityHashCode(listener);

        hookedListenerIds.put(newObjectId, listener);

        V8Value callback = new V8Function(tsPromise.getRuntime(), new JavaCallback() {
            @Override
            public Object invoke(V8Object v8Object, V8Array v8Array) {
                // The resolve path takes the entry out of the map and passes the first JS
                // argument, the resolved value, to accept.
                hookedListenerIds.remove(newObjectId).accept(v8Array.get(0));

                return null;
            }
        });

        V8Value errorCallback = new V8Function(tsPromise.getRuntime(), new JavaCallback() {
            @Override
            public Object invoke(V8Object v8Object, V8Array v8Array) {
                // The reject path also removes the entry and passes the rejection reason to
                // reject.
                hookedListenerIds.remove(newObjectId).reject(v8Array.get(0));

                return null;
            }
        });

        V8Array pushParams = (new V8Array(tsPromise.getRuntime()))
                .push(callback)
                .push(errorCallback);

        // then registers both callbacks on the JS side, which keeps its own references to them;
        // the promise it returns is not used, so its handle is released at once.
        V8Object thenResult = (V8Object) tsPromise.executeFunction("then", pushParams);
        thenResult.release();

        // The JS promise now holds the registered functions, so the Java handles to them and to
        // the argument array can be released.
        callback.release();
        errorCallback.release();
        pushParams.release();
    }


}
