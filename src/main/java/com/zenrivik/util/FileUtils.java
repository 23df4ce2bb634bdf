package com.zenrivik.util;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

import org.opencv.core.Mat;
import org.opencv.core.MatOfByte;
import org.opencv.core.MatOfInt;
import org.opencv.imgcodecs.Imgcodecs;

/**
 * Files and device facts of the capture component: the captured images in the app's cache, the
 * debug log, and the device models that need special handling.
 */
public final class FileUtils {
    public static final String TAG = Logger.makeLogTag("FileUtils");

    private FileUtils() {
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static boolean isSamsungS5() {
        return Build.MODEL != null && Build.MODEL.startsWith("SM-G900");
    }

    public static boolean isSonyDevice() {
        return "Sony".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * The folder of this session's images.
     */
    public static String getTestImagePath(Context context) {
        File folder = new File(context.getCacheDir(), "capture");
        folder.mkdirs();
        return folder.getAbsolutePath();
    }

    /**
     * The Mat as JPEG bytes; quality is 0 to 1.
     */
    public static byte[] convertJpgMatToByte(Mat mat, float quality) {
        MatOfByte buffer = new MatOfByte();
        Imgcodecs.imencode(".jpg", mat, buffer, new MatOfInt(Imgcodecs.IMWRITE_JPEG_QUALITY, Math.round(quality * 100)));
        return buffer.toArray();
    }

    /**
     * Writes the image to the session folder and returns its path; null when it cannot be
     * written.
     */
    public static String storeByteArrayImageInTempFolder(Context context, byte[] image, String name, boolean debug) {
        File file = new File(getTestImagePath(context), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(image);
        } catch (IOException e) {
            Logger.e(TAG, "image not stored", e);
            return null;
        }
        if (debug) {
            Logger.d(TAG, "stored " + file);
        }
        return file.getAbsolutePath();
    }

    /**
     * Appends a line to the debug log of the session folder.
     */
    public static void addToLogFile(String title, String message, Context context) {
        try (FileWriter writer = new FileWriter(new File(getTestImagePath(context), "log.txt"), true)) {
            writer.write((title != null ? title : "") + message + "\n");
        } catch (IOException e) {
            Logger.e(TAG, "log not written", e);
        }
    }
}
