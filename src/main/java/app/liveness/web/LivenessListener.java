/*
 * Empty marker interface that declares no methods to implement.
 */
package app.liveness.web;

public interface LivenessListener {
}
