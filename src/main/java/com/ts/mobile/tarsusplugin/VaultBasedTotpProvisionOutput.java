package com.ts.mobile.tarsusplugin;

import com.ts.mobile.tarsusplugin.impl.VaultBasedTotpProvisionOutputImpl;

/**
 * The output of a vault-based TOTP provision operation.
 *
 * Holds the secret to lock as well as the unprotected totp data.
 */
public abstract class VaultBasedTotpProvisionOutput {
    /**
     * JsToJavaProxyVaultBasedTotpProvisionOutput overrides both getters and never reads these
     * fields. Setting them on such an instance has no effect on what the getters return.
     */
    public String mSecretToLock;

    /**
     * The secret to lock.
     *
     * @return data locked into the vault.
     */
    public String getSecretToLock() {
        return mSecretToLock;
    }

    public TotpProvisionOutput mUnprotectedProvisionOutput;

    /**
     * The unprotected data, provided as is.
     */
    public TotpProvisionOutput getUnprotectedProvisionOutput() {
        return mUnprotectedProvisionOutput;
    }

    public void setSecretToLock(String secretToLock) {
        mSecretToLock = secretToLock;
    }

    public void setUnprotectedProvisionOutput(TotpProvisionOutput unprotectedProvisionOutput) {
        mUnprotectedProvisionOutput = unprotectedProvisionOutput;
    }

    public static String __tarsusInterfaceName = "VaultBasedTotpProvisionOutput";

    /**
     * Create an instance of the VaultBasedTotpProvisionOutput.
     */
    public static VaultBasedTotpProvisionOutput create(String secretToLock, TotpProvisionOutput unprotectedProvisionOutput) {
        // Arguments are passed on in the same order as the parameters: the secret first, then the
        // unprotected output.
        return VaultBasedTotpProvisionOutputImpl.createImpl(secretToLock, unprotectedProvisionOutput);
    }
}
