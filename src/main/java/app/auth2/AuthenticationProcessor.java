/*
 * Adapts the SDK's customer-authenticated process to this app's listener, forwarding each process
 * event to an optional SDK callback together with the held process. startAuthentication sorts the
 * offered methods by priority and filters them. It then picks the first one and builds its prompt,
 * plus a prebuilt fallback prompt when a matching method is also offered. Finally it calls the
 * method's authenticate with an AuthPromptCallback that holds this processor, the methods and the
 * credential-type list. Errors on the way, such as an empty list, an unhandled mode or a rejected
 * prompt, go to the callback's onError instead.
 */
package app.auth2;

import android.content.Context;

import fr.welvivik.sdk.WelvivikError;
import fr.welvivik.sdk.WelvivikErrorCode;
import fr.welvivik.sdk.authentication.CustomerAuthenticatedProcess;
import fr.welvivik.sdk.authentication.DefaultCustomerAuthenticatedProcessCallback;
import fr.welvivik.sdk.authentication.prompt.CustomerAuthenticationPrompt;
import fr.welvivik.sdk.authentication.prompt.CustomerAuthenticationPromptBuilder;
import fr.welvivik.sdk.authentication.prompt.CustomerConsentPromptBuilder;
import fr.welvivik.sdk.authentication.prompt.DeviceBiometricCustomerAuthenticationPromptBuilder;
import fr.welvivik.sdk.authentication.prompt.PinCustomerAuthenticationPromptBuilder;
import fr.welvivik.sdk.authentication.prompt.ScreenUnlockCustomerAuthenticationPromptBuilder;
import fr.welvivik.sdk.exception.WalletValidationException;
import fr.welvivik.sdk.sca.CustomerAuthenticatedSignature;

import app.auth.AbstractAuthenticationMethod;
import app.auth.AuthenticationResultComparator;
import app.auth.CipherMode;
import app.auth.PinAttemptState;
import app.payment.mapping.WelvivikResult;
import protocol.state.CallbackStatus;
import lib.text.cipher.CharCipher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class AuthenticationProcessor implements AuthenticationProcessListener {

	/**
	 * Sorts the caller's list in place. Together with the iterator removals, this means the list
	 * passed to startAuthentication must be mutable and is changed for the caller.
	 */
	public final AuthenticationResultComparator priorityComparator = new AuthenticationResultComparator();

	public final Context context;

	/**
	 * May be null; every event method checks it before forwarding, and startAuthentication then
	 * builds the default prompt itself.
	 */
	public final DefaultCustomerAuthenticatedProcessCallback callback;

	public final CustomerAuthenticatedProcess process;

	public static long maskLong;
	public static int maskInt;
	public static char maskChar = '\u3ce3';

	public AuthenticationProcessor(final Context context, final DefaultCustomerAuthenticatedProcessCallback callback,
								   final CustomerAuthenticatedProcess process) {
		super();
		this.context = context;
		this.callback = callback;
		this.process = process;
	}

	public static Context getContext(final AuthenticationProcessor processor) {
		return processor.context;
	}

	public static CustomerAuthenticatedProcess getProcess(final AuthenticationProcessor processor) {
		return processor.process;
	}

	@Override
	public void onProcessStart() {
		if (this.callback != null) {
			this.callback.onProcessStart(process);
		}
	}

	@Override
	public void onProcessError(final WelvivikResult errorDetails) {
		if (this.callback != null) {
			this.callback.onError(new WelvivikError(errorDetails), process);
		}
	}

	/**
	 * The callback always receives a generic InternalError result; the given status does not
	 * change what is reported.
	 */
	@Override
	public void onInternalError(final CallbackStatus errorCode) {
		final WelvivikResult result = new WelvivikResult(WelvivikErrorCode.InternalError);
		if (this.callback != null) {
			this.callback.onError(new WelvivikError(result), process);
		}
	}

	@Override
	public void onProcessSuccess() {
		if (this.callback != null) {
			this.callback.onProcessSuccess(process);
		}
	}

	@Override
	public void onAuthenticationDeclined() {
		if (this.callback != null) {
			this.callback.onAuthenticationDeclined(process);
		}
	}

	@Override
	public void startAuthentication(final List<AbstractAuthenticationMethod> authenticationMethods) {
		// The same list object given to AuthPromptCallback, filled only after a prompt is chosen:
		// the primary mode, then the complementary mode, which is null when there is no fallback.
		final List<CipherMode> listOfGeneratedCredentialsTypes = new ArrayList<>();
		final AuthPromptCallback generatedCredentialsCallback = new AuthPromptCallback(this, authenticationMethods, listOfGeneratedCredentialsTypes);
		final String title;
		// Only a signature process supplies a title, its message; otherwise every builder gets a
		// null title.
		if (process instanceof CustomerAuthenticatedSignature) {
			title = ((CustomerAuthenticatedSignature) process).getMessage();
		} else {
			title = null;
		}

		// sort auth methods by priority
		Collections.sort(authenticationMethods, priorityComparator);

		// then, remove useless ones
		for (final Iterator<AbstractAuthenticationMethod> iterator = authenticationMethods.iterator(); iterator.hasNext();) {
			final AbstractAuthenticationMethod authenticationMethod = iterator.next();

			// if this method is a stateful one
			if (authenticationMethod instanceof PinAttemptState) {

				// remove it from the list when its state flags it
				if (((PinAttemptState) authenticationMethod).hasAttemptsLeft()) {
					iterator.remove();

				}
			}
		}

		// When no method remains after filtering, authentication cannot proceed, so
		// CustomerAuthenticationImpossible is reported and nothing is prompted.
		if (authenticationMethods.isEmpty()) {
			final WelvivikResult result = new WelvivikResult(WelvivikErrorCode.CustomerAuthenticationImpossible);
			if (this.callback != null) {
				this.callback.onError(new WelvivikError(result), process);
			}
			return;
		}

		// gather auth methods
		final List<CipherMode> supportedCipherModes = new ArrayList<>();
		// Modes of all remaining methods, used by the switch to look for a fallback. Example:
		// sorted [BIOMETRIC, PIN] gives the primary BIOMETRIC with a prebuilt PIN prompt as
		// complement.
		for (final Iterator<AbstractAuthenticationMethod> iterator = authenticationMethods.iterator(); iterator.hasNext();) {
			final AbstractAuthenticationMethod authenticationMethod = iterator.next();
			supportedCipherModes.add(authenticationMethod.getCustomer());
		}

		// pick auth method
		final AbstractAuthenticationMethod authenticationMethod = authenticationMethods.get(0);

		// instantiate prompt
		CipherMode complementaryCipherMode = null;
		CustomerAuthenticationPromptBuilder authenticationPromptBuilder = null;
		CustomerAuthenticationPrompt authenticationPrompt = null;
		switch (authenticationMethod.getCustomer()) {
			case CONSENT: {
				authenticationPromptBuilder = new CustomerConsentPromptBuilder()
						.setTitle(title);
				break;
			}
			// PIN and PIN_FALLBACK share one builder; their only fallback is biometrics, when that
			// mode is also offered.
			case PIN:
			case PIN_FALLBACK: {
				authenticationPromptBuilder = new PinCustomerAuthenticationPromptBuilder()
						.setTitle(title);
				// PIN entry - possible fallbacks: DeviceBiometrics
				if (supportedCipherModes.contains(CipherMode.BIOMETRIC)) {
					complementaryCipherMode = CipherMode.BIOMETRIC;
					authenticationPrompt = new DeviceBiometricCustomerAuthenticationPromptBuilder()
							.setTitle(title)
							.build();
				}
				break;
			}
			case SCREEN_UNLOCK: {
				authenticationPromptBuilder = new ScreenUnlockCustomerAuthenticationPromptBuilder()
						.setTitle(title);
				break;
			}
			case BIOMETRIC: {
				// DeviceBiometrics - possible fallbacks: PIN or PIN fallback
				authenticationPromptBuilder = new DeviceBiometricCustomerAuthenticationPromptBuilder()
						.setTitle(title);

				// PIN is preferred over PIN_FALLBACK as complement; both build the same PIN prompt
				// type, and only the recorded mode differs.
				if (supportedCipherModes.contains(CipherMode.PIN)) {
					complementaryCipherMode = CipherMode.PIN;
					authenticationPrompt = new PinCustomerAuthenticationPromptBuilder()
							.setTitle(title)
							.build();
				} else if (supportedCipherModes.contains(CipherMode.PIN_FALLBACK)) {
					complementaryCipherMode = CipherMode.PIN_FALLBACK;
					authenticationPrompt = new PinCustomerAuthenticationPromptBuilder()
							.setTitle(title)
							.build();
				}
				break;
			}
			// Any other mode leaves the builder null, which leads to the InternalError path below.
			default:
				break;
		}

		// A null builder means the primary mode had no prompt type, so an InternalError with a
		// message built here is reported and authenticate is never called.
		if (authenticationPromptBuilder == null) {
			// decode the error message
			final char[] key = "".toCharArray();
			final char[] state = "".toCharArray();
			final char[] data = "".toCharArray();
			final char[] keyCopy = key.clone();
			final char[] stateCopy = state.clone();
			keyCopy[0] = (char) (0xe0ff ^ keyCopy[0]);
			stateCopy[2] += (char) -1728547651;
			final char[] decoded = new char[data.length];
			for (int i = 0; i < data.length; i++) {
				CharCipher.step(keyCopy, stateCopy, i);
				final long mixed = data[i] ^ keyCopy[(i + 3) % 4] ^ maskLong;
				decoded[i] = (char) (int) (maskInt ^ mixed ^ maskChar);
			}
			final WelvivikResult result = new WelvivikResult(WelvivikErrorCode.InternalError, new String(decoded).intern());
			if (this.callback != null) {
				this.callback.onError(new WelvivikError(result), process);
			}
			return;
		}
		listOfGeneratedCredentialsTypes.add(authenticationMethod.getCustomer());
		listOfGeneratedCredentialsTypes.add(complementaryCipherMode);

		// send to callback: let client override prompt builder
		final CustomerAuthenticationPrompt generatedCredentialsPrompt;
		// With a callback, the client receives the auth type and the prepared builder and returns
		// the final prompt, possibly overridden; without one, the default builder output is used.
		if (this.callback != null) {
			generatedCredentialsPrompt = callback.buildCustomerAuthenticationPrompt(authenticationMethod.getCustomer().getAuthType(), authenticationPromptBuilder);
		} else {
			generatedCredentialsPrompt = authenticationPromptBuilder.build();
		}

		try {
			// The fallback prompt is passed with its auth type, and both are null when no
			// complement was found; the outcome is reported through generatedCredentialsCallback.
			authenticationMethod.authenticate(context, generatedCredentialsPrompt, generatedCredentialsCallback, complementaryCipherMode != null ?
					complementaryCipherMode.getAuthType() : null, authenticationPrompt);

		} catch (final WalletValidationException e) {
			// A WalletValidationException from authenticate is reported as
			// ScaInvalidPromptOverride, carrying the exception's message.
			final WelvivikResult result = new WelvivikResult(WelvivikErrorCode.ScaInvalidPromptOverride, e.getMessage());
			if (this.callback != null) {
				this.callback.onError(new WelvivikError(result), process);
			}
		}
	}
}
