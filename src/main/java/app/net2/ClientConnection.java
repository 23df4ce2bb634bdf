/*
 * Serves as a TimedItemList of PayloadMessage items and passes its two strings and flag straight
 * to the superclass. Each adapter or handler request creates a new object: a PacketFactory that
 * serves as the JSON parser, or a ConnectionFactory that serves as the config. That factory in
 * turn builds instances of this class.
 */
package app.net2;

import app.net3.PayloadMessage;
import app.parser.PacketFactory;
import app.sync.BaseConfig;
import app.sync.TimedItemList;
import h.json.JsonObjectParser;

public final class ClientConnection extends TimedItemList<PayloadMessage> {
    public static int branchIndex = 0;
    public static int branchState = 1;

    public ClientConnection(String str, String str2, boolean z) {
        super(str, str2, z);
    }

    @Override // app.sync.TimedItemList
    public final JsonObjectParser getAdapter() {
        PacketFactory packetFactory = new PacketFactory();
        int i = branchIndex;
        // This sum equals branchIndex + 43, reduced to 0 to 127 before it is stored in
        // branchState.
        int i2 = ((i | 43) << 1) - (i ^ 43);
        branchState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 35 / 0;
            return packetFactory;
        }
        return packetFactory;
    }

    @Override // app.sync.TimedItemList
    public final BaseConfig getHandler() {
        ConnectionFactory connectionFactory = new ConnectionFactory();
        int i = branchState;
        int i2 = (i & 71) + (i | 71);
        branchIndex = i2 % 128;
        int i3 = i2 % 2;
        return connectionFactory;
    }
}
