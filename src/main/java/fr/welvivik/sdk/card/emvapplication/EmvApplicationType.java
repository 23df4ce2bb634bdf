package fr.welvivik.sdk.card.emvapplication;

/**
 * The kinds of payment application a wallet card can hold.
 */
public enum EmvApplicationType {
    HceVts,
    HceIssuerMastercard,
    HceIdemiaMchip,
    HceIdemiaPure,
    HceIdemiaWise,
    HceJcb,
    MasterPass,
    CarrefourPay,
}
