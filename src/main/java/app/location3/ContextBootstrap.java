package app.location3;

import android.content.Context;

import app.config.DeviceReporter;
import lib.text.cipher.CharCipher;

public final class ContextBootstrap extends DeviceReporter {

    public static long xorKey = 7708867293783504143L;
    // Parity counters driving the opaque branches below.
    public static int stateA;
    public static int stateB = 1;

    @Override
    public final String getUrl() {
        {
            int current = stateB;
            int mixed = ((current | 0x3D) << 1) - (current ^ 0x3D);
            stateA = mixed % 128;
            boolean flag = (mixed % 2 == 0);
        }
        {
            int next = stateB + 87;
            stateA = next % 128;
            boolean flag2 = (next % 2 == 0);
        }
        char[] chars = "".toCharArray();
        {
            int next = stateA + 45;
            stateB = next % 128;
        }
        chars = CharCipher.transform(xorKey, chars);
        {
            int next = stateB + 67;
            stateA = next % 128;
        }
        for (int i = 4; !(i >= chars.length); ++i) {
            {
                int offset = stateA + 71;
                stateB = offset % 128;
                boolean flag3 = (offset % 2 == 0);
            }

            long idx = i & 3;
            char prefix = chars[(int) idx];
            char raw = chars[i];
            long xmask = xorKey * (i - 4);
            chars[i] = (char) (raw ^ prefix ^ xmask);
        }
        String url = new String(chars, 4, chars.length - 4).intern();

        {
            int flags = stateA;
            int mixed = (flags & 0x61) + (flags | 0x61);
            stateB = mixed % 128;
            if (mixed % 2 != 0) {
                return url;
            }
        }
        throw new NullPointerException();
    }

    public ContextBootstrap(Context context) {
        super(context, 22);
    }

    @Override
    public final void fillPayload() {
        {
            int flags = stateB;
            int mixed = (flags ^ 0x4F) + ((flags & 0x4F) << 1);
            stateA = mixed % 128;
            boolean flag7 = (mixed % 2 == 0);
        }

        collectDeviceInfo();

        addLocation();

        addIds();

        addAppInfo();

        addInstalledApps();

        addPlatform();

        {
            int mixed = stateA + 78 - 1;
            stateB = mixed % 128;
            if (mixed % 2 != 0) {
                return;
            }
        }
        throw new NullPointerException();
    }
}
