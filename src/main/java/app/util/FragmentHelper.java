package app.util;

import app.intent.ViewUtils;

/**
 * The fragment helpers under the name some callers use; the helpers themselves are in ViewUtils.
 */
public class FragmentHelper extends ViewUtils {
}
