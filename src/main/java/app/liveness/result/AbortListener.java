/*
 * Declares no methods, so it only marks types such as AbortDispatcher as abort listeners.
 */
package app.liveness.result;

public interface AbortListener {
}
