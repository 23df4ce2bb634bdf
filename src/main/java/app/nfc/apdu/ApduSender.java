package app.nfc.apdu;

/**
 * Sends a raw APDU back to the reader.
 */
public interface ApduSender {
    void send(byte[] command);
}
