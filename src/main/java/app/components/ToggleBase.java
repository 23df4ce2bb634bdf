/*
 * Base for settings whose enabled flag is fixed at construction. Subclasses guard every value read
 * with isEnabled before returning it.
 */
package app.components;

public abstract class ToggleBase<T>
{
    public final boolean enabled;

    public ToggleBase(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        int mod = lastState + 13;
        flagState = mod % 128;
        boolean result = enabled;
        int mod2 = flagState + 31;
        lastState = mod2 % 128;
        return result;
    }

    public static int flagState;
    public static int lastState = 1;
}
