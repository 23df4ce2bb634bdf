package app.json2;

import app.auth.AuthState;
import app.auth.step.AuthenticationStep;
import app.json.SafeJson;
import app.mail.Mailbox;
import h.json.JsonObjectParser;
import lib.text.cipher.CharCipher;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResponseParser implements JsonObjectParser {
    public static char seed = '\u579c';
    public static int salt;
    public static long key;
    // Parity counters driving the opaque branches below.
    public static int stateA;
    public static int stateB = 1;

    // Decodes an obfuscated string constant; s0 holds the data, s1 and s2 the key material.
    public static String decodeString(char keyChar, int idxSalt, String s0, String s1, String s2) {
        char[] a = s2 != null ? s2.toCharArray() : null;

        char[] b;
        if (s1 == null) {
            b = null;
        } else {
            b = s1.toCharArray();
            int next = stateB + 101;
            stateA = next % 128;
            boolean flag2 = (next % 2 == 0);
        }

        char[] c;
        if (s0 == null) {
            c = null;
        } else {
            c = s0.toCharArray();
            int next = stateA + 39;
            stateB = next % 128;
            boolean flag4 = (next % 2 == 0);
        }

        a = a.clone();
        b = b.clone();
        a[0] ^= keyChar;
        b[2] += (char) idxSalt;
        int len = c.length;
        char[] d = new char[len];
        {
            int flags = stateB + 47;
            stateA = flags % 128;
        }
        for (int i = 0; !(i >= len); ++i) {
            {
                int flags = stateB + 21;
                stateA = flags % 128;
                boolean flag7 = (flags % 2 == 0);
            }
            CharCipher.transform(a, b, i);
            char in = c[i];
            char kCharA = a[(i + 3) & 3];
            d[i] = (char) (in ^ kCharA ^ key ^ salt ^ seed);
        }

        return new String(d);
    }

    @Override
    public final AuthenticationStep parse(JSONObject jo) {
        try {
            {
                int flags = stateA + 114 - 1;
                stateB = flags % 128;
                boolean flag8 = (flags % 2 == 0);
            }

            if (jo == null) {
                throw new JSONException(decodeString('\u9d22', 0,
                        "",
                        "", "").intern());
            }

            SafeJson sj = new SafeJson(jo);

            short port = sj.optShort(decodeString('\u2654', -380589552, "", "", "").intern());

            String name = sj.getString(decodeString('\u2ff3', -893907217, "", "", "").intern());

            int limit = sj.optInt(decodeString('\ueebf', 0, "", "", "").intern(), -1);

            short port2 = (short) (sj.optShort(decodeString('\0', 1417329085, "", "", "").intern()) + 1);

            byte type = sj.getByte(decodeString('\u19bb', -2033453021, "", "", "").intern());

            Mailbox mailbox = new Mailbox(true, AuthState.FROM_JSON, port);
            mailbox.setPort(limit);
            mailbox.setLimit(port2);
            mailbox.setKind(type);

            mailbox.setName(name);
            mailbox.setEntries(new ArrayList());
            {
                int n = stateA + 99;
                stateB = n % 128;
                if (n % 2 != 0) {
                    return mailbox;
                }
            }
            Object none = null;
            int sz = ((Object[]) none).length; // intentional NPE
            return mailbox;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
