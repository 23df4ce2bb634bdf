/*
 * Static helpers for the scan code. They convert between Bitmaps, RGBA and NV21 byte buffers and
 * JPEG bytes, copy a result map into Intent extras, check URLs, build dates from maps, and set
 * fonts and colours on views while keeping errors from escaping. Apart from the debug paths and
 * timestamp fixed when the class loads, no state is kept between calls. putExtrasIntoIntent hands
 * nested date maps to parseDate, and isAppInForeground tags its log lines through
 * getCallerMethodName.
 */
package sydedor.core.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.YuvImage;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ExecutionException;

import app.net.session.UrlDescriptor;
import scan.sdk.engine.ForegroundCheckTask;
import livenesssdk.core.common.Logger;

public class SNUtils
{
	/** Tag used for logging */
	public static final java.lang.String TAG = SNUtils.class.getName();

	/**
	 * Runs ForegroundCheckTask and blocks the calling thread on get() until it finishes. If the
	 * task fails or the wait is interrupted, the error is logged and the result stays false.
	 * callerClass only prefixes the debug message.
	 */
	public static boolean isAppInForeground(Context ctx, String callerClass)
	{
		boolean isAppInForeground = false;
		try
		{
			AsyncTask<Context, Void, Boolean> foreground = new ForegroundCheckTask().execute(ctx);
			isAppInForeground = foreground.get();
		}
		catch (ExecutionException | InterruptedException e)
		{
			// getCallerMethodName called from here returns this method's own name,
			// isAppInForeground.
			Logger.instance.error(TAG, getCallerMethodName(), e);
		}
		Logger.instance.debug(TAG, getCallerMethodName(), callerClass + " Is app in foreground? " + String.valueOf(isAppInForeground));
		return isAppInForeground;
	}

	/**
	 * Copies each entry into the intent, picking the putExtra overload from the value's runtime
	 * type. Check order matters: Bitmap is tested before Parcelable, so bitmaps go in as JPEG
	 * bytes, and Integer, Float, Double and String are tested before Serializable so they keep
	 * their typed extras. Entries matching nothing, null values included, are removed from the
	 * caller's map through the iterator, so the map must support removal.
	 */
	@SuppressWarnings("unchecked")
	public static void putExtrasIntoIntent(Map<String, Object> map, Intent intent)
    {
        Iterator<Entry<String, Object>> iterator = map.entrySet().iterator();

        while(iterator.hasNext()) {
            Entry<String, Object> entry = iterator.next();

            if(Integer.class.isInstance(entry.getValue())) {

                intent.putExtra(String.valueOf(entry.getKey()), ((Integer) entry.getValue()).intValue());
                System.out.println(entry.getValue() + " was inserted to intent as int");

            } else if(Float.class.isInstance(entry.getValue())) {

                intent.putExtra(String.valueOf(entry.getKey()), (Float) entry.getValue());
                System.out.println(entry.getValue() + " was inserted to intent as float");

            } else if(Double.class.isInstance(entry.getValue())) {

                intent.putExtra(String.valueOf(entry.getKey()), (Double) entry.getValue());
                System.out.println(entry.getValue() + " was inserted to intent as double");

            } else if(entry.getValue() instanceof String) {

                intent.putExtra(String.valueOf(entry.getKey()), (String) entry.getValue());
                System.out.println(entry.getValue() + " was inserted to intent as String");

            } else if(entry.getValue() instanceof Map) {
                boolean ignoredByParsing = false;

                String key = entry.getKey();
                Map<String,Object> mapValue = (Map<String,Object>)entry.getValue();

                // Date maps are inserted as SNDate
                if(key.contains(SNConstants.SN_KEY_DATE_OF_BIRTH)) {
                    SNDate birthDate = parseDate(mapValue);
                    ignoredByParsing = true;
                    intent.putExtra(key, birthDate);
                    System.out.println("DATE_OF_BIRTH is inserted to intent as date");
                } else if(key.contains(SNConstants.SN_KEY_DATE_OF_ISSUE)) {
                    SNDate issueDate = parseDate(mapValue);
                    ignoredByParsing = true;
                    intent.putExtra(key, issueDate);
                    System.out.println("DATE_OF_ISSUE is inserted to intent as date");
                } else if(key.contains(SNConstants.SN_KEY_DATE_OF_EXPIRY)) {
                    SNDate expireDate = parseDate(mapValue);
                    ignoredByParsing = true;
                    intent.putExtra(key, expireDate);
                    System.out.println("DATE_OF_EXPIRY is inserted to intent as date");
                }

                // Other nested maps are flattened into the same intent, so an inner key overwrites
                // an outer extra with the same name.
                if(!ignoredByParsing){
                    putExtrasIntoIntent((Map<String, Object>) entry.getValue(), intent);
                    System.out.println(entry.getValue() + " is being parsed as map");
                }

            } else if(entry.getValue() instanceof Bitmap) {

                Bitmap bitmapImage = (Bitmap)entry.getValue();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Compressed as JPEG at quality 90; the receiver gets bytes, not a Bitmap.
                bitmapImage.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);

                intent.putExtra(String.valueOf(entry.getKey()),byteArrayOutputStream.toByteArray());
                System.out.println(entry.getValue() + " was inserted to intent as JPEG byte array");

            } else if(entry.getValue() instanceof Parcelable) {

                intent.putExtra(String.valueOf(entry.getKey()), (Parcelable) entry.getValue());
                System.out.println(entry.getValue() + " was inserted to intent as Parcelable");

            } else if(entry.getValue() instanceof Serializable) {

                intent.putExtra(String.valueOf(entry.getKey()), (Serializable) entry.getValue());
                System.out.println(entry.getValue() + " was inserted to intent as Serializable");

            } else
                //Not supported so removing from the map.
                iterator.remove();
        }
    }

    /**
     * These paths are built once, when the class loads, under external storage.
     */
    public static final String debugDirectory = Environment.getExternalStorageDirectory() + File.separator + "OCRDebug/";
    private static final String debugDirectoryText = debugDirectory + "Text_Files/";
    private static final File f1 = new File(debugDirectory);
    public static final DateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
    /**
     * Formatted once at class load, so every use in one process shares the same
     * yyyy_MM_dd_HH_mm_ss stamp.
     */
    public static final String debugTimestamp = dateFormat.format(new Date());
    private static final String debugDirectoryTS =  Environment.getExternalStorageDirectory() + File.separator + "OCRDebug/" + debugTimestamp + "/";
    private static final File f1TS = new File(debugDirectory + debugTimestamp);


    /**
     * Convert DP to Pix
     * @param dp Value in dp
     * @param context Context
     * @return Pixels
     */
    public static float dpToPx(float dp, Context context)
    {
        Resources resources = context.getResources();

        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Scales by density relative to the 160 dpi baseline: 10 dp at 480 dpi gives 10 * 3 = 30
        // px.
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    public static Bitmap toBitmap(SNByteArray source)
    {
        // Expects data in R, G, B, A byte order, four bytes per pixel; a null source returns null.
        // Any trailing bytes past a multiple of four are ignored, and width times height must not
        // exceed data.length / 4 or createBitmap throws.
        if (source == null) return null;

        byte[] data = source.data;
        int[ ] colors = new int[data.length/4 ];

        int bIdx = 0;
        for (int cIdx = 0; cIdx < colors.length; cIdx++)
        {
            int r = 0x00FF &data[bIdx++];
            int g = 0x00FF &data[bIdx++];
            int b = 0x00FF &data[bIdx++];
            int a = 0x00FF &data[bIdx++];

            // Repacks the bytes as an ARGB int: bytes 10 20 30 FF become 0xFF0A141E.
            colors[cIdx] = r<<16 | g<<8 | b | a<<24;
        }

        return Bitmap.createBitmap(colors, source.width, source.height, Bitmap.Config.ARGB_8888);
    }

    public static String getCallerMethodName() {

        // Index 0 is this method itself, so index 1 names whichever method called
        // getCallerMethodName, not that method's caller.
        final StackTraceElement[] ste = new Throwable().getStackTrace();
        return ste[1].getMethodName();

    }

	public static UrlDescriptor checkUrl(String testUrl)
	{
		try
		{
			// A null or empty string is reported invalid, with a message, before any parsing.
			if (testUrl == null || testUrl.isEmpty())
				return new UrlDescriptor(false, testUrl, "Null or empty url input.");

			URL url = new URL(testUrl);
			if (url.getPort() >= 65535 || url.getPort() < -1)
				return new UrlDescriptor(false, testUrl,"Invalid port.");

		} catch (MalformedURLException e)
		{
			e.printStackTrace();
			// A malformed URL is reported invalid, with the exception text as the message, instead
			// of being thrown.
			return new UrlDescriptor(false, testUrl,e.toString());
		}
		return new UrlDescriptor(true);
	}

	/**
	 * Convert a Bitmap into an RGBA SNByteArray object
	 * @param source Bitmap object 
	 * @return SNByteArray object
	 */
	public static SNByteArray toByteArray(Bitmap source)
	{
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);

        SNByteArray im = new SNByteArray();
        im.width = width;
        im.height = height;
        // Writes R, G, B, A per pixel, the order toBitmap reads, so the two round-trip: pixel
        // 0x80FF0000 becomes bytes FF 00 00 80.
        im.data = new byte[pixels.length * 4];

        int bIdx=0;
        for (int pix:pixels)
        {
            im.data[bIdx++] = (byte) ( 0xFF & (pix >> 16) ); //r
            im.data[bIdx++] = (byte) ( 0xFF & (pix >> 8) ); //g
            im.data[bIdx++] = (byte) ( 0xFF & (pix) ); //b
            im.data[bIdx++] = (byte) ( 0xFF & (pix >> 24) ); //a
        }

        return im;
	}

	/**
	 * Build date out of Calendar field keys
	 * @param map Input map
	 * @return date object
	 */
	public static SNDate parseDate(Map<String,Object> map)
	{
		// Each value must be an Integer, or the cast throws ClassCastException. If any of day,
		// month or year is missing, an empty SNDate is returned instead of a partial one.
		Integer day = (Integer) map.get(SNConstants.SN_KEY_DAY);
		Integer month = (Integer) map.get(SNConstants.SN_KEY_MONTH);
		Integer year = (Integer) map.get(SNConstants.SN_KEY_YEAR);

		if(day == null || month == null || year == null)
			return new SNDate();
		else
			return new SNDate(day,month,year);
	}

	/**
	 * Sets the typeface safely without any errors
	 * @param tf typeface
	 * @param view view
	 */
	public static void setTypefaceSafely(Typeface tf, View view)
	{
		// A null typeface or a view that is not a TextView leaves the view untouched; any
		// exception from setTypeface is swallowed.
		if(tf==null)
		{
			return;
		}

		try {
			if (view instanceof TextView) {
				((TextView) view).setTypeface(tf);
			}
		}
		catch (RuntimeException e){
			// Leaving the view with its default typeface
		}
		catch (Exception e){
			// Leaving the view with its default typeface
		}
	}

	/**
	 * Set backgroundColor resource Safely
	 * @param view view
	 * @param colorResource Colorresource to set
	 */
	@SuppressLint("ResourceType")
    public static void setBackgroundColorRes(View view, int colorResource)
	{
		try{
			// The int is first treated as a colour resource id. If the lookup throws, the same int
			// is used as a literal colour value, so callers may pass either.
			view.setBackgroundColor(view.getContext().getResources().getColor(colorResource));
		}catch (Exception e){
			view.setBackgroundColor(colorResource);
		}
	}

	/*
 	* Sets the font of a TextView from an asset path
 	*/
	public static void setFontFromAsset(String fontPath, View view, AssetManager assets)
	{
		try
		{
			// createFromAsset throws a RuntimeException for a bad asset path; it is printed and
			// the view keeps its current font.
			if (view instanceof TextView)
				((TextView) view).setTypeface(Typeface.createFromAsset(assets, fontPath));

		} catch (RuntimeException e)
		{
			e.printStackTrace();
			//Fontpath was wrong leaving the view as it is
		}
	}

	public static byte[] toJpegBytes(SNByteArray input)
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		// Here input.data must hold an NV21 frame of width by height, unlike the RGBA layout
		// toBitmap reads, so what the buffer holds depends on who filled it. The whole frame is
		// compressed at quality 90.
		YuvImage image = new YuvImage(input.data, ImageFormat.NV21, input.width, input.height, null);
		image.compressToJpeg(new Rect(0, 0, input.width, input.height), 90, baos);
		return baos.toByteArray();

	}

    /**
     * Gets the bitmap image from the given drawable id
     * @param resource resource id
     * @return bitmap image
     */
    @Keep
    public static Bitmap getBitmapFromDrawable(Context context, int resource) {
        // BitmapFactory.decodeResource returns null when the resource cannot be decoded as an
        // image.
        Resources res = context.getResources();
        return BitmapFactory.decodeResource(res, resource);
    }
}
