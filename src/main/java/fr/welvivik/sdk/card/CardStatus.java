package fr.welvivik.sdk.card;

/**
 * Enumerates the potential card states.
 */
public enum CardStatus {
    /**
     * The card is active.
     */
    Active,

    /**
     * The card is locked.
     */
    Locked,

    /**
     * The card requires to be activated before being used.
     */
    ActivationRequired,

    /**
     * The card is being activated.
     */
    Activating,

    /**
     * The card activation was refused.
     */
    ActivationRefused,
}
