package app.emv2;

import app.net2.ClientConnection;
import app.hce.steps.ApplicationKind;
import app.sync.SyncJob;
import fr.welvivik.sdk.card.emvapplication.EmvApplicationType;

public final class HceIdemiaWiseApplication extends EmvCardApplication {
    public static int stateA = 0;
    public static int stateB = 1;

    @Override
    public final SyncJob createRequest(String uriPath) {
        ClientConnection result = new ClientConnection(getAid(), uriPath, false);
        {
            int t = stateB + 53;
            stateA = t % 128;
            boolean flag = ((t % 2) == 0);
            if (flag) return result;
        }
        throw new NullPointerException();
    }

    @Override
    public final EmvApplicationType getApplicationType() {
        EmvApplicationType result;
        {
            int base = stateB;
            int mixed = ((base | 57) << 1) - (base ^ 57);
            stateA = mixed % 128;
            boolean isOdd = mixed % 2 != 0;
            if (isOdd) {
                result = EmvApplicationType.HceIdemiaWise;
                try {
                    int q = 15;
                    int z = 0;
                    int boom = q / z; // intentional ArithmeticException
                } catch (Throwable t) {
                    throw t;
                }
            } else {
                result = EmvApplicationType.HceIdemiaWise;
            }
        }
        {
            int t = stateA + 4;
            int r = ((t - 1) + 128) % 128;
            stateB = r;
            @SuppressWarnings("unused") boolean odd = ((r % 2) != 0);
        }
        return result;
    }

    @Override
    public final byte[] getApplicationData() {
        byte[] out;
        {
            int m = stateB + 17;
            stateA = m % 128;
            if (m % 2 != 0) {
                out = new byte[1];
            } else {
                out = new byte[0];
            }
            int n = stateB + 59;
            stateA = n % 128;
            if (n % 2 != 0) {
                Object none = null;
                int sz = ((Object[]) none).length; // intentional NPE
            }
        }
        return out;
    }

    public HceIdemiaWiseApplication(String productName, String displayName, int priority, String aid) {
        super(productName, ApplicationKind.HCE_IDEMIA_WISE, displayName, priority, aid);
    }
}
