package app.auth2;

import app.auth.AbstractAuthenticationMethod;
import protocol.state.CallbackStatus;
import app.payment.mapping.WelvivikResult;

import java.util.List;

/**
 * Listener for the steps of a customer authenticated process
 */
public interface AuthenticationProcessListener {

	/**
	 * processing has started
	 */
	void onProcessStart();

	/**
	 * processing has failed
	 */
	void onProcessError(final WelvivikResult errorDetails);

	/**
	 * there was an internal error
	 */
	void onInternalError(final CallbackStatus errorCode);

	/**
	 * processing has finished successfully
	 */
	void onProcessSuccess();

	/**
	 * the customer declined the authentication
	 */
	void onAuthenticationDeclined();

	/**
	 * starts the authentication with the given methods
	 */
	void startAuthentication(final List<AbstractAuthenticationMethod> authenticationMethods);

}
