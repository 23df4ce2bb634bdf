package com.ts.mobile.sdk;

/**
 * The type of the control event.
 */
public enum ControlRequestType
{
    /**
     * Instructs the currently running authentication step to cancel authentication with the current authenticator.
     *
     * For time-based authentication commands this means that the authentication step should deliver an
     * `AuthenticationAuthenticatorError` to the control flow.
     *
     * For event-driven authentication commands this means that the Authentication framework should generate an
     * `InvalidOperationError` in the currently running `ActionWithResult` if such an operation exists.
     */
    CancelAuthenticator,

    /**
     * Instructs the currently running authentication step to start over authentication with the current authenticator.
     *
     * For time-based authentication commands this means that the authentication step should redeliver the selected
     * authentication control object to the control flow.
     *
     * For event-driven authentication commands this means that the Authentication framework should restart the
     * currently running `ActionWithResult` with the input that was passed to the currently running actionWithResult.
     */
    RetryAuthenticator,

    /**
     * Instructs the currently running authentication step to select a new authenticator and resume authentication.
     *
     * For time-based authentication commands this means that the authentication step should deliver a
     * `SelectAuthenticator` event to the control flow to request a new authenticator.
     *
     * For event-driven authentication commands this means that the Authentication framework should generate an
     * `InvalidOperationError` in the currently running `ActionWithResult` if such an operation exists.
     */
    ChangeMethod,

    /**
     * Instructs the currently running authentication step to select a new authenticator and resume authentication.
     *
     * For time-based authentication commands this means that the authentication step should deliver the new selected
     * authenticator as selection matching to the already delivered `SelectAuthenticator` event. Since there is no way
     * to change authenticator using this command with a time-based operation if the `SelectAuthenticator` is missing
     * from the control flow the control request may result in an error.
     *
     * For event-driven authentication commands this means that the Authentication framework should recreate the
     * `ActionWithResult` for the `SelectAuthenticator` with the new authenticator. Note that if there is no
     * `ActionWithResult` for the `SelectAuthenticator` the execution will fail because there is no implementation
     * available to actually have that authenticator selected.
     */
    SelectMethod,

    /**
     * Instructs the authentication orchestration to stop before attempting to use a selected authenticator.
     *
     * This choice can be useful if an authenticator is selected, but a userpresence challenge is desired before using
     * it. In such a case the application may choose to present the list of possible authenticator method choices, but
     * ultimately, the abort choice will trigger an abortion. Thus an authentication that triggers such a control
     * request will be completed at authenticator selection step.
     */
    AbortAuthentication;

    /**
     * ChangeMethod and SelectMethod have the same summary. ChangeMethod asks for a new
     * SelectAuthenticator event, while SelectMethod answers one already delivered.
     */
    ControlRequestType() {
    }

    /**
     * Returns the constant with the given ordinal.
     */
    public static ControlRequestType valueOf(Integer ordinal)
    {
        // Maps by declaration order: 0 is CancelAuthenticator, 2 is ChangeMethod, 3 is
        // SelectMethod and 4 is AbortAuthentication. Values outside 0 to 4 throw, and null throws
        // NullPointerException.
        return values()[ordinal];
    }
}
