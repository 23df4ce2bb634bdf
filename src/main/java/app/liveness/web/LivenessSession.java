/*
 * Empty marker interface; FrameProcessorThread casts a session of this type to
 * LivenessWebProcessor.
 */
package app.liveness.web;

public interface LivenessSession {
}
