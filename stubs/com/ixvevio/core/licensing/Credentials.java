// Stand-in for the chart library's Credentials, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. The library's license check:
// the app hands it a runtime key and the axes and render surfaces ask whether the license is
// valid. The key format belongs to the library's maker and is not known here, so this stand-in
// takes no key as valid: the check stays in force and nothing passes it.
package com.ixvevio.core.licensing;

public abstract class Credentials implements ILicenseProvider {
    private static volatile String runtimeLicenseKey;

    public static void setRuntimeLicenseKey(String licenseKey) {
        runtimeLicenseKey = licenseKey;
    }

    /** Whether the runtime license key was verified; no key can be verified by this stand-in. */
    protected final boolean isLicenseValid() {
        return false;
    }
}
