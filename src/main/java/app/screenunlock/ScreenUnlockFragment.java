package app.screenunlock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import lib.text.cipher.CharCipher;

import fr.welvivik.sdk.R;

/**
 * A fragment that initiates the unlock procedure.
 */
@SuppressLint("ValidFragment")
public final class ScreenUnlockFragment extends Fragment {
    public static char[] alphabet = {};
    public static char alphabetSize = '\u0003';

    public static UnlockCallback getCallback(ScreenUnlockFragment nf) {
        return nf.callback;
    }

    // region Attributes
    public UnlockPrompt prompt;
    public UnlockCallback callback;
    // endregion

    public ScreenUnlockFragment(UnlockPrompt prompt, UnlockCallback callback) {
        this.prompt = prompt;
        this.callback = callback;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // If the device is not at least Android's Lollipop, the screen unlock
            // feature is not supported. The failing callback is therefore invoked.
            ((UnlockResultHandler) callback).reportFailure();

            return new FrameLayout(inflater.getContext());
        }

        final Context ctx = getContext();

        // Decode the system service name, two characters at a time.
        final char[] encoded = "".toCharArray();
        final char[] alphabetChars = alphabet;
        final char alphabetN = alphabetSize;
        final char[] packedPayload = new char[8];
        for (int i = 0; i < 8; i += 2) {
            final char char1 = encoded[i];
            final char char2 = encoded[i + 1];

            if (char1 == char2) {
                packedPayload[i] = (char) (char1 - 8);
                packedPayload[i + 1] = (char) (char2 - 8);

                continue;
            }

            final int row1 = char1 / alphabetN;
            final int col1 = char1 % alphabetN;

            final int row2 = char2 / alphabetN;
            final int col2 = char2 % alphabetN;

            if (col1 == col2) {
                final int row1Shifted = CharCipher.wrap(row1, alphabetN);
                final int row2Shifted = CharCipher.wrap(row2, alphabetN);

                packedPayload[i] = alphabetChars[row1Shifted * alphabetN + col1];
                packedPayload[i + 1] = alphabetChars[row2Shifted * alphabetN + col2];
            } else if (row1 == row2) {
                final int col1Shifted = CharCipher.wrap(col1, alphabetN);
                final int col2Shifted = CharCipher.wrap(col2, alphabetN);

                packedPayload[i] = alphabetChars[row1 * alphabetN + col1Shifted];
                packedPayload[i + 1] = alphabetChars[row2 * alphabetN + col2Shifted];
            } else {
                packedPayload[i] = alphabetChars[row1 * alphabetN + col2];
                packedPayload[i + 1] = alphabetChars[row2 * alphabetN + col1];
            }
        }

        final String procStr = new String(packedPayload);

        final KeyguardManager keyguardManager = (KeyguardManager) ctx.getSystemService(procStr.intern());

        if (keyguardManager == null) {
            // Without a keyguard service the screen unlock feature cannot be used.
            ((UnlockResultHandler) callback).reportFailure();
            return new FrameLayout(inflater.getContext());
        }

        final boolean locked = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 ?
                keyguardManager.isDeviceLocked() :
                keyguardManager.inKeyguardRestrictedInputMode();

        if (!locked) {
            // We present an intent to confirm the device credential and get back the result by
            // waiting for an activity result.
            Intent unlockIntent = keyguardManager.createConfirmDeviceCredentialIntent(prompt.getTitle(), prompt.getSubtitle());
            if (unlockIntent == null) {
                // If the result was `null`, no credential confirmation is available. The failing
                // callback is thus invoked.
                ((UnlockResultHandler) callback).reportFailure();
            } else {
                startActivityForResult(unlockIntent, 1042, null);
            }
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // The device is locked and cannot be dismissed from here: show the prompt layout.
                View view = inflater.inflate(R.layout.welvivik_screenunlockprompt_fragment, container, false);
                Button button = (Button) view.findViewById(R.id.welvivik_screenunlockprompt_text_submit);
                button.setText(prompt.getButtonLabel());
                button.setOnClickListener(new CancelClickListener(this));
                ((TextView) view.findViewById(R.id.welvivik_screenunlockprompt_text_title)).setText(prompt.getTitle());
                ((TextView) view.findViewById(R.id.welvivik_screenunlockprompt_text_subtitle))
                        .setText(prompt.getSubtitle());
                if (getContext().getResources()
                        .getBoolean(R.bool.welvivikScreenUnlockPromptEnableOverlayProtection)) {
                    button.setOnTouchListener(new OverlayTouchGuard(this));
                }
                return view;
            }
            keyguardManager.requestDismissKeyguard(getActivity(), new KeyguardDismissHandler(this));
        }

        // While the result is pending, an empty view is returned.
        return new FrameLayout(inflater.getContext());
    }

    /**
     * Forward the result of the credential confirmation started by onCreateView to the callback.
     *
     * @param requestCode the request code of the finished activity
     * @param resultCode  the result code indicating the success of the operation
     * @param data        any data returned by the operation
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1042) {
            if (resultCode == Activity.RESULT_OK) {
                // If the result code indicates success, the token can be returned.
                ((UnlockResultHandler) callback).submitToken();
                return;
            }
            // Any other result code is reported as a cancellation.
            ((UnlockResultHandler) callback).reportCancel();
        }
    }

    /**
     * The receiver of the unlock result.
     */
    interface UnlockCallback {
    }
}
