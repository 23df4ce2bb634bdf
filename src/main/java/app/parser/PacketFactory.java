/*
 * Concrete parser whose packets are PayloadMessage objects created with true, AuthState.DEFAULT
 * and the parsed short id. The parsed int is then stored through setValue and the parsed bytes
 * through setPayload before the message is returned.
 */
package app.parser;

import app.auth.AuthState;
import app.net3.PayloadMessage;

public final class PacketFactory extends JsonPacketParser<PayloadMessage> {
    public static int ArrayProxyLow_Traffic = 0;

    @Override
    public final PayloadMessage createPacket(short id, int flags, byte[] payload) {
        PayloadMessage message = new PayloadMessage(true, AuthState.DEFAULT, id);
        message.setValue(flags);
        message.setPayload(payload);
        int i = ArrayProxyLow_Traffic + 115;
        int i2 = i % 128;
        if (i % 2 != 0) {
            return message;
        }
        try {
            int i3 = 5 / 0;
            return message;
        } catch (Throwable e) {
            throw e;
        }
    }
}
