package com.ts.mobile.tarsusplugin;

/**
 * The code generator a vault-based TOTP driver hands to the policy script.
 */
public interface TotpCodeGenerator {
    String __tarsusInterfaceName = "TotpCodeGenerator";
}
