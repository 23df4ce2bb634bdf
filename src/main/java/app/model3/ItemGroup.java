package app.model3;

import app.auth.AbstractAuthenticationMethod;

import java.util.List;

/**
 * A loaded result: resolved to one entry, or not yet, with the authentication methods that can
 * still resolve it.
 */
public abstract class ItemGroup {
    public final boolean resolved;
    public final List<AbstractAuthenticationMethod> methods;

    public ItemGroup(boolean resolved, List<AbstractAuthenticationMethod> methods) {
        this.resolved = resolved;
        this.methods = methods;
    }
}
