/*
 * Builds a navigation route that shows an authentication prompt screen. The constructor resolves
 * all display text from resources, and uses the default title and subtitle when the caller passes
 * null. execute creates a prompt fragment, a UiAuthController and an AuthSession that share one
 * CancellationSignal. It then sets the session as the fragment's listener and swaps the fragment
 * into the given frame with a back-stack entry.
 */
package app.biometric;

import android.content.Context;
import android.os.CancellationSignal;
import android.os.HandlerThread;

import app.auth.BiometricPromptFactory;
import app.json.AppHelper;
import app.route.Route;
import app.route.RouteHandler;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import lib.text.cipher.CharCipher;

import fr.welvivik.sdk.R;

public final class DeviceBiometricPrompt extends Route
{
	// region Variables
	// Keys for decoding the thread name.
	public static char firstKey = '\u09a0';
	public static char secondKey = '\ue7c4';
	public static char thirdKey = '\ub6e2';
	public static char fourthKey = '\uc6fa';

	// Counters that drive the opaque branch conditions
	public static int promptSeed;
	public static int promptState = 1;

	/**
	 * These resource ids are resolved against the Context passed to the constructor, so the text
	 * follows that context's locale and configuration.
	 */
	public static final int nameResId = R.string.welvivikDeviceBiometricPromptName;
	public static final int defaultTitleResId = R.string.welvivikDeviceBiometricPromptDefaultTitle;
	public static final int defaultSubtitleResId = R.string.welvivikDeviceBiometricPromptDefaultSubtitle;
	public static final int cancelLabelResId = R.string.welvivikDeviceBiometricPromptCancelButtonLabel;
	public static final int iconResId = R.drawable.welvivikDeviceBiometricPromptIcon;

	static {
		// Icon resources that are read but not used.
		int idleIconResId = R.drawable.welvivikDeviceBiometricPromptIdleIcon;
		int errorIconResId = R.drawable.welvivikDeviceBiometricPromptErrorIcon;
	}

	public static final int failedMessageResId = R.string.welvivikDeviceBiometricPromptAuthenticationFailedMessage;

	public final String title;
	public final String subtitle;
	public final String cancelLabel;
	public final String failedMessage;
	public final BiometricPromptFactory callback;
	// endregion

	// region Constructor
	public DeviceBiometricPrompt(Context context, String title, String subtitle, BiometricPromptFactory callback) {
		// The route's display name and icon come from fixed resources and are passed to the
		// superclass before any field is set.
		super(context.getResources().getString(nameResId), iconResId);

		// A null title falls back to the default resource. Both the default and a caller-supplied
		// title pass through AppHelper.normalizeText; the same holds for the subtitle below.
		if(title == null)
			this.title = AppHelper.normalizeText(context.getResources().getString(defaultTitleResId));
		else
			this.title = AppHelper.normalizeText(title);

		if(subtitle == null)
			this.subtitle = AppHelper.normalizeText(context.getResources().getString(defaultSubtitleResId));
		else
			this.subtitle = AppHelper.normalizeText(subtitle);

		// Unlike the title and subtitle, the cancel label and failure message always come from
		// resources and are not normalized.
		this.cancelLabel = context.getResources().getString(cancelLabelResId);
		this.failedMessage = context.getResources().getString(failedMessageResId);
		this.callback = callback;
	}
	// endregion

	// region Getters
	public final String getTitle() {
		return title;
	}

	public final String getCancelLabel() {
		return cancelLabel;
	}

	public final String getSubtitle() {
		return subtitle;
	}

	public final String getFailedMessage() {
		return failedMessage;
	}
	// endregion

	// region Overrides
	@Override
	public final void execute(FragmentActivity context, int frameId, RouteHandler handler)
	{
		// Creating prompt fragment.
		FingerprintPromptFragment fragment = new FingerprintPromptFragment(this);

		// Decoding thread name, two chars at a time; the first decoded char holds the length.
		char[] encoded = "".toCharArray();
		// Each loop step reads index and index + 1, so the encoded array's length must be even.
		char[] decoded = new char[encoded.length];
		char[] pair = new char[2];
		for (int index = 0; index < encoded.length; index += 2) {
			pair[0] = encoded[index];
			pair[1] = encoded[index + 1];
			// Each pair is decoded in place with the four static keys in fixed order, then copied
			// back at the same positions.
			CharCipher.decode(pair, firstKey, secondKey, thirdKey, fourthKey);
			decoded[index] = pair[0];
			decoded[index + 1] = pair[1];
		}
		// The first decoded char is a count of the chars taken from offset 1. For example, with 8
		// decoded chars and decoded[0] equal to 5, the name is chars 1 to 5 and the last two are
		// unused.
		String threadName = new String(decoded, 1, decoded[0]).intern();

		// The thread is created here but not started; it is handed to AuthSession.
		HandlerThread thread = new HandlerThread(threadName);

		// Constructing callbacks.
		CancellationSignal cancellationSignal = new CancellationSignal();
		// The same CancellationSignal instance goes to both the controller and the session, so
		// they share one cancellation state.
		UiAuthController controller = new UiAuthController(this, cancellationSignal, handler, fragment);
		AuthSession authCall = new AuthSession(this, thread, context, controller, cancellationSignal);

		// Attaching listener.
		fragment.listener = authCall;

		// The listener is set before the commit, so the fragment already has it when attached.
		// addToBackStack lets back navigation restore the previous fragment, and commit schedules
		// the transaction rather than running it at once.
		FragmentTransaction transaction = context.getSupportFragmentManager().beginTransaction();
		transaction.replace(frameId, fragment, null);
		transaction.addToBackStack(null);
		transaction.commit();
	}
	// endregion
}
