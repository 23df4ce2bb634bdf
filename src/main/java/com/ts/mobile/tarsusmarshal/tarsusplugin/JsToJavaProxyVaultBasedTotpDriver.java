/*
 * Lets Java code use a JavaScript object in a V8 runtime as a VaultBasedTotpDriver. Each driver
 * method converts its Java arguments into V8 values and calls the same-named JS function through
 * MarshallingUtils.executeRaisingJSFunction. It then releases the argument handles and attaches a
 * listener to the returned JS promise. When that promise settles, the listener converts the value
 * into a Java object and completes or rejects a PromiseFuture. Every call goes through the one
 * twin handle and runtime set in the constructor.
 */
package com.ts.mobile.tarsusmarshal.tarsusplugin;

import com.eclipsesource.v8.Releasable;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.eclipsesource.v8.V8Value;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.UIHandler;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.JsPromiseListener;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;
import com.ts.mobile.tarsusplugin.TotpCodeGenerator;
import com.ts.mobile.tarsusplugin.VaultBasedTotpDriver;
import com.ts.mobile.tarsusplugin.VaultBasedTotpProvisionOutput;

import java.util.Map;

import org.json.JSONObject;

/**
 * Class to marshal JavaScript to an instance of {@link VaultBasedTotpDriver}<br><br>
 *
 * For documentation see {@link VaultBasedTotpDriver}.
 */
public class JsToJavaProxyVaultBasedTotpDriver implements VaultBasedTotpDriver, JsMarshallingProxy {

    /**
     * Handle owned by this proxy; getUnderlyingJsObject hands out this same handle rather than a
     * new one.
     */
    public V8Object underlyingObject;
    public V8 runtime;

    /**
     * Constructor to a new instance of this class.
     *
     * @param underlyingObject The underlying JavaScript object.
     */
    public JsToJavaProxyVaultBasedTotpDriver(V8Object underlyingObject) {
        // twin() makes a separate handle to the same JS object, so the caller may release the one
        // it passed in without breaking this proxy.
        this.underlyingObject = underlyingObject.twin();
        // Argument arrays and marshalled values are created in this runtime, so they belong to the
        // same V8 runtime as the wrapped object.
        this.runtime = this.underlyingObject.getRuntime();
    }

    @Override
    public V8Object getUnderlyingJsObject() {
        return this.underlyingObject;
    }

    @Override
    public PromiseFuture<TotpCodeGenerator, AuthenticationError> promiseCodeGenerator(Integer codeLength, String type, JSONObject totpData, Map<String, Object> unprotectedTotpData, UIHandler uiHandler) {
        // Marshal arguments

        V8Value v8Value1 = MarshallingUtils.jsonToDictionary(totpData, this.runtime);
        // The plain map goes through canonical map conversion, while totpData is a JSONObject and
        // uses jsonToDictionary instead.
        V8Value v8Value2 = MarshallingUtils.canonicalMapObjectToJsonValue(unprotectedTotpData, this.runtime);
        V8Value v8Value3 = MarshallingUtils.marshalInterfaceToJsValue(uiHandler, this.runtime);

        // Push arguments on array

        V8Array array = (new V8Array(this.runtime)).push(codeLength).push(type).push(v8Value1).push(v8Value2).push(v8Value3);

        // Execute

        Object result = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "promiseCodeGenerator", array);

        // Release

        array.release();
        // These releases come only after the call has returned, because the JS function reads the
        // arguments during execution; each one is skipped when the marshalled value is null.
        if (v8Value1 != null) {
            v8Value1.release();
        }
        if (v8Value2 != null) {
            v8Value2.release();
        }
        if (v8Value3 != null) {
            v8Value3.release();
        }

        // Hook promise

        final PromiseFuture<TotpCodeGenerator, AuthenticationError> retPromise = new PromiseFuture<TotpCodeGenerator, AuthenticationError>();
        // The JS function's result is cast to V8Object and treated as a promise; the listener runs
        // later, once it settles.
        MarshallingUtils.hookPromiseListener((V8Object) result,
                new JsPromiseListener() {
            @Override
            public void accept(Object value) {
                // The JS value is converted into a Java TotpCodeGenerator first and released
                // afterwards, because the conversion still reads the handle.
                TotpCodeGenerator val = MarshallingUtils.<TotpCodeGenerator>marshalJsValueToInterface((V8Object) value,
                        TotpCodeGenerator.class);
                if (value != null) {
                    ((Releasable) value).release();
                }
                // Settles the future that was already returned to the caller.
                retPromise.complete(val);
            }

            @Override
            public void reject(Object value) {
                // A JS rejection value is converted into AuthenticationError, so callers see one
                // error type for this method.
                AuthenticationError val = MarshallingUtils.<AuthenticationError>marshalJsValueToInterface((V8Object) value,
                        AuthenticationError.class);
                if (value != null) {
                    ((Releasable) value).release();
                }
                retPromise.reject(val);
            }
        });

        // Returned at once, before the JS promise settles, so callers must wait on the future for
        // the result.
        return retPromise;
    }

    @Override
    public PromiseFuture<VaultBasedTotpProvisionOutput, AuthenticationError> promiseProvisionOutput(JSONObject totpData, PolicyAction policyAction, Map<String, Object> extraData, UIHandler uiHandler) {
        // Marshal arguments

        V8Value v8Value1 = MarshallingUtils.jsonToDictionary(totpData, this.runtime);
        // PolicyAction and UIHandler are passed as interface proxies, while extraData is converted
        // as a plain map.
        V8Value v8Value2 = MarshallingUtils.marshalInterfaceToJsValue(policyAction, this.runtime);
        V8Value v8Value3 = MarshallingUtils.canonicalMapObjectToJsonValue(extraData, this.runtime);
        V8Value v8Value4 = MarshallingUtils.marshalInterfaceToJsValue(uiHandler, this.runtime);

        // Push arguments on array

        V8Array array = (new V8Array(this.runtime)).push(v8Value1).push(v8Value2).push(v8Value3).push(v8Value4);

        // Execute

        Object result = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "promiseProvisionOutput", array);

        // Release

        array.release();
        // Released only after the call, for the same reason as in promiseCodeGenerator; all four
        // values are null-checked.
        if (v8Value1 != null) {
            v8Value1.release();
        }
        if (v8Value2 != null) {
            v8Value2.release();
        }
        if (v8Value3 != null) {
            v8Value3.release();
        }
        if (v8Value4 != null) {
            v8Value4.release();
        }

        // Hook promise

        final PromiseFuture<VaultBasedTotpProvisionOutput, AuthenticationError> retPromise = new PromiseFuture<VaultBasedTotpProvisionOutput, AuthenticationError>();
        // Same promise bridge as promiseCodeGenerator, but the fulfilled value is converted into a
        // VaultBasedTotpProvisionOutput.
        MarshallingUtils.hookPromiseListener((V8Object) result,
                new JsPromiseListener() {
            @Override
            public void accept(Object value) {
                VaultBasedTotpProvisionOutput val = MarshallingUtils.<VaultBasedTotpProvisionOutput>marshalJsValueToInterface((V8Object) value,
                        VaultBasedTotpProvisionOutput.class);
                if (value != null) {
                    ((Releasable) value).release();
                }
                // Completion follows the release, so the converted output must not depend on the
                // released handle.
                retPromise.complete(val);
            }

            @Override
            public void reject(Object value) {
                AuthenticationError val = MarshallingUtils.<AuthenticationError>marshalJsValueToInterface((V8Object) value,
                        AuthenticationError.class);
                if (value != null) {
                    ((Releasable) value).release();
                }
                // Rejection settles retPromise with the converted AuthenticationError.
                retPromise.reject(val);
            }
        });

        return retPromise;
    }
}
