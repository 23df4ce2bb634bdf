package app.callback2;

/**
 * The wallet's stored state, kept in the wallet preferences under its code.
 */
public enum DispatchAction {
    UNINITIALIZED(0),
    LOCKED(1),
    UNLOCKED(2),
    ACTIVE(3);

    public final int code;

    DispatchAction(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    public static DispatchAction fromCode(int code) {
        for (DispatchAction dispatchAction : values()) {
            if (dispatchAction.code == code) {
                return dispatchAction;
            }
        }
        return null;
    }
}
