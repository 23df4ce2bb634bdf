/*
 * Runs a fingerprint prompt screen and sends its lifecycle events and button presses to an
 * AuthSession. onCreateView inflates the layout and signals onUiReady. It then looks up the views
 * and resets the error area through ErrorMessageUpdater. Last, it wires the bottom button to one
 * of two click listeners, chosen by whether a next option exists. The static getters let
 * ErrorMessageUpdater and the click listeners reach the views and the listener. onDestroy ends the
 * session's thread.
 */
package app.biometric;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import fr.welvivik.sdk.R;

/**
 * Fingerprint prompt screen. Title, subtitle and the negative button come from the
 * DeviceBiometricPrompt given to the constructor. Events go to listener, which callers cast to
 * AuthSession.
 */
@SuppressLint({"ValidFragment"})
public final class FingerprintPromptFragment extends Fragment {
    // A marker interface with no methods; each use in these files casts it to AuthSession, so any
    // listener stored here must be an AuthSession.
    public interface Listener {
    }

    public static int fragmentIndex;
    public static int fragmentCounter = 1;
    // listener is not set by the constructor and must be assigned from outside; onCreateView skips
    // onUiReady when it is still null, but onDestroy does not check.
    public Listener listener;
    // The view fields stay null until onCreateView assigns them, so the static getters return null
    // views before that.
    public View rootView;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;
    public TextView errorView;
    // config is read on each onCreateView, so a recreated view shows the same texts and next
    // option.
    public final DeviceBiometricPrompt config;

    // Calls the base onDestroy and asks the listener to quitThread, so listener must be non-null by the time the
    // fragment is destroyed.
    @Override
    public final void onDestroy() {
        int counter = fragmentCounter;
        // ((c | 0x4b) << 1) - (c ^ 0x4b) equals c + 75; from fragmentCounter 1 it gives 76.
        int hash = ((counter | 0x4b) << 1) - (counter ^ 0x4b);
        fragmentIndex = hash % 128;
        if ((hash % 2 != 0 ? 8 : 11) != 11) {
            super.onDestroy();
            ((AuthSession) listener).quitThread();
            try {
                int quotient = 21 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            super.onDestroy();
            ((AuthSession) listener).quitThread();
        }
    }

    public FingerprintPromptFragment(DeviceBiometricPrompt settings) {
        this.config = settings;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int counter = fragmentCounter;
        int hash = (counter ^ 0x71) + ((counter & 0x71) << 1);
        fragmentIndex = hash % 128;
        int parity = hash % 2;
        // The base result is discarded; the inflated layout is returned instead, created with
        // attachToRoot false because the fragment manager adds it to container itself.
        super.onCreateView(inflater, container, savedInstanceState);
        this.rootView = inflater.inflate(R.layout.welvivik_fingerprintprompt_fragment, container, false);
        // onUiReady is sent right after inflation and before the title, subtitle, icon and error
        // views are looked up, so the session must not touch them during that call.
        if ((this.listener != null ? 73 : 26) == 73) {
            int counter2 = fragmentCounter + 117;
            fragmentIndex = counter2 % 128;
            if ((counter2 % 2 != 0 ? 32 : 77) != 32) {
                ((AuthSession) this.listener).onUiReady();
            } else {
                ((AuthSession) this.listener).onUiReady();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            int index = fragmentIndex;
            int hash2 = (index & 0x6b) + (index | 0x6b);
            fragmentCounter = hash2 % 128;
            int parity2 = hash2 % 2;
        }
        this.titleView = (TextView) this.rootView.findViewById(R.id.fgm_fingerprint_prompt_text_title);
        this.titleView.setText(this.config.getTitle());
        this.subtitleView = (TextView) this.rootView.findViewById(R.id.fgm_fingerprint_prompt_text_subtitle);
        this.subtitleView.setText(this.config.getSubtitle());
        this.iconView = (ImageView) this.rootView.findViewById(R.id.fgm_fingerprint_prompt_image_fgp);
        this.errorView = (TextView) this.rootView.findViewById(R.id.fgm_fingerprint_prompt_text_fgp_error);
        // runOnUiThread runs the updater at once when already on the UI thread, as here, so
        // iconView and errorView must be assigned before this line; a null message shows the idle
        // icon and hides the error text.
        getActivity().runOnUiThread(new ErrorMessageUpdater(this, null));

        View negativeRoot = this.rootView.findViewById(R.id.fgm_fingerprint_prompt_root_negative);
        ImageView negativeIcon = (ImageView) this.rootView.findViewById(R.id.fgm_fingerprint_prompt_image_negative);
        TextView negativeText = (TextView) this.rootView.findViewById(R.id.fgm_fingerprint_prompt_text_negative);
        View.OnClickListener clickListener;
        int iconRes;
        String subText;
        // With no next option the button calls onCancelClicked through OkClickListener and uses
        // the fixed cancel icon and the prompt's cancel label; otherwise NegativeButtonListener
        // calls onCancelled, getPriority() of the next option is used as the drawable resource id
        // and getName() as the label.
        if (this.config.getNext() == null) {
            clickListener = new OkClickListener(this);
            iconRes = R.drawable.welvivikDraleBexCancelButtonIcon;
            subText = this.config.getCancelLabel();
        } else {
            clickListener = new NegativeButtonListener(this);
            iconRes = this.config.getNext().getPriority();
            subText = this.config.getNext().getName();
        }
        negativeRoot.setOnClickListener(clickListener);
        negativeIcon.setImageResource(iconRes);
        negativeText.setText(subText);
        return this.rootView;
    }

    // Static accessor for the click listeners; it returns the field as stored, which may be null,
    // and advances fragmentIndex as a side effect.
    public static Listener getListener(FingerprintPromptFragment fragment) {
        int counter = fragmentCounter;
        int hash = (counter & 0x67) + (counter | 0x67);
        fragmentIndex = hash % 128;
        Listener listener;
        if ((hash % 2 != 0 ? 35 : 93) != 35) {
            listener = fragment.listener;
        } else {
            listener = fragment.listener;
            try {
                int quotient = 42 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int counter2 = fragmentCounter;
        int hash2 = (counter2 & 3) + (counter2 | 3);
        fragmentIndex = hash2 % 128;
        int parity2 = hash2 % 2;
        return listener;
    }

    // Read by ErrorMessageUpdater to set the error text and visibility; null until onCreateView
    // has run.
    public static TextView getErrorView(FingerprintPromptFragment fragment) {
        int hash = fragmentCounter + 82 - 1;
        fragmentIndex = hash % 128;
        TextView errorView;
        if ((hash % 2 != 0 ? 0 : 1) != 0) {
            errorView = fragment.errorView;
        } else {
            errorView = fragment.errorView;
            try {
                int quotient = 29 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return errorView;
    }

    // Read by ErrorMessageUpdater to switch between the idle and error icons; null before
    // onCreateView.
    public static ImageView getIconView(FingerprintPromptFragment fragment) {
        int index = fragmentIndex;
        int hash = (index & 0x27) + (index | 0x27);
        fragmentCounter = hash % 128;
        int parity = hash % 2;
        ImageView imageView = fragment.iconView;
        int index2 = fragmentIndex;
        int hash2 = ((index2 | 0x2d) << 1) - (index2 ^ 0x2d);
        fragmentCounter = hash2 % 128;
        if ((hash2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return imageView;
            } catch (Throwable th) {
                throw th;
            }
        }
        return imageView;
    }
}
