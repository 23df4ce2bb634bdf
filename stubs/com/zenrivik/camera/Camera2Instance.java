package com.zenrivik.camera;

import java.io.IOException;
import java.nio.file.Files;
import java.util.function.Consumer;

import scan.sdk.engine.ImageFrames;

/**
 * STAND-IN for the cheque component's Camera2 session (the device camera is not on this host):
 * takePicture hands the image named by ImageFrames (the system property capture.camera.image),
 * as its file bytes, to the picture consumer while the session is open.
 */
public class Camera2Instance {
    public final Consumer<byte[]> pictureConsumer;
    public boolean open;

    public Camera2Instance(Consumer<byte[]> pictureConsumer) {
        this.pictureConsumer = pictureConsumer;
    }

    public void startCamera() {
        open = true;
    }

    public void takePicture() {
        if (!open) {
            return;
        }
        try {
            pictureConsumer.accept(Files.readAllBytes(ImageFrames.imageFile().toPath()));
        } catch (IOException e) {
            throw new IllegalStateException("camera image not readable: " + ImageFrames.imageFile(), e);
        }
    }

    public void closeSession() {
        open = false;
    }
}
