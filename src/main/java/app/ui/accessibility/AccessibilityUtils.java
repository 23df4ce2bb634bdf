package app.ui.accessibility;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.core.view.ViewCompat;

import app.databinding.BaseFibiActivity;

import com.evnenix.R;

/**
 * Utility for methods that are shared across different views to support accessibility when required.
 */

public class AccessibilityUtils {

    // Clears the accessibility description for the given view.
    public static void clearDescription(View view) {
        // Setting a delegate replaces any delegate the view had, such as a label or traversal
        // delegate.
        ContentDescriptionDelegate descriptionDelegate = new ContentDescriptionDelegate(null);
        ViewCompat.setAccessibilityDelegate(view, descriptionDelegate);
    }

    // Set the accessibility description for a button to the generic button string.
    public static void setButtonDescription(View button) {
        Context context = button.getContext();
        String text = context.getString(R.string.conDesc_Button);
        ContentDescriptionDelegate descriptionDelegate = new ContentDescriptionDelegate(text);
        // This also replaces any existing delegate on the button.
        ViewCompat.setAccessibilityDelegate(button, descriptionDelegate);

    }

    /**
     * Returns the accessibility description for the credit card image based on its DrawableRes,
     * or null for an unknown image.
     */
    public static CharSequence getCardDescription(@DrawableRes int imageRes, Context context) {
        String text = null;

        // Resource ids are compile-time constants here, so they can be switch labels. Any other
        // drawable leaves text null.
        switch (imageRes) {
            case R.drawable.credit_card_american_icon:
                text = context.getString(R.string.conDesc_americanExpress);
                break;
            case R.drawable.max_icon:
                text = context.getString(R.string.conDesc_max);
                break;
            case R.drawable.credit_card_diners_icon:
                text = context.getString(R.string.conDesc_diners);
                break;
            case R.drawable.credit_card_isracart_icon:
                text = context.getString(R.string.conDesc_isracard);
                break;
            case R.drawable.credit_card_visa_icon:
                text = context.getString(R.string.conDesc_visa);
                break;
        }
        return text;
    }

    /**
     * Spell out string character by character by putting a hyphen between each character.
     *
     * @param string String to spell out.
     * @return Spelled out String (1234 = 1-2-3-4)
     */
    public static String spellOut(String string) {
        char[] chars = string.toCharArray();
        StringBuilder builder = new StringBuilder();

        for (char aChar : chars) {
            builder.append(aChar).append("-");
        }
        // Drops the trailing hyphen. An empty string skips this and returns empty.
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * Moves the accessibility focus to the given view through the activity.
     */

    public static void runSafely(View mostUpperRightElement, BaseFibiActivity activity) {
        // The view may be null; the runnable then only logs it.
        activity.runOnCurrentThreadInSafeWay(new AccessibilityClickRunnable(mostUpperRightElement));
    }

    /**
     * The following method is responsible to read additional content to the talkBack mode
     */
    public static void announce(String textToRead, Context context) {
        // Sent only while touch exploration is on. Otherwise the text is dropped, not queued.
        if (((AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE)).isTouchExplorationEnabled()) {
            AccessibilityEvent eve = AccessibilityEvent.obtain();
            eve.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            eve.getText().add(textToRead);
            ((AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE)).sendAccessibilityEvent(eve);
        }
    }


    /**
     * View traversal reorder delegate
     */
    public static class TraversalOrderDelegate extends View.AccessibilityDelegate {

        /**
         * Values for the mode argument. Any other mode leaves the traversal order to super.
         */
        private static final int REORDER_AFTER = 2;
        private static final int REORDER_AFTER_ANCHOR_VIEW_ONLY = 3;

        public View anchorView;

        public int anchorId;
        public int traversalMode;
        public View traversalAnchor;


        /**
         * @param anchorVIew View in which the sibling is looked up.
         * @param anchorId   id of the sibling after which the host view is traversed
         */
        public TraversalOrderDelegate(View anchorVIew, @IdRes int anchorId, int mode) {
            this.anchorId = anchorId;
            this.anchorView = anchorVIew;
            this.traversalMode = mode;
        }


        public TraversalOrderDelegate(View anchorVIew, int mode) {
            this.traversalMode = mode;
            this.traversalAnchor = anchorVIew;
        }


        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {

            switch (traversalMode) {
                case REORDER_AFTER:
                    // The anchor is looked up again each time node info is built. An id that is
                    // not found gives null.
                    View anchor = anchorView.findViewById(anchorId);
                    // Traversal order exists from API 22. Below that, the mode has no effect.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        info.setTraversalAfter(anchor);
                    }
                    break;
                case REORDER_AFTER_ANCHOR_VIEW_ONLY:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        info.setTraversalAfter(traversalAnchor);
                    }
                    break;
            }
            super.onInitializeAccessibilityNodeInfo(host, info);
        }


        public static void setTraversalAfter(View view, View anchor) {
            // Uses the framework delegate and replaces any delegate already on the view.
            view.setAccessibilityDelegate(new TraversalOrderDelegate(anchor, REORDER_AFTER_ANCHOR_VIEW_ONLY));
        }

        /**
         * Makes each listed view, except the last, be traversed after the view with the next id in the array.
         */
        public static void chainTraversal(View anchorView, @IdRes int[] ids) {
            // With ids {A, B, C}, A is traversed after B and B after C, giving C, B, A. The last
            // view is looked up but gets no delegate.
            for (int i = 0; i < ids.length; i++) {
                View v = anchorView.findViewById(ids[i]);
                if (i < ids.length - 1) {
                    v.setAccessibilityDelegate(new TraversalOrderDelegate(anchorView, ids[i + 1], REORDER_AFTER));
                }
            }
        }


        /**
         * Connects an EditText to its TextView label.
         */
        public static void setLabelFor(View editText, View textView) {
            ViewCompat.setAccessibilityDelegate(editText, new LabelForDelegate(textView));
        }

    }

}
