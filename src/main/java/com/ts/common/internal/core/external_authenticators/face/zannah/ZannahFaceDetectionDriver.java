/*
 * Turns camera samples into face-embedding tokens using one Zannah engine shared across the
 * process. The constructor starts a background thread that initializes the native library, waits
 * on it with a limit of 10000, and then either completes zannahPromiseFuture with a new engine or
 * rejects it with the error. enrollTokenForSample maps that future: once it resolves, each call
 * checks the engine out behind a one-permit semaphore, converts the sample to RGBA, runs face
 * processing, serializes the embedding floats to bytes, and checks the engine back in.
 * initInstance must run once before getInstance returns anything but null.
 */
package com.ts.common.internal.core.external_authenticators.face.zannah;

import android.content.Context;

import com.ts.common.internal.core.external_authenticators.face.FaceDetectionDriver;
import com.ts.common.internal.core.utils.ObservableFuture;
import com.ts.common.internal.core.utils.PromiseFuture;
import com.ts.common.internal.core.utils.PromiseMappingFuture;
import com.ts.common.internal.ui.utils.image.view.ImageSamplerView;
import com.ts.common.zannah.Zannah;
import com.ts.common.zannah.ZannahRgbaImage;
import com.ts.common.zannah.android.ZannahAndroid;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;

public class ZannahFaceDetectionDriver extends FaceDetectionDriver {
    public static ZannahFaceDetectionDriver instance;
    public PromiseFuture<Zannah> zannahPromiseFuture = new PromiseFuture<Zannah>();
    /**
     * Has a single permit, so only one thread uses the engine at a time; checkoutZannah takes the
     * permit and checkinZannah gives it back.
     */
    public Semaphore zannahSempahore = new Semaphore(1);

    public ZannahFaceDetectionDriver(final Context context) {
        super(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ZannahAndroid.initialize(context);
                    // Initialization or native-loading failures land in the catch below, which
                    // rejects the future so that waiters see an ExecutionException instead of
                    // blocking.
                    ZannahAndroid.waitInitialized(10000L);
                    zannahPromiseFuture.complete(new Zannah(Zannah.AlgorithmType.algorithmTypeMike));
                } catch (InterruptedException|IOException|UnsatisfiedLinkError|ExceptionInInitializerError e) {
                    zannahPromiseFuture.reject(e);
                }
            }
        }).start();
    }

    public static ZannahFaceDetectionDriver getInstance() {
        return instance;
    }

    private PromiseFuture<Zannah> getZannah() {
        return zannahPromiseFuture;
    }

    public static void initInstance(Context context) {
        // A second call throws, so the singleton and its background initialization are created
        // only once.
        if(instance != null) {
            throw new RuntimeException("Double initialization of Cognitec driver");
        }
        instance = new ZannahFaceDetectionDriver(context);
    }

    @Override
    public ObservableFuture<byte[]> enrollTokenForSample(final ImageSamplerView.Sample sample) {
        return new PromiseMappingFuture<Zannah, byte[]>(zannahPromiseFuture, new PromiseMappingFuture.Mapping<Zannah, byte[]>() {
            @Override
            public byte[] map(Zannah zannahInstance) {
                try {
                    Zannah zannah = checkoutZannah();
                    try {
                        ZannahRgbaImage image = createZannahImageFromSample(sample);
                        zannah.processFaceImage(image, -1L, 0L, 0L, 0L);
                        boolean result = zannah.getLastImageProcessingResult();
                        // A failed processing pass stops here, before any embedding is read, and
                        // the finally block below still returns the permit.
                        if (!result) {
                            throw new RuntimeException("Failed processing image.");
                        }
                        float[] faceEmbedding = zannah.getEmbeddingForFace();
                        zannah.getLandmarkInformation();
                        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
                        DataOutputStream doo = new DataOutputStream(bStream);
                        // DataOutputStream writes each float as four big-endian bytes, so an
                        // embedding of n floats gives a token of 4n bytes, e.g. 128 floats give
                        // 512 bytes.
                        for (float f : faceEmbedding) {
                            doo.writeFloat(f);
                        }
                        doo.flush();
                        return bStream.toByteArray();
                    } finally {
                        // Runs on success and on failure alike, so a permit taken by
                        // checkoutZannah is released.
                        checkinZannah(zannah);
                    }
                } catch (Throwable throwable) {
                    // Rethrows the original throwable unchanged, including the checked
                    // IOException, because map cannot declare checked exceptions.
                    throw sneakyThrow(throwable);
                }
            }

            // Rethrows checked exceptions without declaring them
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
                throw (T) throwable;
            }
        });
    }

    @Override
    public Future<Double> verifyTokenWithSample(byte[] token, ImageSamplerView.Sample sample) {
        throw new UnsupportedOperationException();
    }

    public void checkinZannah(Zannah zannah) {
        zannahSempahore.release();
    }

    public Zannah checkoutZannah() {
        Zannah zannah = null;
        try {
            // Blocks until background initialization finishes; a rejected future arrives here as
            // an ExecutionException and is wrapped in a RuntimeException.
            zannah = zannahPromiseFuture.get();
            zannahSempahore.acquire();
        } catch (ExecutionException|InterruptedException e) {
            throw new RuntimeException(e);
        }
        return zannah;
    }

    public ZannahRgbaImage createZannahImageFromSample(ImageSamplerView.Sample sample) {
        // Height and width are passed in the opposite order from the converter call, matching the
        // 270-degree rotation, and the last argument is height times 4 bytes per RGBA pixel, e.g.
        // 480 * 4 = 1920 for a 640x480 sample.
        return new ZannahRgbaImage(
                Zannah.convertYuvToRotated270Rgba(sample.getBuffer(), sample.getWidth(), sample.getHeight()),
                0L,
                sample.getHeight(),
                sample.getWidth(),
                sample.getHeight() * 4);
    }
}
