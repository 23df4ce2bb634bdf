// Stand-in for the chart library's ILicenseProvider, which is not served: written from its callers
// (the library's own files and the app), with only the members they use.
package com.ixvevio.core.licensing;

public interface ILicenseProvider {
    /** Stores the result of the license check on the subject (an axis or a render surface). */
    void validate(Object subject);
}
