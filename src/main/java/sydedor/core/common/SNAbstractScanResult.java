/*
 * Marker interface with no members, kept from shrinking by @Keep.
 */
package sydedor.core.common;

import androidx.annotation.Keep;

@Keep
public interface SNAbstractScanResult {

}
