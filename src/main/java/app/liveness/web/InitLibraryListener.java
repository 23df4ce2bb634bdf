/*
 * Reacts to the library-ready event by logging it, emitting dev_mode first when the owner is in
 * dev mode, then always emitting doReset, and only after both emits setting the owner's finished
 * flag.
 */
package app.liveness.web;

import io.socket.emitter.Emitter;

public class InitLibraryListener implements Emitter.Listener {
    public final LivenessWebProcessor owner;

    public InitLibraryListener(LivenessWebProcessor owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object... objects) {
        LivenessWebProcessor.logEvent(owner, objects, LivenessEvent.ON_INIT_LIBRARY);
        if (LivenessWebProcessor.isDevMode(owner)) {
            LivenessWebProcessor.getSocket(owner).connection.emit("dev_mode", new Object[0]);
        }
        LivenessWebProcessor.getSocket(owner).connection.emit("doReset", new Object[0]);
        owner.finished = true;
    }
}
