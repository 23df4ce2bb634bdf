/*
 * Marker interface with no methods. LivenessResultHandler holds an instance weakly and casts it to
 * LivenessScreenHolder on each use.
 */
package app.liveness.handler;

public interface LivenessListener {
}
