/*
 * Holds four public boolean flags, pending, finished, cancelled and enabled. It has setters for
 * three of them, markFinished for finished, and a getter only for enabled. Every method also
 * rewrites the static counters flowState and flowSeed. markFinished only ever sets finished to
 * true; nothing here resets it except writing the public field.
 */
package app.error;

public final class StateFlags {
    public boolean pending;
    public boolean finished;
    public boolean cancelled;
    public boolean enabled;
    public static int flowState = 0;
    public static int flowSeed = 1;

    public final void markFinished() {
        int i = flowState + 82 - 1;
        flowSeed = i % 128;
        int i2 = i % 2;
        this.finished = true;
        int i3 = flowSeed + 21;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            return;
        }
        int i4 = 9 / 0;
    }

    public final void setCancelled(boolean cancelled) {
        int i = flowState;
        // Twice the OR minus the XOR is i + 89; with flowState 0 this gives 89.
        int i2 = ((i | 89) << 1) - (i ^ 89);
        flowSeed = i2 % 128;
        this.cancelled = cancelled;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    public final void setPending(boolean pending) {
        int i = flowState + 115;
        flowSeed = i % 128;
        if (i % 2 == 0) {
        }
        this.pending = pending;
        int i3 = flowSeed;
        // XOR plus the shifted AND is i3 + 53.
        int i4 = (i3 ^ 53) + ((i3 & 53) << 1);
        flowState = i4 % 128;
        if (i4 % 2 == 0) {
        }
    }

    public final boolean isEnabled() {
        int i = flowSeed + 107;
        flowState = i % 128;
        boolean value;
        if (i % 2 == 0) {
            value = this.enabled;
        } else {
            value = this.enabled;
            int i1 = 66 / 0;
        }
        int i2 = flowSeed + 14 - 1;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
        }
        return value;
    }

    public final void setEnabled(boolean enabled) {
        int i = flowState;
        // (i & 67) + (i | 67) is i + 67.
        int i2 = (i & 67) + (i | 67);
        flowSeed = i2 % 128;
        if (i2 % 2 == 0) {
        }
        this.enabled = enabled;
        int i3 = flowState + 21;
        flowSeed = i3 % 128;
        if (i3 % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }
}
