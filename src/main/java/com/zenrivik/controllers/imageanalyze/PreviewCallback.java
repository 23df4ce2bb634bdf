package com.zenrivik.controllers.imageanalyze;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

import com.zenrivik.micr.MobiCHECKOCR;
import com.zenrivik.util.FileUtils;

import java.io.File;

/**
 * Takes one preview frame at a time (the session asks for each) and hands it to the capture
 * screen's handler for analysis. Also names the files the captured sides are stored in.
 */
public final class PreviewCallback implements Camera.PreviewCallback {
    /**
     * Message the capture screen's handler gets with a preview frame (obj: the NV21 bytes, arg1
     * and arg2: its size).
     */
    public static final int MESSAGE_PREVIEW_FRAME = 3;
    public static boolean processingVideo;
    public static String imageFolder;

    public final CameraConfigurationManager configManager;
    public CameraController activity;
    public MobiCHECKOCR ocrApplication;
    public Handler previewHandler;
    public int bufferSize;

    public PreviewCallback(CameraConfigurationManager configManager) {
        this.configManager = configManager;
    }

    public void setActivity(CameraController activity, MobiCHECKOCR ocrApplication, Handler previewHandler, int bufferSize) {
        this.activity = activity;
        this.ocrApplication = ocrApplication;
        this.previewHandler = previewHandler;
        this.bufferSize = bufferSize;
        if (activity != null) {
            imageFolder = FileUtils.getTestImagePath(activity);
        }
    }

    public void release() {
        activity = null;
        previewHandler = null;
        processingVideo = false;
    }

    /**
     * The file the front (or back) side of this session is stored in.
     */
    public static String getImagePath(boolean front) {
        return new File(imageFolder, front ? "front.jpg" : "back.jpg").getAbsolutePath();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Handler handler = previewHandler != null ? previewHandler : activity != null ? activity.getHandler() : null;
        if (handler == null || data == null || processingVideo) {
            return;
        }
        processingVideo = true;
        Message message = handler.obtainMessage(MESSAGE_PREVIEW_FRAME, data);
        message.arg1 = CameraConfigurationManager.videoResolutionWidth;
        message.arg2 = CameraConfigurationManager.videoResolutionHeight;
        message.sendToTarget();
    }
}
