package com.ts.mobile.tarsusmarshal.tarsusplugin;

import com.eclipsesource.v8.Releasable;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;
import com.ts.mobile.tarsusplugin.TotpProvisionOutput;
import com.ts.mobile.tarsusplugin.VaultBasedTotpProvisionOutput;

/**
 * Class to marshal JavaScript to an instance of {@link VaultBasedTotpProvisionOutput}<br><br>
 *
 * For documentation see {@link VaultBasedTotpProvisionOutput}.
 */
public class JsToJavaProxyVaultBasedTotpProvisionOutput extends VaultBasedTotpProvisionOutput implements JsMarshallingProxy {

    public V8Object underlyingObject;
    public V8 runtime;

    /**
     * Constructor to a new instance of this class.
     *
     * @param underlyingObject The underlying JavaScript object.
     */
    public JsToJavaProxyVaultBasedTotpProvisionOutput(V8Object underlyingObject) {
        // Twin handle, so this proxy stays valid after the caller releases its own V8Object.
        this.underlyingObject = underlyingObject.twin();
        this.runtime = this.underlyingObject.getRuntime();
    }

    /**
     * Overrides the field-backed getter of the base class. The value is read from the JS object on
     * every call, and mSecretToLock is never consulted.
     */
    @Override
    public String getSecretToLock() {
        // Push arguments on array

        V8Array array = (new V8Array(this.runtime));

        // Execute

        Object result = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "getSecretToLock", array);

        // Release

        array.release();

        // Marshal return type

        String returnObject = MarshallingUtils.isJsNull(result) == true ? null : ((String)result);

        return returnObject;
    }

    @Override
    public V8Object getUnderlyingJsObject() {
        return this.underlyingObject;
    }

    /**
     * Same as getSecretToLock: mUnprotectedProvisionOutput of the base class is never read here.
     */
    @Override
    public TotpProvisionOutput getUnprotectedProvisionOutput() {
        // Push arguments on array

        V8Array array = (new V8Array(this.runtime));

        // Execute

        Object result = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "getUnprotectedProvisionOutput", array);

        // Release

        array.release();

        // Marshal return type

        TotpProvisionOutput returnObject = MarshallingUtils.<TotpProvisionOutput>marshalJsValueToInterface((V8Object) result,
                TotpProvisionOutput.class);
        // Released after marshalling has read it; the null check skips release when the JS call
        // returned nothing.
        if (result != null) {
            ((Releasable) result).release();
        }

        return returnObject;
    }
}
