/*
 * Worker run on the manager's single-thread executor that sends the current frame buffer to the
 * server. It reads the manager's socket client and frameBuffer, and emits a frame request only
 * while no earlier request is counted as outstanding. On every path it finishes by clearing the
 * manager's isRunning flag, which lets onPreviewFrame dispatch the next frame.
 */
package app.annotation;

import java.util.HashMap;

import app.connection.AckTimer;
import app.connection.ClientEvent;
import app.connection.FrameAckListener;
import app.connection.SocketClient;
import app.connection.SocketListener;
import ocrcore.common.logging.AppLogger;

import sydedor.core.common.SNByteArray;
import nornemex.ocr.common.SNUtils;

public class FrameProcessingThread extends Thread {
    public final HybridOcrSessionManager manager;

    public FrameProcessingThread(HybridOcrSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        AppLogger.instance.debug(HybridOcrSessionManager.TAG2, SNUtils.getCallerMethodName(), "entering process frame");

        SocketListener webSession = HybridOcrSessionManager.getWebSession(manager);
        // frameBuffer is the manager's field, so this is whatever onPreviewFrame last copied into
        // it before dispatching this worker.
        SNByteArray frame = manager.frameBuffer;
        SocketClient socketClient = (SocketClient) webSession;

        // only one frame is sent to the server at a time
        if (!socketClient.authorized) {
            AppLogger.instance.debug(SocketClient.TAG, SNUtils.getCallerMethodName(), "Rejecting because server is not connected");
            new HashMap<>();
        } else if (socketClient.messageIds.get() > 0) {
            AppLogger.instance.debug(SocketClient.TAG, SNUtils.getCallerMethodName(), "messageIds.get() > 0");
            new HashMap<>();
        } else {
            // The counter is raised before the frame is encoded and emitted, so a later run that
            // checks it finds it above zero and sends nothing.
            socketClient.messageIds.incrementAndGet();
            byte[] encoded = SNUtils.yuvToJpeg(frame, socketClient.timeoutSeconds);
            socketClient.socket.emitEvent(ClientEvent.FRAME_REQUEST, encoded, new AckTimer(new FrameAckListener(socketClient)));
            new HashMap<>();
        }
        // Without this, onPreviewFrame would keep skipping every later frame, because its guard on
        // isRunning would stay closed.
        HybridOcrSessionManager.setProcessing(manager, false);
    }
}
