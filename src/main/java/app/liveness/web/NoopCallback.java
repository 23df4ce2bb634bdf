/*
 * Acknowledgement that ignores its arguments; the session passed to it is not kept.
 */
package app.liveness.web;

import io.socket.client.Ack;

public class NoopCallback implements Ack {
    public NoopCallback(LivenessWebProcessor session) {
        super();
    }

    @Override
    public void call(Object... args) {
    }
}
