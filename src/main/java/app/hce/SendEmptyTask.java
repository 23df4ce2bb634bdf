package app.hce;

import app.nfc.apdu.ApduSender;

// Sends an empty response through the handler's APDU sender
public final class SendEmptyTask implements Runnable {

    public HceTransactionHandler handler;

    @Override
    public final void run() {
        ApduSender sender = handler.sender;
        sender.send(new byte[] {});
    }

    // Constructor sets the parent handler
    public SendEmptyTask(HceTransactionHandler hceTransactionHandler) {
        handler = hceTransactionHandler;
    }
}
