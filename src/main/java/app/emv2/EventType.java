package app.emv2;

import fr.welvivik.sdk.card.emvapplication.EmvApplicationStatus;

/**
 * The state of a card's payment application, as the wallet server reports it. The constants
 * run from the most usable to the least; some files name a state differently, and those names
 * stand below the constants as aliases.
 */
public enum EventType {
    ACTIVE(EmvApplicationStatus.Active),
    ACTIVATING(EmvApplicationStatus.Activating),
    ACTIVATION_REQUIRED(EmvApplicationStatus.ActivationRequired),
    LOCKED(EmvApplicationStatus.Locked),
    SUSPENDED(EmvApplicationStatus.Locked),
    ACTIVATION_REFUSED(EmvApplicationStatus.ActivationRefused),
    REMOVED(null);

    /** An active application, ready to pay. */
    public static final EventType READY = ACTIVE;
    /** An application waiting for its activation code. */
    public static final EventType PENDING_ACTIVATION = ACTIVATION_REQUIRED;
    /** An application waiting for its activation code. */
    public static final EventType ACTIVATION = ACTIVATION_REQUIRED;
    /** An application the wallet server is still activating. */
    public static final EventType PENDING = ACTIVATING;

    public final EmvApplicationStatus status;

    EventType(EmvApplicationStatus status) {
        this.status = status;
    }

    /**
     * The name the server gives the state.
     */
    public final String getCode() {
        return name();
    }

    public final EmvApplicationStatus toEmvApplicationStatus() {
        return status;
    }

    /**
     * The state of a card from the states of two of its applications: the more usable one.
     */
    public static EventType combine(EventType first, EventType second) {
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        return first.ordinal() <= second.ordinal() ? first : second;
    }

    /**
     * The state the server names.
     *
     * @throws IllegalArgumentException for a name this wallet does not know
     */
    public static EventType parse(String name) {
        return valueOf(name.toUpperCase(java.util.Locale.ROOT));
    }
}
