package com.ts.mobile.tarsusmarshal.tarsusplugin;

import com.eclipsesource.v8.Releasable;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;
import com.ts.mobile.tarsusplugin.TotpVaultBasedExtensionPoint;
import com.ts.mobile.tarsusplugin.VaultBasedTotpDriver;

/**
 * Class to marshal JavaScript to an instance of {@link TotpVaultBasedExtensionPoint}<br><br>
 *
 * For documentation see {@link TotpVaultBasedExtensionPoint}.
 */
public class JsToJavaProxyTotpVaultBasedExtensionPoint implements TotpVaultBasedExtensionPoint, JsMarshallingProxy {

    public V8Object underlyingObject;
    public V8 runtime;

    /**
     * Constructor to a new instance of this class.
     *
     * @param underlyingObject The underlying JavaScript object.
     */
    public JsToJavaProxyTotpVaultBasedExtensionPoint(V8Object underlyingObject) {
        // twin() gives this proxy its own handle to the same JS object. The caller can release the
        // V8Object it passed in without breaking this proxy, but the twin must be released on its
        // own.
        this.underlyingObject = underlyingObject.twin();
        // Taken from the twin, so every argument array below is built in the same V8 runtime as
        // the object it is passed to.
        this.runtime = this.underlyingObject.getRuntime();
    }

    @Override
    public VaultBasedTotpDriver create(String clientId, String vaultGroup) {
        // Push arguments on array

        V8Array array = (new V8Array(this.runtime)).push(clientId).push(vaultGroup);

        // Execute

        Object result = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "create", array);

        // Release

        array.release();

        // Marshal return type

        VaultBasedTotpDriver returnObject = MarshallingUtils.<VaultBasedTotpDriver>marshalJsValueToInterface((V8Object) result,
                VaultBasedTotpDriver.class);
        // Released only after marshalling has read it; the null check skips release when the JS
        // call returned nothing.
        if (result != null) {
            ((Releasable) result).release();
        }

        return returnObject;
    }

    @Override
    public String getTotpTypeName() {
        // Push arguments on array

        V8Array array = (new V8Array(this.runtime));

        // Execute

        Object result = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "getTotpTypeName", array);

        // Release

        array.release();

        // Marshal return type

        String returnObject = MarshallingUtils.isJsNull(result) == true ? null : ((String)result);

        return returnObject;
    }

    @Override
    public V8Object getUnderlyingJsObject() {
        // Returns the held twin itself, not a new handle. Releasing it would break every later
        // call made through this proxy.
        return this.underlyingObject;
    }
}
