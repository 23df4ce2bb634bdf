package com.ts.mobile.tarsusmarshal;

import com.eclipsesource.v8.Releasable;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Wraps JavaScript objects as Java implementations of the SDK's types. A JS object that stands
 * for a Java object (made by JavaToJsProxyManager) unwraps to that object; otherwise the generated
 * JsToJavaProxy class of the type is used (JsToJavaProxy + simple name, in tarsusmarshal.sdk or
 * tarsusmarshal.tarsusplugin), or, for an interface without one, a dynamic proxy calling the JS
 * function of the same name. One wrapper is kept per JS object.
 */
public class JsToJavaProxyManager {
    public static final String TAG = Log.getLogTag(JsToJavaProxyManager.class);
    public static final String[] PROXY_PACKAGES = {
            "com.ts.mobile.tarsusmarshal.sdk.", "com.ts.mobile.tarsusmarshal.tarsusplugin.", "com.ts.mobile.tarsusmarshal."};

    public final MarshalledObjectIdRegistry registry;
    public final WeakV8ValueKeyMap<Object> wrappers = new WeakV8ValueKeyMap<>();

    public JsToJavaProxyManager(MarshalledObjectIdRegistry registry) {
        this.registry = registry;
    }

    public synchronized Object marshalJsValueToInterface(V8Object v8obj, Class<?> type, String objectId, boolean shouldRegisterOnWrap) {
        if (MarshallingUtils.isJsNull(v8obj)) {
            return null;
        }
        if (v8obj.contains(JavaToJsProxyManager.JAVA_OBJECT_ID_KEY)) {
            return registry.lookupObjectId(v8obj.getString(JavaToJsProxyManager.JAVA_OBJECT_ID_KEY));
        }
        Object existing = wrappers.get(v8obj);
        if (type.isInstance(existing)) {
            return existing;
        }
        Object wrapper = createWrapper(v8obj, type);
        wrappers.put(v8obj.twin(), wrapper);
        if (shouldRegisterOnWrap && objectId != null) {
            registry.registerObjectWithId(objectId, wrapper);
        }
        return wrapper;
    }

    public Object createWrapper(V8Object v8obj, Class<?> type) {
        for (String proxyPackage : PROXY_PACKAGES) {
            try {
                Class<?> proxyClass = Class.forName(proxyPackage + "JsToJavaProxy" + type.getSimpleName());
                return proxyClass.getConstructor(V8Object.class).newInstance(v8obj);
            } catch (ClassNotFoundException ignored) {
                // try the next package
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot wrap JS object as " + type.getName(), e);
            }
        }
        if (!type.isInterface()) {
            throw new IllegalArgumentException("No JS proxy for " + type.getName());
        }
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type, JsMarshallingProxy.class},
                new JsObjectInvocationHandler(v8obj.twin()));
    }

    /** Calls the JS function named like the method, converting arguments and result. */
    public static class JsObjectInvocationHandler implements InvocationHandler {
        public final V8Object underlyingObject;

        public JsObjectInvocationHandler(V8Object underlyingObject) {
            this.underlyingObject = underlyingObject;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return "JsProxy(" + method.getDeclaringClass().getSimpleName() + ")";
                }
            }
            if (method.getName().equals("getUnderlyingJsObject") && method.getParameterTypes().length == 0) {
                return underlyingObject;
            }
            V8 runtime = underlyingObject.getRuntime();
            V8Array jsArgs = new V8Array(runtime);
            List<Releasable> toRelease = new ArrayList<>();
            try {
                if (args != null) {
                    for (Object arg : args) {
                        Object jsArg = JavaToJsProxyManager.toJsValue(arg, runtime);
                        if (jsArg instanceof Releasable) {
                            toRelease.add((Releasable) jsArg);
                        }
                        JavaToJsProxyManager.push(jsArgs, jsArg);
                    }
                }
                Object result = MarshallingUtils.executeRaisingJSFunction(underlyingObject, method.getName(), jsArgs);
                try {
                    return toJavaValue(result, method.getGenericReturnType());
                } finally {
                    if (result instanceof Releasable && !PromiseFuture.class.isAssignableFrom(method.getReturnType())) {
                        ((Releasable) result).release();
                    }
                }
            } finally {
                jsArgs.release();
                for (Releasable releasable : toRelease) {
                    releasable.release();
                }
            }
        }
    }

    /** Converts a JS value to the given Java type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object toJavaValue(Object value, Type type) {
        Class<?> raw = rawClass(type);
        if (raw == void.class || raw == Void.class) {
            return null;
        }
        if (MarshallingUtils.isJsNull(value)) {
            return null;
        }
        if (raw == String.class || raw == Boolean.class || raw == boolean.class) {
            return value;
        }
        if (raw == Integer.class || raw == int.class) {
            return ((Number) value).intValue();
        }
        if (raw == Long.class || raw == long.class) {
            return ((Number) value).longValue();
        }
        if (raw == Double.class || raw == double.class) {
            return ((Number) value).doubleValue();
        }
        if (raw.isEnum()) {
            return raw.getEnumConstants()[((Number) value).intValue()];
        }
        if (raw == JSONObject.class) {
            return MarshallingUtils.dictionaryToJson((V8Object) value);
        }
        if (raw == Map.class) {
            return MarshallingUtils.canonicalMapJsValueToObject((V8Object) value);
        }
        if (List.class.isAssignableFrom(raw)) {
            Type elementType = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            V8Array array = (V8Array) value;
            List list = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                Object element = array.get(i);
                list.add(toJavaValue(element, elementType));
                if (element instanceof Releasable) {
                    ((Releasable) element).release();
                }
            }
            return list;
        }
        if (PromiseFuture.class.isAssignableFrom(raw)) {
            final Type valueType = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            final Type errorType = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[1] : Object.class;
            final PromiseFuture promise = new PromiseFuture();
            MarshallingUtils.hookPromiseListener((V8Object) value, new JsPromiseListener() {
                @Override
                public void accept(Object fulfillValue) {
                    promise.complete(toJavaValue(fulfillValue, valueType));
                }

                @Override
                public void reject(Object rejectValue) {
                    if (rawClass(errorType) != Void.class) {
                        promise.reject(toJavaValue(rejectValue, errorType));
                    }
                }
            });
            ((V8Object) value).release();
            return promise;
        }
        if (value instanceof V8Object) {
            return MarshallingUtils.marshalJsValueToInterface((V8Object) value, raw);
        }
        return value;
    }

    public static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return Object.class;
    }
}
