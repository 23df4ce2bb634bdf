package app.emv2;

import app.hce.steps.ApplicationKind;
import app.net2.ClientConnection;
import app.sync.SyncJob;
import fr.welvivik.sdk.card.emvapplication.EmvApplicationType;

public final class HceIdemiaPureApplication extends EmvCardApplication {
    public static int state5 = 1;

    @Override
    public final EmvApplicationType getApplicationType() {
        final int base;
        {
            int a = state5;
            base = ((a ^ 65) + ((a & 65) << 1));
        }
        final boolean isEven = (base % 2 == 0);

        EmvApplicationType result;
        if (isEven) {
            result = EmvApplicationType.HceIdemiaPure;
            boolean cond8 = ((state5 + 4 - 1) % 2 != 0);
        } else {
            result = EmvApplicationType.HceIdemiaPure;
            Object n = null;
            int sz = ((Object[]) n).length; // intentional NPE
        }
        return result;
    }

    @Override
    public final SyncJob createRequest(String uriPath) {
        return new ClientConnection(getAid(), uriPath, false);
    }

    /** The application keeps no data of its own. */
    @Override
    public final byte[] getApplicationData() {
        return new byte[0];
    }

    public HceIdemiaPureApplication(String name, String displayName, int priority, String aid) {
        super(name, displayName, priority, aid);
        setApplicationKind(ApplicationKind.HCE_IDEMIA_PURE);
    }
}
