package nornemex.ocr.common;

import androidx.annotation.Keep;

/**
 * Should Hold all constants related to the SDK in this releases
 */
@Keep
public class SNConstants {

    // This will hold the SDK expiration Date in dd/MM/yyyy format
    public static final String SDK_EXPIRATION_DATE = "01/01/2999";
    // This will hold the SDK expiration Date format
    public static final String SDK_EXPIRATION_DATE_FORMAT = "dd/MM/yyyy";

    // Key of the intent extra
    public final static String SN_KEY_INTENT_EXTRA = "SN_KEY_INTENT_EXTRA";
    // Key telling whether the scan is a selfie
    public final static String SN_KEY_IS_SELFIE = "SN_KEY_IS_SELFIE";

    // Path of the default font
    public static final String GLOBAL_FONT_PATH = "fonts/Rubik-Regular.ttf";
    // Path of the title font
    public static final String TITLE_FONT_PATH = "fonts/Rubik-Bold.ttf";

    // Determines whether animated drawable will be shown on loading UI or not
    public static final boolean SHOW_LOADER_ANIMATED_DRAWABLE = true;

    // Next Line character to be used
    public static final String NEXT_LINE = "\n";

    // Keys of parsed dates
    public final static String SN_KEY_DATE_OF_BIRTH = "DATE_OF_BIRTH";
    /**
     * putMapExtras matches these keys with contains, so any key containing one of them is parsed
     * as a date.
     */
    public final static String SN_KEY_DATE_OF_EXPIRY = "DATE_OF_EXPIRY";
    public final static String SN_KEY_DATE_OF_ISSUE = "DATE_OF_ISSUE";
    /**
     * parseSNDate needs all three of the day, month and year keys with Integer values.
     */
    public final static String SN_KEY_DAY = "DAY";
    public final static String SN_KEY_MONTH = "MONTH";
    public final static String SN_KEY_YEAR = "YEAR";
}
