/*
 * Calls focusFirst on the fragment's otpEditText; OtpVerificationFragment posts it 100 ms after
 * its view is created.
 */
package app.openaccount.popup;

public class OtpFocusRunnable implements Runnable {
    public final OtpVerificationFragment fragment;

    public OtpFocusRunnable(OtpVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.otpEditText.focusFirst();
    }
}
