/*
 * Background thread that sends one camera frame to the liveness server over the socket of the
 * manager's session. It encodes the manager's shared buffer as JPEG. It then emits a frame request
 * with that data and a frame record holding the timestamp, frame index and bytes. Nothing is sent
 * while the processor's finished flag is false, when two or more frames are pending, or while the
 * ready flag is set. The manager's processing flag is cleared at the end on every path.
 */
package app.liveness.web;

import org.json.JSONException;
import org.json.JSONObject;

import livenesssdk.core.common.Logger;

import sydedor.core.common.SNByteArray;
import sydedor.core.common.SNUtils;
import sydedor.core.liveness.SNLivenessManager;

public class FrameProcessorThread extends Thread {
    public final SNLivenessManager manager;
    public final long frameTimestamp;

    public FrameProcessorThread(SNLivenessManager manager, long frameTimestamp) {
        super();
        this.manager = manager;
        this.frameTimestamp = frameTimestamp;
    }

    @Override
    public void run() {
        if(SNLivenessManager.getSession(this.manager) != null) {
            LivenessSession session = SNLivenessManager.getSession(this.manager);
            SNByteArray buffer = this.manager.buffer;
            long timestamp = this.frameTimestamp;
            // Called before any of the skip checks below, so it runs for skipped frames too.
            int index = SNLivenessManager.incrementFrameCount(this.manager);
            LivenessWebProcessor processor = (LivenessWebProcessor) session;
            if(!processor.finished) {
                Logger.INSTANCE.log(LivenessWebProcessor.TAG, SNUtils.getCallerMethodName(), "Lib not yet initialized");
            }
            else {
                int pending = processor.pendingFrames;
                // at most two frames may be awaiting acknowledgement
                if(pending <= 1) {
                    if(!processor.ready) {
                        // Raised before the request is emitted; the request's acknowledgement goes
                        // to FrameRequestCallback. Example: a pending count of 1 becomes 2, and
                        // later threads skip sending while it stays at 2.
                        processor.pendingFrames = pending + 1;
                        byte[] frame = SNUtils.toJpegBytes(buffer);
                        // A trailing Ack argument becomes the socket acknowledgement callback,
                        // because sendMessage spreads its arguments into emit.
                        processor.socket.sendMessage(LivenessEvent.FRAME_REQUEST, frame, new FrameRequestCallback(processor));
                        JSONObject record = new JSONObject();
                        try {
                            record.put("timestamp", timestamp);
                            record.put("index", index);
                            record.put("frame", frame);
                        }
                        catch(JSONException e) {
                            // A failed put is only logged, and the record is still emitted with
                            // whatever fields were set.
                            e.printStackTrace();
                            Logger.INSTANCE.log(LivenessWebProcessor.TAG, SNUtils.getCallerMethodName(), "processFrame: error putting params in json " + e.toString());
                        }
                        processor.socket.sendMessage(LivenessEvent.FRAME_RECORD, record, new NoopCallback(processor));
                    }
                    else {
                        Logger.INSTANCE.log(LivenessWebProcessor.TAG, SNUtils.getCallerMethodName(), "Frame not sent due to passive check");
                    }
                }
            }
        }

        // Reached on every path, whether or not a frame was sent and even when the manager has no
        // session.
        SNLivenessManager.setProcessing(this.manager, false);
    }
}
