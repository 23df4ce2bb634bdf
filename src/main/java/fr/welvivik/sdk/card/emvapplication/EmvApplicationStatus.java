package fr.welvivik.sdk.card.emvapplication;

/**
 * The state of a card's payment application.
 */
public enum EmvApplicationStatus {
    Active,
    Locked,
    ActivationRequired,
    Activating,
    ActivationRefused,
}
