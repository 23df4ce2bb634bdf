package app.intent;

/**
 * The string helpers under the name some callers use; the helpers themselves are in ViewUtils.
 */
public class StringConcat extends ViewUtils {
}
