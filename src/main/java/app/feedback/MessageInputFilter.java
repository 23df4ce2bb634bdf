/*
 * Input filter for the feedback message field that blocks newly typed or pasted text containing a
 * character the fragment reports as forbidden.
 */
package app.feedback;

import android.text.InputFilter;
import android.text.Spanned;

public final class MessageInputFilter implements InputFilter {

    private final FeedbackFragment fragment;

    // Rejects the whole input as soon as it contains a forbidden character.
    @Override
    public CharSequence filter(final CharSequence source, int start, final int end, final Spanned dest, final int dstart, final int dend) {
        // Only the inserted range source[start, end) is scanned, not text already in dest.
        // Returning null accepts the insertion unchanged, while "" replaces the whole range with
        // nothing.
        int e = start;
        while (e < end) {
            if (FeedbackFragment.checkForbiddenChar(this.fragment, source.charAt(e))) {
                return "";
            }
            ++e;
        }
        return null;
    }

    public MessageInputFilter(FeedbackFragment fragment) {
        this.fragment = fragment;
    }
}
