package fr.welvivik.sdk.authentication;

import app.auth.pattern2.AuthenticationPatternSet;

/**
 * A named set of authentication steps; each step lists the methods that may be used for it.
 */
public final class AuthenticationPattern {
    public final AuthenticationPatternSet innerPattern;

    public AuthenticationPattern(AuthenticationPatternSet innerPattern) {
        this.innerPattern = innerPattern;
    }
}
