package app.consent;

import android.content.Context;

import app.json.AppHelper;
import app.route.Route;
import app.route.RouteHandler;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import fr.welvivik.sdk.R;

/**
 * This class is the route responsible for the display of a consent prompt.
 */
public final class ConsentPrompt extends Route {

    /**
     * Counter pair rewritten by this route's methods. The static block below seeds cursorM from
     * cursor.
     */
    public static int cursor = 1;

    /**
     * The string resource for the name.
     */
    public static final int nameResource = R.string.welvivikConsentPromptName;

    /**
     * The string resource for the default title.
     */
    public static final int defaultTitleResource = R.string.welvivikConsentPromptDefaultTitle;

    /**
     * The string resource for the default subtitle.
     */
    public static final int defaultSubtitleResource = R.string.welvivikConsentPromptDefaultSubtitle;

    /**
     * The string resource for the cancel button label.
     */
    public static final int cancelLabelResource = R.string.welvivikConsentPromptCancelButtonLabel;

    /**
     * The string resource for the submit button label.
     */
    public static final int submitLabelResource = R.string.welvivikConsentPromptSubmitButtonLabel;

    /**
     * The drawable resource for the icon.
     */
    public static final int iconResource = R.drawable.welvivikConsentPromptIcon;

    public static int cursorM;

    /**
     * The fragment which is injected in the main view.
     */
    public ConsentFragment fragment;

    /**
     * The fragment manager which manages the ConsentFragment.
     */
    public FragmentManager fragmentManager;

    /**
     * The consent's title.
     */
    public final String title;

    /**
     * The consent's subtitle.
     */
    public final String subtitle;

    /**
     * The consent's submit button label.
     */
    public final String submitLabel;

    static {
        // ((x | 0x79) << 1) - (x ^ 0x79) equals x + 121, so with cursor at 1, cursorM starts at
        // 122.
        int current = cursor;
        int sum = ((current | 0x79) << 1) - (current ^ 0x79);
        cursorM = sum % 128;
        int parity = sum % 2;
    }

    /**
     * Constructor: creates a new instance of ConsentPrompt from specific title and subtitle.
     *
     * @param context  the context which is used to fetch string resources.
     * @param title    the title which is attached to the prompt.
     * @param subtitle the subtitle which is attached to the prompt.
     */
    public ConsentPrompt(Context context, String title, String subtitle) {
        // the name of the route
        super(context.getResources().getString(nameResource), iconResource);
        // filter the title (or set its value if none is given)
        this.title = AppHelper.normalizeText(title == null ? context.getResources().getString(defaultTitleResource) : title);
        // filter the subtitle (or set its value if none is given)
        this.subtitle = subtitle == null ? AppHelper.normalizeText(context.getResources().getString(defaultSubtitleResource)) : AppHelper.normalizeText(subtitle);
        // the cancel button label is fetched but not used
        context.getResources().getString(cancelLabelResource);
        // initialize the submit button label
        this.submitLabel = context.getResources().getString(submitLabelResource);
    }

    /**
     * Accepts a following route only when there is none: a null next gives true and a non-null one
     * gives false. Nothing is stored. With cursor at 1, the sum 1 + 70 - 1 = 70 is even, so the
     * null test is reached.
     */
    @Override
    public final boolean attach(Route next) {
        int sum = cursor + 70;
        int one = 1;
        int current = sum - 1;
        cursorM = current % 128;
        if ((current % 2 != 0 ? 1 : 0) != 1) {
            if ((next == null ? 67 : 30) != 30) {
                int nullSum = cursorM + 55;
                cursor = nullSum % 128;
                int nullParity = nullSum % 2;
                return true;
            }
            int otherSum = cursorM + 125;
            cursor = otherSum % 128;
            if ((otherSum % 2 == 0 ? 0 : one) != 0) {
                return false;
            }
            try {
                int trap = 42 / 0;
                return false;
            } catch (Throwable th) {
                throw th;
            }
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Each call builds a new fragment and overwrites both fragment and fragmentManager. The
     * listener reaches that fragment only inside a ConsentCallback, paired with this prompt.
     */
    @Override
    public final void execute(FragmentActivity activity, int surfaceId, RouteHandler listener) {
        fragment = new ConsentFragment(this, new ConsentCallback(this, listener));
        fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(surfaceId, fragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
        int current = cursor;
        int sum = (current & 0x7d) + (current | 0x7d);
        cursorM = sum % 128;
        if ((sum % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int trap = 70 / 0;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns the title as fixed in the constructor: the caller's text or the default resource,
     * passed through normalizeText in both cases.
     */
    public final String getTitle() {
        int current = cursorM;
        int sum = (current & 0x51) + (current | 0x51);
        cursor = sum % 128;
        String titleVal;
        if ((sum % 2 == 0 ? 1 : 0) != 1) {
            titleVal = this.title;
        } else {
            titleVal = this.title;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        return titleVal;
    }

    /**
     * Follows the same rule as the title: the given or default subtitle, normalized once at
     * construction.
     */
    public final String getSubtitle() {
        int current = cursorM;
        int sum = (current & 0xf) + (current | 0xf);
        cursor = sum % 128;
        int parity = sum % 2;
        String subtitle = this.subtitle;
        int nextSum = cursor + 97;
        cursorM = nextSum % 128;
        if ((nextSum % 2 != 0 ? 78 : 95) == 95) {
            return subtitle;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Unlike title and subtitle, the submit label is the raw resource string and is not passed
     * through normalizeText.
     */
    public final String getSubmitLabel() {
        int sum = cursor + 105;
        cursorM = sum % 128;
        int parity = sum % 2;
        String submitLabel2 = this.submitLabel;
        int nextSum = cursor + 122 - 1;
        cursorM = nextSum % 128;
        int nextParity = nextSum % 2;
        return submitLabel2;
    }
}
