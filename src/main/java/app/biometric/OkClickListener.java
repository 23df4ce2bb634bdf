/*
 * Handles the bottom button when the prompt has no next option. If the fragment's listener is set,
 * it is cast to AuthSession and told onCancelClicked; otherwise the click does nothing. okIndex is
 * only read in this file, so the values derived from it stay local to each call.
 */
package app.biometric;

import android.view.View;

public final class OkClickListener implements View.OnClickListener {
    public static int okIndex;
    public FingerprintPromptFragment fragment;

    public OkClickListener(FingerprintPromptFragment callback) {
        this.fragment = callback;
    }

    @Override
    public final void onClick(View v) {
        int hash = okIndex + 47;
        int next = hash % 128;
        int parity = hash % 2;
        // The listener is read here for the null test and read again from the fragment for the
        // call, so it is fetched twice per click.
        FingerprintPromptFragment.Listener listener = FingerprintPromptFragment.getListener(this.fragment);
        int zero = 0;
        // (listener != null ? 0 : 1) != 1 holds only for a non-null listener.
        if ((listener != null ? 0 : 1) != 1) {
            int index = okIndex;
            int hash2 = (index & 0x1d) + (index | 0x1d);
            int next2 = hash2 % 128;
            if ((hash2 % 2 == 0 ? 32 : 85) != 85) {
                ((AuthSession) FingerprintPromptFragment.getListener(fragment)).onCancelClicked();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            ((AuthSession) FingerprintPromptFragment.getListener(fragment)).onCancelClicked();
            int index2 = okIndex;
            int hash3 = (index2 & 0x23) + (index2 | 0x23);
            int next3 = hash3 % 128;
            if (hash3 % 2 == 0) {}
        }
        int index = okIndex;
        int hash4 = (index ^ 0x4f) + ((index & 0x4f) << 1);
        int next4 = hash4 % 128;
        if ((hash4 % 2 == 0 ? 1 : zero) != 1) {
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
