package app.hce;

import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

import app.nfc.apdu.ApduSender;

/**
 * The HCE service the NFC terminal talks to: each command APDU is handed to the wallet's
 * transaction handler, which answers through {@link #sendResponseApdu(byte[])} once the card's
 * payment application has worked out the response. Losing the terminal's field ends the
 * session.
 */
public class HceApduService extends HostApduService implements ApduSender {

    public HceTransactionHandler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new HceTransactionHandler(this, this);
    }

    @Override
    public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        handler.handleMessage(commandApdu);
        // The answer is sent asynchronously once the transaction handler has it
        return null;
    }

    @Override
    public void onDeactivated(int reason) {
        handler.cancelSession();
    }

    @Override
    public void send(byte[] response) {
        sendResponseApdu(response);
    }
}
