package fr.welvivik.sdk.authentication;

import android.content.Context;

import app.auth.AbstractAuthenticationMethod;

import fr.welvivik.sdk.authentication.prompt.CustomerAuthenticationPrompt;
import fr.welvivik.sdk.authentication.prompt.CustomerAuthenticationPromptCallback;
import fr.welvivik.sdk.exception.WalletValidationException;

import java.util.List;

/**
 * An authentication method the customer can use (PIN, biometric, screen unlock, consent).
 */
public final class CustomerAuthenticationMethod {
    public final AbstractAuthenticationMethod innerMethod;

    public CustomerAuthenticationMethod(AbstractAuthenticationMethod innerMethod) {
        this.innerMethod = innerMethod;
    }

    public final CustomerAuthenticationMethodType getType() {
        return innerMethod.getCustomer().getAuthType();
    }

    public final List<CustomerAuthenticationMethodUsage> getUsages() {
        return innerMethod.getUsages();
    }

    /**
     * Shows the given prompt; the callback receives the credentials the customer gave.
     */
    public final void promptCustomer(Context context, CustomerAuthenticationPrompt prompt, CustomerAuthenticationPromptCallback callback) throws WalletValidationException {
        innerMethod.authenticate(context, prompt, callback, null, null);
    }

}
