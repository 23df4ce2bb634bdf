/*
 * Handles the bottom button when the prompt offers a next option. It fetches the fragment's
 * listener through getListener and, if one is set, casts it to AuthSession and calls onCancelled.
 * With a null listener the click only advances the static clickIndex and clickCounter.
 */
package app.biometric;

import android.view.View;

public final class NegativeButtonListener implements View.OnClickListener {
    public static int clickIndex;
    public static int clickCounter = 1;
    public FingerprintPromptFragment fragment;

    public NegativeButtonListener(FingerprintPromptFragment callback) {
        this.fragment = callback;
    }

    @Override
    public final void onClick(View v) {
        int counter = clickCounter;
        // (c & 0x73) + (c | 0x73) equals c + 115; from clickCounter 1 this is 116, which is even,
        // so parity is 0 and the else-if test below runs.
        int hash = (counter & 0x73) + (counter | 0x73);
        clickIndex = hash % 128;
        int parity = hash % 2;
        int nonNull = 63;
        int zero = 0;
        notifySession: {
            if ((parity != 0 ? 63 : 69) != 69) {
                FingerprintPromptFragment.Listener listener = FingerprintPromptFragment.getListener(fragment);
                int present;
                try {
                    int quotient = 49 / 0;
                    present = listener != null ? 1 : 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (present == 0) {
                    break notifySession;
                }
            } else if ((FingerprintPromptFragment.getListener(fragment) == null ? 9 : nonNull) == 9) {
                // Leaving the labelled block skips onCancelled, but the counters after it are
                // still updated.
                break notifySession;
            }
            ((AuthSession) FingerprintPromptFragment.getListener(fragment)).onCancelled();
            int index = clickIndex + 17;
            clickCounter = index % 128;
            if (index % 2 == 0) {}
        }
        // Adds 59 and wraps at 128; for example clickCounter 5 gives 64, so clickIndex becomes 64.
        int index = clickCounter + 59;
        clickIndex = index % 128;
        if ((index % 2 != 0 ? 1 : zero) != 1) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }
}
