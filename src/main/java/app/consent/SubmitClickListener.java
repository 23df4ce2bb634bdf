package app.consent;

import android.view.View;

import app.session5.ActionRequest;
import app.session5.PrimarySeed;

import java.util.Date;

/**
 * This class is a listener attached to the submit button in the consent prompt.
 * When the button is tapped, its role is to tell the callback that the user has clicked, giving
 * this callback a primary seed bound with the current date and issuer type.
 */
public final class SubmitClickListener implements View.OnClickListener {

    public static int cursorA;
    public static int cursorB = 1;

    /**
     * The fragment to which the listener is bound.
     */
    public ConsentFragment fragment;

    /**
     * Constructor: creates a new instance of SubmitClickListener, setting the given fragment.
     *
     * @param fragment the fragment which contains the buttons.
     */
    public SubmitClickListener(ConsentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reports consent. The listener receives a PrimarySeed with issuer source BETA and the click
     * time, together with the prompt that produced it.
     */
    @Override
    public final void onClick(View v) {
        int cursor = cursorB;
        int one = 1;
        int sum = (cursor ^ 0x1b) + ((cursor & 0x1b) << 1);
        cursorA = sum % 128;
        int parity = sum % 2;
        ConsentFragment consentFragment = this.fragment;
        // A click also advances ConsentFragment's static counters, which onCreateView uses as
        // well.
        int fragmentCursor = ConsentFragment.cursorY;
        int fragmentSum = ((fragmentCursor | 0x4d) << 1) - (fragmentCursor ^ 0x4d);
        ConsentFragment.cursorZ = fragmentSum % 128;
        int fragmentParity = fragmentSum % 2;
        ConsentFragment.ConsentPromptHost callback = consentFragment.callback;
        int hostCursor = ConsentFragment.cursorZ;
        int hostSum = ((hostCursor | 0x7d) << 1) - (hostCursor ^ 0x7d);
        ConsentFragment.cursorY = hostSum % 128;
        if ((hostSum % 2 != 0 ? 1 : 0) == 0) {
            // The host must be a ConsentCallback. Any other ConsentPromptHost makes this cast
            // throw ClassCastException.
            ConsentCallback consentCallback = (ConsentCallback) callback;
            // Each click that reaches this line calls onResult again, with a new Date taken at
            // that moment.
            consentCallback.listener.handle(new PrimarySeed(ActionRequest.IssuerSource.BETA, new Date()), consentCallback.prompt);
            int callbackSum = ConsentCallback.counter + 74 - 1;
            int callbackCursor = callbackSum % 128;
            if ((callbackSum % 2 != 0 ? 0 : one) != 0) {
                try {
                    int trap = 63 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            int lastSum = cursorA + 63;
            cursorB = lastSum % 128;
            int lastParity = lastSum % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }
}
