/*
 * Base for a camera scanning session that receives preview frames through Camera.PreviewCallback;
 * subclasses supply onPreviewFrame. attachPreview builds a FrameRotator bound to this manager and
 * places it behind the other children of a FrameLayout host. Static helpers check whether the
 * device can scan and rotate NV21 frames. markScanStart and isScanTimedOut share lastScanTime, so
 * a session must call markScanStart first: while lastScanTime is still 0, the elapsed time is the
 * whole time since the epoch and the timeout check reports true at once.
 */
package nornemex.ocr.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import sydedor.core.common.SNByteArray;

import app.connection.SocketListener;
import ocrcore.common.logging.AppLogger;
import core.engine.session.FrameRotator;

public abstract class SNAbstractSessionManager implements Camera.PreviewCallback {
    public static final String TAG = SNAbstractSessionManager.class.getName();
    @Keep
    public static final int SN_RESULT_SESSION_TIMEOUT = -2002;
    @Keep
    public static final int SN_RESULT_SCAN_ABORTED = -3003;
    @Keep
    public static final int SN_RESULT_SCAN_SUCCEEDED = -1001;
    @Keep
    public static final int SN_RESULT_SCAN_COMPLETED = -4004;

    @Keep
    public static final String SN_KEY_TIMEOUT = "SN_KEY_TIMEOUT";
    @Keep
    public static final String SCAN_RESULT_ABORT_REASON = "SCAN_RESULT_ABORT_REASON";

    public WeakReference<Activity> activityRef;
    public FrameRotator cameraPreview;
    public Camera.Size previewSize;
    public View hostView;
    public ExecutorService executor;
    public SocketListener socketListener;
    public Set<String> unsupportedDevices = new HashSet<>();
    public int previewWidth = 720;
    public int previewHeight = 1280;

    public boolean isPaused;
    /**
     * Static, so it counts markScanStart calls across every instance in the process.
     */
    public static int sessionCount;
    public long startTime = 0;

    public boolean autoFocus = true;
    public boolean isTorchOn = false;
    public boolean isDebugEnabled = false;
    public String flashMode = Camera.Parameters.FLASH_MODE_AUTO;
    public boolean isRunning;

    /**
     * Seconds without a fresh markScanStart after which isScanTimedOut reports true.
     */
    public double timeoutSeconds = 3.0;
    public long lastScanTime;
    public boolean isFinished;

    public SNByteArray frameBuffer;

    public SNAbstractSessionManager() {
        // Parse the SDK expiration date
        SimpleDateFormat sdf = new SimpleDateFormat(SNConstants.SDK_EXPIRATION_DATE_FORMAT);
        Date expirationDate = null;
        try {
            expirationDate = sdf.parse(SNConstants.SDK_EXPIRATION_DATE);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        frameBuffer = new SNByteArray();

        // These model names are exempt from the timeout in isScanTimedOut. They are compared
        // against the upper-cased device model, so entries must be written in upper case.
        unsupportedDevices.add("SM-G900F");
        unsupportedDevices.add("SM-G900I");
        unsupportedDevices.add("SM-G900M");
        unsupportedDevices.add("SM-G900T");
        unsupportedDevices.add("SM-G900W8");
        unsupportedDevices.add("SM-G900K");
        unsupportedDevices.add("SM-G900L");
        unsupportedDevices.add("SM-G900S");
    }

    public void attachPreview(View view) throws Exception {
        AppLogger.instance.debug(TAG, SNUtils.getCallerMethodName(), "");
        this.hostView = view;

        // Any failure while building or preparing the preview is rethrown wrapped in a plain
        // Exception, with hostView already set but nothing added to it.
        try {
            cameraPreview = new FrameRotator(this);
            cameraPreview.prepare();
            previewSize = cameraPreview.previewSize;
        } catch (Exception e) {
            throw new Exception(e);
        }

        cameraPreview.parentView = hostView;
        // Only a FrameLayout host is accepted. Index 0 makes the preview the first child drawn, so
        // overlays already in the layout stay on top of it.
        if (hostView instanceof FrameLayout) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            cameraPreview.setLayoutParams(params);
            ((FrameLayout) hostView).addView(cameraPreview, 0);
        } else {
            throw new Exception("View type not Supported");
        }
        hostView.setBackgroundColor(Color.BLACK);
    }

    @Keep
    public void saveTextFile(String text, String fileName) {
    }

    /**
     * Rotates an NV21 frame clockwise by 90, 180 or 270 degrees into a new array of the same
     * length. A rotation of 0 returns the input array itself, and any other angle throws. The
     * input must hold width*height luma bytes followed by one interleaved chroma byte pair per 2x2
     * block.
     */
    public static byte[] rotateNv21(final byte[] yuv, final int width, final int height, final int rotation) {
        if (rotation == 0) {
            return yuv;
        }
        if (rotation % 90 != 0 || rotation < 0 || rotation > 270) {
            throw new IllegalArgumentException("0 <= rotation < 360, rotation % 90 == 0");
        }

        final byte[] output = new byte[yuv.length];
        final int frameSize = width * height;
        // swap exchanges the axes for 90 and 270, xFlip mirrors columns for 90 and 180, and yFlip
        // mirrors rows for 180 and 270. At 90 with a 4x2 frame, pixel (0,0) gets wOut 2 and lands
        // at column 1, row 0, the top-right.
        final boolean swap = rotation % 180 != 0;
        final boolean xFlip = rotation % 270 != 0;
        final boolean yFlip = rotation >= 180;

        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                final int yIn = j * width + i;
                final int uIn = frameSize + (j >> 1) * width + (i & ~1);
                final int vIn = uIn + 1;

                final int wOut = swap ? height : width;
                final int hOut = swap ? width : height;
                final int iSwapped = swap ? j : i;
                final int jSwapped = swap ? i : j;
                final int iOut = xFlip ? wOut - iSwapped - 1 : iSwapped;
                final int jOut = yFlip ? hOut - jSwapped - 1 : jSwapped;

                final int yOut = jOut * wOut + iOut;
                // Each chroma pair is written once for every pixel of its 2x2 block, always with
                // the same two bytes, so the repeats write identical values.
                final int uOut = frameSize + (jOut >> 1) * wOut + (iOut & ~1);
                final int vOut = uOut + 1;

                output[yOut] = (byte) (0xff & yuv[yIn]);
                output[uOut] = (byte) (0xff & yuv[uIn]);
                output[vOut] = (byte) (0xff & yuv[vIn]);
            }
        }
        return output;
    }

    @Keep
    public void saveDebug(byte[] dataBuff, int width, int height, String name) {
    }

    @Keep
    public static boolean canScan(Activity context) {
        PackageManager manager = context.getPackageManager();
        boolean hasCamera = manager.hasSystemFeature(PackageManager.FEATURE_CAMERA);

        boolean isCameraOpened = false;
        Camera camera = null;
        try {
            camera = Camera.open();
            if (camera != null) {
                camera.release();
                isCameraOpened = true;
            }
        } catch (Exception ignored) {
        }

        boolean hasOpenGl2 = false;
        try {
            Object object = context.getSystemService(Context.ACTIVITY_SERVICE);
            if (object != null) {
                ActivityManager activityManager = (ActivityManager) object;
                ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
                hasOpenGl2 = (configurationInfo.reqGlEsVersion >= 0x20000);
            }
        } catch (Exception exception) {
        }

        return isCameraOpened & hasOpenGl2;
    }

    @Keep
    public static boolean canScanIn200DPI(Activity context) {
        boolean canScan;

        Camera.Parameters parameters;
        Camera camera = null;

        try {
            camera = Camera.open();
            parameters = camera.getParameters();
            Camera.Size size = FrameRotator.getOptimalPreviewSize(parameters, 1280, 720);

            camera.release();
            camera = null;

            int widthLessThanTarget = size.width - 1280;
            int height = size.height - 720;

            boolean widthOk = (widthLessThanTarget > 0) || (Math.abs(widthLessThanTarget) <= 320);
            boolean heightOk = (height > 0) || (Math.abs(height) <= 240);
            canScan = widthOk && heightOk;


        } catch (Exception exception) {
            exception.printStackTrace();
            canScan = false;
        }
        return canScan;
    }

    /**
     * Counts the session and stamps both startTime and lastScanTime with the current time; call it
     * before polling isScanTimedOut.
     */
    public void markScanStart() {
        sessionCount ++;
        startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        long seconds = elapsedTime / 1000;
        lastScanTime = System.currentTimeMillis();
    }

    public boolean isScanTimedOut() {
        // Listed models never time out, and upper-casing the model lets mixed-case reports still
        // match.
        String currentDevice = SNUtils.getDeviceModel().toUpperCase();
        if (unsupportedDevices.contains(currentDevice)) {
            // The scanner will wait indefinitely in case of this device.
            return false;
        }

        // The comparison is strictly greater: with the default 3.0, 3000ms since lastScanTime is
        // not yet a timeout, while 3500ms is.
        long diffInMillis = System.currentTimeMillis() - lastScanTime;
        float seconds = (float)diffInMillis / 1000.0f; return seconds > timeoutSeconds;
    }
}
