package app.consent;

import android.content.Context;
import android.widget.Toast;

import app.json.TapListener;

import fr.welvivik.sdk.R;

/**
 * This class is a touch listener bound to the submit consent button when overlay protection is
 * enabled.
 * Its role is to show a warning message to the user.
 */
public final class ProtectionWarning extends TapListener {

    public static int cursor = 1;

    /**
     * The fragment which is bound to the listener.
     */
    public ConsentFragment consentFragment;

    /**
     * Constructor: creates a new instance of ProtectionWarning for the given consent fragment.
     *
     * @param fragment the fragment which contains the submit button.
     */
    public ProtectionWarning(ConsentFragment fragment) {
        // ConsentFragment attaches this listener to the submit button when the overlay protection
        // resource is true.
        consentFragment = fragment;
    }

    /**
     * Shows the overlay warning as a long toast. The message is read through the fragment's
     * context while the toast uses the given one, so consentFragment.getContext() must be non-null
     * here.
     */
    @Override
    public final void onTap(Context context) {
        int sum = cursor + 106 - 1;
        int nextCursor = sum % 128;
        int parity = sum % 2;
        Toast.makeText(context, consentFragment.getContext().getString(R.string.welvivikConsentPromptOverlayWarningMessage), Toast.LENGTH_LONG).show();
        int lastSum = cursor + 27;
        int lastCursor = lastSum % 128;
        int lastParity = lastSum % 2;
    }
}
