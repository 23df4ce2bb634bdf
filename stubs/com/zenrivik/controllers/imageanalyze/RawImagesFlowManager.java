package com.zenrivik.controllers.imageanalyze;

import java.io.IOException;
import java.nio.file.Files;
import java.util.function.Consumer;

import scan.sdk.engine.ImageFrames;

/**
 * STAND-IN for the cheque camera (the device camera is not on this host): the capture
 * component's load mode, in which the session takes its images from a file instead of the
 * camera. The file is the one named by ImageFrames (the system property capture.camera.image);
 * load mode is on while an instance is set. loadNextImage hands the image to the preview
 * consumer, waitForStillImage to the still-picture consumer, as JPEG or PNG bytes.
 */
public class RawImagesFlowManager {
    public static RawImagesFlowManager _instance;

    public final Consumer<byte[]> previewConsumer;
    public final Consumer<byte[]> stillConsumer;

    public RawImagesFlowManager(Consumer<byte[]> previewConsumer, Consumer<byte[]> stillConsumer) {
        this.previewConsumer = previewConsumer;
        this.stillConsumer = stillConsumer;
    }

    public static boolean isLoadMode() {
        return _instance != null;
    }

    public byte[] readImage() {
        try {
            return Files.readAllBytes(ImageFrames.imageFile().toPath());
        } catch (IOException e) {
            throw new IllegalStateException("camera image not readable: " + ImageFrames.imageFile(), e);
        }
    }

    public void loadNextImage() {
        previewConsumer.accept(readImage());
    }

    public void waitForStillImage() {
        stillConsumer.accept(readImage());
    }
}
