/*
 * Empty interface that declares no methods.
 */
package app.scan.hybrid.basescanner;

public interface ScanCallback {
}
