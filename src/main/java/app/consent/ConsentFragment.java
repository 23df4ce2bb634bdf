package app.consent;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.route.Route;

import androidx.fragment.app.Fragment;

import fr.welvivik.sdk.R;

/**
 * This class is the fragment injected into the main view when a consent prompt is displayed.
 * Its role is to contain the buttons & inputs bound to the consent prompt.
 */
@SuppressLint("ValidFragment")
public final class ConsentFragment extends Fragment {

    /**
     * Counters shared with SubmitClickListener, which also rewrites them on each click.
     */
    public static int cursorY;
    public static int cursorZ = 1;

    /**
     * The prompt which is triggered when the SDK instantiates the fragment.
     */
    public final ConsentPrompt prompt;

    /**
     * The callback which can be invoked by the fragment.
     */
    public final ConsentFragment.ConsentPromptHost callback;

    /**
     * The view attached to the fragment.
     */
    public View rootView;

    /**
     * The prompt supplies the texts. The callback must be a ConsentCallback, because
     * SubmitClickListener casts it to reach the listener.
     */
    public ConsentFragment(ConsentPrompt prompt, ConsentFragment.ConsentPromptHost callback) {
        this.prompt = prompt;
        this.callback = callback;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int cursor = cursorY;
        int sum = (cursor & 0x5b) + (cursor | 0x5b);
        cursorZ = sum % 128;
        int parity = sum % 2;
        // attachToRoot is false because the fragment framework adds the returned view to
        // container. Here container only supplies layout parameters.
        this.rootView = inflater.inflate(R.layout.welvivik_consentprompt_fragment, container, false);
        Route next = this.prompt.getNext();
        int one = 1;
        if ((next != null ? 1 : 0) != 0) {
            int current = cursorZ;
            int nextSum = ((current | 0x35) << 1) - (current ^ 0x35);
            cursorY = nextSum % 128;
            if ((nextSum % 2 != 0 ? 0 : 1) == 0) {
                next.getPriority();
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            next.getPriority();
        }
        // The layout must contain this id as a Button. Its click listener sends the result through
        // the callback.
        Button submitButton = (Button) this.rootView.findViewById(R.id.welvivik_consentprompt_text_submit);
        submitButton.setText(this.prompt.getSubmitLabel());
        submitButton.setOnClickListener(new SubmitClickListener(this));
        ((TextView) this.rootView.findViewById(R.id.welvivik_consentprompt_text_title)).setText(this.prompt.getTitle());
        ((TextView) this.rootView.findViewById(R.id.welvivik_consentprompt_text_subtitle)).setText(this.prompt.getSubtitle());
        // When this boolean resource is true, ProtectionWarning also receives touches on the
        // submit button, alongside the click listener set above.
        if (getContext().getResources().getBoolean(R.bool.welvivikConsentPromptEnableOverlayProtection)) {
            submitButton.setOnTouchListener(new ProtectionWarning(this));
            int current = cursorY;
            int overlaySum = (current ^ 0x3b) + ((current & 0x3b) << 1);
            cursorZ = overlaySum % 128;
            int overlayParity = overlaySum % 2;
        }
        View view = this.rootView;
        int current = cursorZ;
        int lastSum = (current ^ 0x1d) + ((current & 0x1d) << 1);
        cursorY = lastSum % 128;
        if ((lastSum % 2 == 0 ? 0 : one) != 0) {
            try {
                int trap = 41 / 0;
                return view;
            } catch (Throwable th) {
                throw th;
            }
        }
        return view;
    }

    /**
     * Has no methods. The fragment keeps the host only so SubmitClickListener can cast it to
     * ConsentCallback.
     */
    public interface ConsentPromptHost {
    }
}
