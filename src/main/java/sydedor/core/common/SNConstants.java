package sydedor.core.common;

import androidx.annotation.Keep;

/**
 * Constants Class
 */
@Keep
public class SNConstants {

    /**
     * SDK_EXPIRATION_DATE is written in SDK_EXPIRATION_DATE_FORMAT (dd/MM/yyyy). SNUtils matches
     * the DATE_OF_* keys with contains(), so any key containing them is read as a date map.
     */
    public static final boolean CHECK_EXPIRATION_DATE = false;
    /**
     * Asset paths as taken by SNUtils.setFontFromAsset, where a missing path leaves the font
     * unchanged.
     */
    public static final String GLOBAL_FONT_PATH = "fonts/Assistant-SemiBold.ttf";
    public static final String TITLE_FONT_PATH = "fonts/Assistant-SemiBold.ttf";
    public static final String NEXT_LINE = "\n";

    /**
     * for intent extra
     */
    public static final String SN_KEY_RESULT_SINGLE_IMAGE_ACTIVITY_IMAGE_BYTE_ARRAY = "SN_KEY_RESULT_SINGLE_IMAGE_ACTIVITY_IMAGE_BYTE_ARRAY";
    /**
     * for intent extra - is selfie?
     */
    public static final String SN_KEY_IS_SELFIE = "SN_KEY_IS_SELFIE";
    /**
     * date map key - month
     */
    public static final String SN_KEY_MONTH = "MONTH";
    /**
     * date map key - year
     */
    public static final String SN_KEY_YEAR = "YEAR";
    /**
     * date map key - day
     */
    public static final String SN_KEY_DAY = "DAY";
    /**
     * for intent extra - Date of expiry
     */
    public static final String SN_KEY_DATE_OF_EXPIRY = "DATE_OF_EXPIRY";
    /**
     * for intent extra -  Date of issue
     */
    public static final String SN_KEY_DATE_OF_ISSUE = "DATE_OF_ISSUE";
    /**
     * for intent extra -  Date of Birth
     */
    public static final String SN_KEY_DATE_OF_BIRTH = "DATE_OF_BIRTH";
    /**
     * for intent extra - Api Key
     */
    public static final String SN_KEY_API_KEY = "SN_KEY_API_KEY";
    /**
     * SDK expiration date format
     */
    public static final String SDK_EXPIRATION_DATE_FORMAT = "dd/MM/yyyy";
    /**
     * SDK expiration date
     */
    public static final String SDK_EXPIRATION_DATE = "01/01/2999";
    /**
     * for showing loader animated drawable
     */
    public static final boolean SHOW_LOADER_ANIMATED_DRAWABLE = true;
    /**
     * for intent extra - extras
     */
    public static final String SN_KEY_INTENT_EXTRA = "SN_KEY_INTENT_EXTRA";
}
