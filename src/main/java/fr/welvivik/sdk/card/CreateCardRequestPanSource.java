package fr.welvivik.sdk.card;

/**
 * Enumerates the various potential sources for creating a card.
 */
public enum CreateCardRequestPanSource {
    /**
     * The card is pushed by the issuer.
     */
    IssuerPush,

    /**
     * The card is entered manually by the customer.
     */
    ManualEntry,

    /**
     * The card is scanned via NFC.
     */
    NfcScan,

    /**
     * The card is scanned with the device camera.
     */
    CameraScan,
}
