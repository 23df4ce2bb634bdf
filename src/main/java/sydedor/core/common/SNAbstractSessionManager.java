/*
 * Base for camera scan sessions: it holds the shared session state (activity reference, preview
 * view, preview size, executor, frame buffer and status flags) and the helpers around it, and
 * leaves Camera.PreviewCallback's frame handling to subclasses. attachPreview has to run before
 * frames can arrive, because it builds the CameraPreviewView from this manager and copies the
 * chosen preview size back. The static helpers stand alone: rotateYuv turns a raw frame by a
 * multiple of 90 degrees, and canScan and canScanIn200DPI probe the device camera before a session
 * starts.
 */
package sydedor.core.common;

import android.app.Activity;
import android.app.ActivityManager;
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
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import scan.sdk.engine.CameraPreviewView;

public abstract class SNAbstractSessionManager implements Camera.PreviewCallback
{
    @Keep
    public final static int SN_RESULT_SCAN_SUCCEEDED = -1001;
    @Keep
    public final static int SN_RESULT_SESSION_TIMEOUT = -2002;
    @Keep
    public final static int SN_RESULT_SCAN_ABORTED = -3003;


    /**
     * Static, so every session manager in the process shares one count; each startScanTimer call
     * adds one.
     */
    public static int frameCount = 0;

    public WeakReference<Activity> activityRef;
    public CameraPreviewView preview;
    public Camera.Size previewSize;
    public ExecutorService executor;

    /**
     * Requested preview size, 1280 wide by 720 high by default.
     */
    public int targetHeight = 720;
    public int targetWidth = 1280;

    public long startTime = 0;
    public View previewContainer;

    public boolean aborted = false;
    public boolean timedOut = false;
    public boolean cameraReady;
    public boolean scanning;

    /**
     * The constructor fills this with a fixed set of eight device model strings; as a HashSet it
     * matches only exact strings.
     */
    public final Set<String> deviceModels = new HashSet<String>();

    public SNByteArray buffer;
    public boolean scanRunning;

    public String mode;
    @Keep
    public final static String SCAN_RESULT_ABORT_REASON = "SCAN_RESULT_ABORT_REASON";
    @Keep
    public final static String SN_KEY_TIMEOUT = "SN_KEY_TIMEOUT";

    static
    {
        SNAbstractSessionManager.class.getName();
    }

    public SNAbstractSessionManager()
    {
        final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            sdf.parse("01/01/2999");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Each new session starts in auto mode with a 15 second timeout and an empty frame buffer,
        // before any preview is attached.
        mode = "auto";
        setTimeoutInSeconds(15.0d);
        buffer = new SNByteArray();

        deviceModels.add("SM-G900F");
        deviceModels.add("SM-G900I");
        deviceModels.add("SM-G900M");
        deviceModels.add("SM-G900T");
        deviceModels.add("SM-G900W8");

        deviceModels.add("SM-G900K");
        deviceModels.add("SM-G900L");
        deviceModels.add("SM-G900S");
    }

    public void attachPreview(View view) throws Exception {

        // The container and the preview are assigned before the FrameLayout check, so a rejected
        // view still leaves previewContainer and preview set when the exception is thrown.
        previewContainer = view;
        try {
            preview = new CameraPreviewView(this);
        }  catch (Exception e) {
            // Any failure while building the preview is rethrown as a plain Exception, with the
            // original as its cause.
            throw new Exception(e);
        }

        preview.previewContainer = previewContainer;
        // Copies the size the preview chose, so frame handling can read it from this manager.
        previewSize = preview.previewSize;

        // Only a FrameLayout container is supported. The preview fills it, centred, and goes in at
        // index 0 so existing children draw on top of it.
        if(view instanceof FrameLayout) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            preview.setLayoutParams(params);

            ((FrameLayout)previewContainer).addView(preview,0);
            //Black background
            previewContainer.setBackgroundColor(Color.BLACK);

        }
        else
        {
            throw new Exception("View type not Supported");
        }
    }


    /**
     * Counts the start in the shared frameCount and stamps startTime in milliseconds since the
     * epoch.
     */
    public void startScanTimer() {
        frameCount++;
        startTime = System.currentTimeMillis();

        long delta = (System.currentTimeMillis() - startTime)/1000;
        long sec = System.currentTimeMillis();
    }

    @Keep
    public void saveDebug(byte[] pixelData, int width, int height, String fileName) {

    }

    @Keep
    public void saveTextFile(String fileName, String text) {

    }

    @Keep
    public void setTimeoutInSeconds(double timeoutInSeconds) {

    }

    /**
     * Rotates a frame laid out as a full-size luma plane, followed at frameSize by a half-size
     * plane of interleaved chroma pairs, where each 2x2 pixel block shares one pair. Rotation 0
     * returns the input array itself; 90, 180 or 270 build a new array of the same length; any
     * other value throws.
     */
    public static byte[] rotateYuv(byte[] yuv, int width, int height, int rotation)
    {
        if (rotation == 0) return yuv;
        if (rotation % 90 != 0 || rotation < 0 || rotation > 270) {
            throw new IllegalArgumentException("0 <= rotation < 360, rotation % 90 == 0");
        }

        final byte[]  output    = new byte[yuv.length];
        final int     frameSize = width * height;
        // The flags encode the rotation: 90 swaps axes and mirrors x, 180 mirrors both, 270 swaps
        // axes and mirrors y. For 90 on a 4x2 frame, pixel (i=0, j=0) gets wOut=2, iOut=2-0-1=1,
        // jOut=0, so it lands at luma index 1.
        final boolean swap      = rotation % 180 != 0;
        final boolean xflip     = rotation % 270 != 0;
        final boolean yflip     = rotation >= 180;

        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                final int yIn = j * width + i;
                // Halving j and clearing the low bit of i makes all four pixels of a 2x2 block
                // read the same chroma pair; each output pair is likewise written once for every
                // pixel of its block.
                final int uIn = frameSize + (j >> 1) * width + (i & ~1);
                final int vIn = uIn       + 1;

                // Output dimensions are swapped for 90 and 270, so each output row is height bytes
                // wide.
                final int wOut     = swap  ? height              : width;
                final int hOut     = swap  ? width               : height;
                final int iSwapped = swap  ? j                   : i;
                final int jSwapped = swap  ? i                   : j;
                final int iOut     = xflip ? wOut - iSwapped - 1 : iSwapped;
                final int jOut     = yflip ? hOut - jSwapped - 1 : jSwapped;

                final int yOut = jOut * wOut + iOut;
                final int uOut = frameSize + (jOut >> 1) * wOut + (iOut & ~1);
                final int vOut = uOut + 1;

                output[yOut] = (byte)(0xff & yuv[yIn]);
                output[uOut] = (byte)(0xff & yuv[uIn]);
                output[vOut] = (byte)(0xff & yuv[vIn]);
            }
        }
        return output;
    }
    /**
     * Returns false if the camera cannot be opened and released, or if the device reports an
     * OpenGL ES version below 2.0. reqGlEsVersion keeps the major version in its upper 16 bits, so
     * 0x20000 means 2.0. The camera is released at once because only one user can hold it open.
     */
    @Keep
    public static boolean canScan(Activity activity)
    {
        boolean result = true;
        activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
        try
        {
            Camera c = Camera.open();
            c.release();
        }
        catch (Exception e)
        {
            result = false;
        }
        // check for open GL ES >= 2.0
        try
        {
            ActivityManager activityManager = (ActivityManager)activity.getSystemService(activity.ACTIVITY_SERVICE);

            // A missing activity service returns false straight away and skips the GL check.
            if (activityManager == null)
                return false;

            ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
            if (!(configurationInfo.reqGlEsVersion >= 0x20000))
                result = false;
        } catch (Exception e)
        {
            result = false;
        }
        return result;
    }
    /**
     * Opens the camera only to ask for the preview size closest to 1280x720, then releases it.
     * Returns false when that size is more than 320 short in width or more than 240 short in
     * height, or when anything throws. Example: 960x540 gives deltas -320 and -180, neither past
     * its limit, so true; 800x600 gives -480 in width, so false.
     */
    @Keep
    public static boolean canScanIn200DPI(Activity act)
    {
        boolean ret = true;

        try
        {

            Camera cam = Camera.open();
            Camera.Size size = CameraPreviewView.getOptimalPreviewSize(cam.getParameters(), 1280, 720);
            cam.release();
            int calDeltaWidth = size.width - 1280;
            int calDeltaHeight = size.height - 720;

            if (calDeltaWidth <= 0 && Math.abs(calDeltaWidth) > 320)
                ret = false;


            if (calDeltaHeight <= 0 && Math.abs(calDeltaHeight) > 240)
                ret = false;

        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = false;
        }

        return ret;
    }
}
