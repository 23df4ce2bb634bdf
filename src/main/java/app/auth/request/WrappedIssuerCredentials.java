/*
 * A credential subtype that carries an already-built ActionRequest, which
 * AuthenticationRequestFactory returns unchanged instead of building a new one.
 */
package app.auth.request;

import fr.welvivik.sdk.authentication.CustomerAuthenticationCredentials;

import app.session5.ActionRequest;

public final class WrappedIssuerCredentials extends CustomerAuthenticationCredentials {
    public ActionRequest reference;
    public WrappedIssuerCredentials(ActionRequest reference) {
        this.reference = reference;
    }
    public final ActionRequest getReference() {
        return reference;
    }
}
