/*
 * Acts as the RecordConverter that pairs with ClientConnection. newRequest wraps its arguments in
 * a new ClientConnection, getKind reports the DEFAULT config state, and newPayload builds a
 * PayloadMessage from the auth state and the short value. Each method also updates the class's own
 * two counters modulo 128. These counters are separate from the counters of the same names in
 * ClientConnection.
 */
package app.net2;

import app.auth.AuthState;
import app.auth.step.AuthenticationStep;
import app.net3.PayloadMessage;
import app.sync.BaseConfig;
import app.sync.RecordConverter;
import app.sync.SyncJob;

public final class ConnectionFactory extends RecordConverter {
    public static int branchIndex = 0;
    public static int branchState = 1;

    @Override // app.sync.RecordConverter
    public final SyncJob newRequest(String str, String str2, boolean z) {
        ClientConnection clientConnection = new ClientConnection(str, str2, z);
        int i = branchIndex;
        // (i & 95) + (i | 95) equals i + 95, so with branchIndex 0 branchState becomes 95.
        int i2 = (i & 95) + (i | 95);
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            return clientConnection;
        }
        throw null;
    }

    @Override // app.sync.RecordConverter
    public final BaseConfig.ConfigState getKind() {
        int i = branchIndex + 57;
        branchState = i % 128;
        int i2 = i % 2;
        BaseConfig.ConfigState configState = BaseConfig.ConfigState.DEFAULT;
        int i3 = branchIndex + 125;
        branchState = i3 % 128;
        if (i3 % 2 != 0) {
            return configState;
        }
        int i4 = 63 / 0;
        return configState;
    }

    @Override // app.sync.RecordConverter
    public final AuthenticationStep newPayload(AuthState authState, short s) {
        // The first constructor argument is always false here. The auth state and the short value
        // are passed on unchanged.
        PayloadMessage payloadMessage = new PayloadMessage(false, authState, s);
        int i = branchState;
        int i2 = (i ^ 53) + ((i & 53) << 1);
        branchIndex = i2 % 128;
        if (!(i2 % 2 == 0)) {
            int i4 = 79 / 0;
            return payloadMessage;
        }
        return payloadMessage;
    }
}
