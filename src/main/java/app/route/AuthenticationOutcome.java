package app.route;

import fr.welvivik.sdk.authentication.prompt.CustomerAuthenticationFailureReason;

/**
 * How a customer authentication prompt ended, when it did not give credentials. Some files
 * name an outcome differently; those names stand below the constants as aliases. The route
 * switch reads the first four by rank.
 */
public enum AuthenticationOutcome {
    CANCELLED,
    RETRY,
    LOCKED,
    TIMEOUT,
    FAILURE,
    ERROR,
    DISMISSED,
    UNAVAILABLE;

    public static final AuthenticationOutcome CANCELED = CANCELLED;
    public static final AuthenticationOutcome FAILED = FAILURE;
    public static final AuthenticationOutcome LOCKED_OUT = LOCKED;
    public static final AuthenticationOutcome FIRST = CANCELLED;
    public static final AuthenticationOutcome SECOND = RETRY;
    public static final AuthenticationOutcome THIRD = LOCKED;
    public static final AuthenticationOutcome FOURTH = TIMEOUT;

    /**
     * The reason the app is told when a prompt ends this way.
     */
    public final CustomerAuthenticationFailureReason getFailure() {
        switch (RouteTypeSwitch.$SwitchMap$app$route$AuthenticationOutcome[ordinal()]) {
            case 1:
                return CustomerAuthenticationFailureReason.Cancelled;
            case 3:
                return CustomerAuthenticationFailureReason.Locked;
            case 4:
                return CustomerAuthenticationFailureReason.Timeout;
            default:
                return CustomerAuthenticationFailureReason.InternalError;
        }
    }
}
