/*
 * Decides whether a transaction may go ahead with an authentication method, returning ALLOWED,
 * CONFIRM or DENIED. resolve runs its checks in a fixed order: the PRIMARY capability and the
 * READY state come first. Then come the subclass's isEligible, the primary handler's status, and
 * last the subclass's requiresConfirmation.
 */
package app.auth;

import app.codec3.Amount;
import app.mapping.TransactionBase;

/**
 * Decides whether a transaction can proceed with an authentication method.
 */
public abstract class AuthChecker {
    public final Amount owner;

    public AuthChecker(Amount mapping) {
        this.owner = mapping;
    }

    public final AuthResult resolve(AbstractAuthenticationMethod authBase, TransactionBase tx) {
        if (!authBase.getHandlerKeys().contains(AuthCapability.PRIMARY)) {
            return AuthResult.DENIED;
        }
        if (authBase.getState() != AuthState.READY) {
            return AuthResult.DENIED;
        }
        // Eligibility is checked before the handler null check, so an eligible method is ALLOWED
        // even when it has no primary handler.
        if (isEligible(authBase, tx)) {
            return AuthResult.ALLOWED;
        }
        if (authBase.getPrimaryHandler() == null) {
            return AuthResult.DENIED;
        }
        AuthStatus status = authBase.getPrimaryHandler().getStatus();
        boolean matches;
        // A currency matching owner passes whatever the status. Otherwise an incomplete
        // transaction accepts ACTIVE or LOCKED, and a complete one accepts ACTIVE only. For
        // example, a complete transaction in another currency with a LOCKED handler is DENIED.
        if (tx.getCurrencyInfo() != null && tx.getCurrencyInfo().equals(this.owner)) {
            matches = true;
        } else if (!tx.isComplete()) {
            matches = status.equals(AuthStatus.ACTIVE) || status.equals(AuthStatus.LOCKED);
        } else {
            matches = status.equals(AuthStatus.ACTIVE);
        }
        if (!matches) {
            return AuthResult.DENIED;
        }
        if (!requiresConfirmation(authBase, tx)) {
            return AuthResult.DENIED;
        }
        return AuthResult.CONFIRM;
    }

    public abstract boolean requiresConfirmation(AbstractAuthenticationMethod authBase, TransactionBase tx);

    public abstract boolean isEligible(AbstractAuthenticationMethod authBase, TransactionBase tx);

    @Override
    public final Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }
}
