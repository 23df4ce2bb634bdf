package app.nfc.apdu;

/**
 * The instruction a parsed command APDU was recognised as; commands that are not recognised
 * carry none.
 */
public enum ApduSource {
    SELECT
}
