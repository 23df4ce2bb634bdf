package app.prompt.state;

import fr.welvivik.sdk.authentication.CustomerCredentialsRequiredReason;

/**
 * Why a wallet session asks for the customer's credentials.
 */
public enum CredentialsRequest {
    PRIMARY(CustomerCredentialsRequiredReason.NotSet),
    SECONDARY(CustomerCredentialsRequiredReason.Required),
    FALLBACK(CustomerCredentialsRequiredReason.Invalid);

    public final CustomerCredentialsRequiredReason reason;

    CredentialsRequest(CustomerCredentialsRequiredReason reason) {
        this.reason = reason;
    }

    public final CustomerCredentialsRequiredReason getReason() {
        return this.reason;
    }
}
