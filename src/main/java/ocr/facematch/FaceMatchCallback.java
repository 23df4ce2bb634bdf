/*
 * Marker interface with no methods, which FaceMatchTask takes as the receiver of its result.
 */
package ocr.facematch;

public interface    FaceMatchCallback {
}
