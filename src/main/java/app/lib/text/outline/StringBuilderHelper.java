package app.lib.text.outline;

import androidx.fragment.app.Fragment;

/**
 * The string building the deposit screens use to put their rows' texts together.
 */
public final class StringBuilderHelper {

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilderWith(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** The builder's text followed by the fragment's string resId. */
    public static String appendString(Fragment fragment, int resId, StringBuilder builder) {
        return builder.append(fragment.getString(resId)).toString();
    }
}
