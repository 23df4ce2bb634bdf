package com.ts.mobile.tarsusplugin.impl;

import com.ts.mobile.tarsusplugin.TotpProvisionOutput;
import com.ts.mobile.tarsusplugin.VaultBasedTotpProvisionOutput;

/**
 * Implements {@link VaultBasedTotpProvisionOutput}.
 */
public class VaultBasedTotpProvisionOutputImpl extends VaultBasedTotpProvisionOutput {

    public static VaultBasedTotpProvisionOutput createImpl(String secretToLock, TotpProvisionOutput unprotectedProvisionOutput) {
        VaultBasedTotpProvisionOutput output = new VaultBasedTotpProvisionOutputImpl();
        output.setSecretToLock(secretToLock);
        output.setUnprotectedProvisionOutput(unprotectedProvisionOutput);
        return output;
    }
}
