/*
 * Static helpers shared by the scanning code: dp conversion, color and font application, image
 * conversion between Bitmap, NV21, JPEG and Base64, packing result maps into Intent extras, and
 * device and user-agent strings. putMapExtras relies on parseSNDate for nested date maps and on
 * bitmapToJpeg for images. getCallerMethodName supplies method names to the log calls. The
 * timestamp fields are computed once when the class loads.
 */
package nornemex.ocr.common;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.YuvImage;
import android.os.Environment;
import android.os.Parcelable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.annotation.Keep;

import androidx.core.content.res.ResourcesCompat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import ocrcore.common.logging.AppLogger;
import scan.sdk.engine.ForegroundCheckTask;
import core.ui.style.TextStyle;
import sydedor.core.common.SNByteArray;
import sydedor.core.common.SNDate;

public class SNUtils {

	public static final String TAG = SNUtils.class.getName();

	public static final DateFormat timestampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
	/**
	 * Computed once at class initialization, so every use within one process sees the same value.
	 */
	public static final String sessionTimestamp = timestampFormat.format(new Date());
	public static final String debugDir = Environment.getExternalStorageDirectory() + File.separator + "OCRDebug/";

	static {
		String textDir = debugDir + "Text_Files/";
		new File(debugDir);
		String sessionDebugDir = Environment.getExternalStorageDirectory() + File.separator + "OCRDebug/" + sessionTimestamp + "/";
		new File(debugDir + sessionTimestamp);
	}

	public static boolean isAppInForeground(Context context, String message) {
		boolean isInForeground = false;
		try {
			// Waits on get() for the task's result. If the wait is interrupted or the task fails,
			// the error is logged and false is returned.
			isInForeground = new ForegroundCheckTask().execute(context).get();
		} catch (ExecutionException | InterruptedException e) {
			AppLogger.instance.error(TAG, SNUtils.getCallerMethodName(), e);
		}
		AppLogger.instance.debug(TAG, SNUtils.getCallerMethodName(), message + " Is app in foreground? " + isInForeground);
		return isInForeground;
	}

	/**
	 * Puts the values of the map into the intent as typed extras.
	 * Entries of unsupported types are removed from the map.
	 */
	public static void putMapExtras(Map<String, Object> map, Intent intent) {
		// An explicit iterator lets unsupported entries be removed while looping. The same holds
		// inside nested maps on recursion, which are edited in place. A null value matches none of
		// the checks and is removed.
		Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
		while(iterator.hasNext()) {
			Map.Entry<String, Object> entry = iterator.next();

			// Integer Value
			if(Integer.class.isInstance(entry.getValue())) {
				intent.putExtra(String.valueOf(entry.getKey()), ((Integer)entry.getValue()).intValue());
				System.out.println(entry.getValue() + " was inserted to intent as int");
			}

			// Float Value
			else if(Float.class.isInstance(entry.getValue())) {
				intent.putExtra(String.valueOf(entry.getKey()), (Float)entry.getValue());
				System.out.println(entry.getValue() + " was inserted to intent as float");
			}

			// Double Value
			else if(Double.class.isInstance(entry.getValue())) {
				intent.putExtra(String.valueOf(entry.getKey()), (Double)entry.getValue());
				System.out.println(entry.getValue() + " was inserted to intent as double");
			}

			// String Value
			else if(entry.getValue() instanceof String) {
				intent.putExtra(String.valueOf(entry.getKey()), (String)entry.getValue());
				System.out.println(entry.getValue() + " was inserted to intent as String");
			}

			// Map Value
			else if(entry.getValue() instanceof Map) {
				boolean valueInserted = false;

				// Parsing Date of birth
				if (entry.getKey().contains(SNConstants.SN_KEY_DATE_OF_BIRTH)) {
					SNDate parsedDate = parseSNDate((Map<String, Object>) entry.getValue());
					intent.putExtra(entry.getKey(), parsedDate);
					valueInserted = true;
					System.out.println("DATE_OF_BIRTH is inserted to intent as date");
				}

				// Parsing New Date of Issue
				else if (entry.getKey().contains(SNConstants.SN_KEY_DATE_OF_ISSUE)) {
					SNDate parsedDate = parseSNDate((Map<String, Object>) entry.getValue());
					intent.putExtra(entry.getKey(), parsedDate);
					valueInserted = true;
					System.out.println("DATE_OF_ISSUE is inserted to intent as date");
				}

				// Parsing New Date of Expiry
				else if (entry.getKey().contains(SNConstants.SN_KEY_DATE_OF_EXPIRY)) {
					SNDate parsedDate = parseSNDate((Map<String, Object>) entry.getValue());
					intent.putExtra(entry.getKey(), parsedDate);
					valueInserted = true;
					System.out.println("DATE_OF_EXPIRY is inserted to intent as date");
				}

				// If no where was inserted, we'll need to recursively check the nested map
				if (!valueInserted) {
					putMapExtras((Map<String, Object>) entry.getValue(), intent);
					System.out.println(entry.getValue() + " is being parsed as map");
				}
			}

			// Bitmap value
			else if(entry.getValue() instanceof Bitmap) {
				// Bitmaps travel as JPEG bytes at quality 90 rather than as Parcelables.
				byte[] bitmapAsByteArray = bitmapToJpeg((Bitmap)entry.getValue(), 90);
				intent.putExtra(String.valueOf(entry.getKey()), bitmapAsByteArray);
				System.out.println(entry.getValue() + " was inserted to intent as JPEG byte array");
			}

			else {
				if(entry.getValue() instanceof Parcelable) {
					intent.putExtra(String.valueOf(entry.getKey()), (Parcelable)entry.getValue());
					System.out.println(entry.getValue() + " was inserted to intent as Parcelable");
				}
				else if(entry.getValue() instanceof Serializable) {
					intent.putExtra(String.valueOf(entry.getKey()), (Serializable)entry.getValue());
					System.out.println(entry.getValue() + " was inserted to intent as Serializable");
				}
				else {
					iterator.remove();
				}
			}
		}
	}

	public static boolean applyTextStyle(Context context, TextStyle style, TextView textView){

		// A null style, or a style without a font resource, returns false. True means the font
		// loaded and was handed to applyTypeface. A positive text size is applied even when the
		// result is false.
		if(style == null) {
			return false;
		}

		//apply style on textView

		if(style.textSize > 0) {
			textView.setTextSize(style.textSize);
		}

		int fontId = style.fontResId;

		if(fontId != 0) {
			Typeface typeface;
			try {
				typeface = ResourcesCompat.getFont(context, fontId);
				applyTypeface(typeface, textView);
				return true;
			} catch (RuntimeException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return false;
	}

	public static float dpToPx(Context context, float dp) {
		// densityDpi is divided by the 160dpi baseline as a float, so 240dpi scales by 1.5 instead
		// of the 1 that integer division would give. At 480dpi, 2dp is 6px.
		return dp * ((float)context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
	}

	public static int getColorSafe(Resources resources, int originalColor) {
		int color;
		try {
			// The value is first tried as a color resource id; when that lookup throws, it is
			// returned unchanged as an ARGB color.
			color = resources.getColor(originalColor);
		} catch (Exception e) {
			color = originalColor;
		}
		return color;
	}

	/**
	 * @param base64Image A Base64 encoded JPG image
	 * @return A decoded image that we can consume
	 */
	public static Bitmap decodeBase64Image(String base64Image) {
		Bitmap decodedByte;
		// Only this exact data-URI prefix is stripped, and other prefixes reach the decoder as
		// they are. Invalid Base64 throws IllegalArgumentException and yields null.
		// decodeByteArray also returns null when the bytes are not an image. base64Image must be
		// non-null.
		base64Image = base64Image.replace("data:image/jpg;base64,", "");
		try {
			byte[] decodedString = Base64.decode(base64Image, Base64.DEFAULT);
			decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
		} catch(IllegalArgumentException e) {
			e.printStackTrace();
			return null;
		}
		return decodedByte;
	}

	public static String getCallerMethodName() {
		// Stack frame 0 is this method and frame 1 is its caller, so log calls record the name of
		// the method they sit in.
		return new Throwable().getStackTrace()[1].getMethodName();
	}

	public static String getUserAgent(Context context) {
		// The vendor token is appended to the WebView default agent, or used alone when the
		// default is null.
		String userAgent = WebSettings.getDefaultUserAgent(context);
		if (userAgent != null) {
			userAgent = userAgent + " " + "ocrvendor-mobile-android";
		} else {
			userAgent = "ocrvendor-mobile-android";
		}
		return userAgent;
	}

	public static SNDate parseSNDate(Map<String, Object> dateMap) {
		SNDate result;
		// Values must be Integers or absent, and any other type throws ClassCastException. If day,
		// month or year is missing, the no-argument SNDate is returned instead.
		Integer dayOfMonth = (Integer) dateMap.get(SNConstants.SN_KEY_DAY);
		Integer month = (Integer) dateMap.get(SNConstants.SN_KEY_MONTH);
		Integer year = (Integer) dateMap.get(SNConstants.SN_KEY_YEAR);

		if(dayOfMonth != null && month != null && year != null) {
			result = new SNDate(dayOfMonth, month, year);
		} else {
			result = new SNDate();
		}

		return result;
	}

	/**
	 * Does nothing for a null font or for a view that is not a TextView. Any exception while
	 * setting the font keeps the view's current typeface.
	 */
	public static void applyTypeface(Typeface font, View textView) {

		if(font == null) {
			return;
		}

		try {
			if (textView instanceof TextView) {
				((TextView) textView).setTypeface(font);
			}

		} catch (RuntimeException e) {
			// leave the default typeface
			return;
		} catch (Exception e) {
			// leave the default typeface
			return;
		}
	}

	public static byte[] bitmapToJpeg(Bitmap bitmap, int quality) {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		return baos.toByteArray();
	}

	public static byte[] yuvToJpeg(SNByteArray data, int quality) {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The buffer is read as a tightly packed NV21 frame of data.width by data.height (null
		// strides), and the whole frame is compressed.
		YuvImage yuvImage = new YuvImage(data.data, ImageFormat.NV21, data.width, data.height, null);

		int height, width;
		width = data.width;
		height = data.height;

		Rect r = new Rect(0,0, width, height);
		yuvImage.compressToJpeg(r, quality, baos);

		return baos.toByteArray();
	}


	public static String getDeviceModel() {
		return android.os.Build.MODEL;
	}

	@Keep
	public static Bitmap getBitmapFromDrawable(Context context, int resourceId)
	{
		// Returns null when the resource cannot be decoded as a bitmap.
		return BitmapFactory.decodeResource(context.getResources(), resourceId);
	}
}
