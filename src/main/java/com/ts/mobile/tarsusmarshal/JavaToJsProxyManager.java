package com.ts.mobile.tarsusmarshal;

import android.location.Location;

import com.eclipsesource.v8.JavaCallback;
import com.eclipsesource.v8.Releasable;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Function;
import com.eclipsesource.v8.V8Object;
import com.eclipsesource.v8.V8Value;
import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.util.ObservableFuture;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hands Java objects to JavaScript: a JS object whose functions call the Java object's public
 * methods of the same name, converting arguments and results, and that carries the Java object's
 * id so it unwraps to the same object when it comes back. A Java wrapper of a JS object is
 * handed back as that JS object.
 */
public class JavaToJsProxyManager {
    public static final String TAG = Log.getLogTag(JavaToJsProxyManager.class);
    public static final String JAVA_OBJECT_ID_KEY = "__tarsusJavaObjectId";

    public V8Object marshalInterfaceToJsValue(final Object object, final V8 v8) {
        if (object == null) {
            return null;
        }
        if (object instanceof JsMarshallingProxy) {
            return ((JsMarshallingProxy) object).getUnderlyingJsObject().twin();
        }
        V8Object jsObject = new V8Object(v8);
        jsObject.add(JAVA_OBJECT_ID_KEY, MarshallingUtils.registerJavaObjectId(object));
        Set<String> added = new HashSet<>();
        for (final Method method : object.getClass().getMethods()) {
            if (method.getDeclaringClass() == Object.class || Modifier.isStatic(method.getModifiers())
                    || !added.add(method.getName())) {
                continue;
            }
            V8Function function = new V8Function(v8, new JavaCallback() {
                @Override
                public Object invoke(V8Object receiver, V8Array parameters) {
                    return call(object, method, parameters, v8);
                }
            });
            jsObject.add(method.getName(), function);
            function.release();
        }
        return jsObject;
    }

    public static Object call(Object target, Method method, V8Array parameters, V8 v8) {
        Type[] types = method.getGenericParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Object jsArg = i < parameters.length() ? parameters.get(i) : null;
            try {
                args[i] = method.getParameterTypes()[i] == Location.class
                        ? MarshallingUtils.locationFromJsValue(jsArg)
                        : JsToJavaProxyManager.toJavaValue(jsArg, types[i]);
            } finally {
                if (jsArg instanceof Releasable && !(args[i] instanceof ObservableFuture)) {
                    ((Releasable) jsArg).release();
                }
            }
        }
        try {
            return toJsValue(method.invoke(target, args), v8);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Converts a Java value to a JS one: primitives as they are, enums by ordinal, objects wrapped. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object toJsValue(Object value, final V8 v8) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Integer
                || value instanceof Double) {
            return value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Enum) {
            return ((Enum) value).ordinal();
        }
        if (value instanceof JSONObject) {
            return MarshallingUtils.jsonToDictionary((JSONObject) value, v8);
        }
        if (value instanceof JSONArray) {
            return MarshallingUtils.jsonToArray((JSONArray) value, v8);
        }
        if (value instanceof Location) {
            return MarshallingUtils.jsValueFromLocation((Location) value, v8);
        }
        if (value instanceof Map) {
            return MarshallingUtils.canonicalMapObjectToJsonValue((Map<String, Object>) value, v8);
        }
        if (value instanceof List) {
            V8Array array = new V8Array(v8);
            for (Object element : (List) value) {
                Object jsElement = toJsValue(element, v8);
                push(array, jsElement);
                if (jsElement instanceof Releasable) {
                    ((Releasable) jsElement).release();
                }
            }
            return array;
        }
        if (value instanceof ObservableFuture) {
            return promiseFor((ObservableFuture) value, v8);
        }
        return MarshallingUtils.marshalInterfaceToJsValue(value, v8);
    }

    /** A JS promise settled by the future's outcome. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static V8Object promiseFor(ObservableFuture future, final V8 v8) {
        final V8Object deferred = v8.executeObjectScript(
                "(function() { var d = {}; d.promise = new Promise(function(resolve, reject) { d.resolve = resolve; d.reject = reject; }); return d; })()");
        V8Object promise = deferred.getObject("promise");
        future.addListener(new ObservableFuture.Listener() {
            @Override
            public void onComplete(Object result) {
                settle(deferred, "resolve", result, v8);
            }

            @Override
            public void onReject(Object error) {
                settle(deferred, "reject", error, v8);
            }
        });
        return promise;
    }

    public static void settle(V8Object deferred, String how, Object value, V8 v8) {
        V8Array args = new V8Array(v8);
        Object jsValue = toJsValue(value, v8);
        push(args, jsValue);
        deferred.executeVoidFunction(how, args);
        args.release();
        if (jsValue instanceof Releasable) {
            ((Releasable) jsValue).release();
        }
        deferred.release();
    }

    public static void push(V8Array array, Object value) {
        if (value == null) {
            array.pushNull();
        } else if (value instanceof String) {
            array.push((String) value);
        } else if (value instanceof Boolean) {
            array.push((Boolean) value);
        } else if (value instanceof Integer) {
            array.push((Integer) value);
        } else if (value instanceof Double) {
            array.push((Double) value);
        } else {
            array.push((V8Value) value);
        }
    }
}
