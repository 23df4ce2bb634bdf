/*
 * Wraps an Android Context and refuses a null one by throwing an IllegalArgumentException whose
 * message is assembled character by character from the class's static tables and counters. It also
 * declares SessionFactory, which turns a Context into an AccountInfo and a DispatchAction into a
 * Feature, and reports whether it is available. The public static fields are read and rewritten
 * only while the null-case message is built, so message assembly runs only on the failing path.
 */
package app.context;

import android.content.Context;

import app.callback2.DispatchAction;
import app.callback2.Feature;
import app.jobs2.AccountInfo;

public final class AppContext {
    public static byte[] DEFAULT_BUFFER_SIZE__UnknownProxyLow_Traffic = {};
    public static int ArrayProxyLow_Traffic = 2052212085;
    public static int JsonPacketParser_Traffic;
    public static short[] ApiClient_Traffic;
    public static int ContextPacketParser_Traffic = 1;
    public static int positionEncoderSecond = 14;
    public static int Protocol_Traffic = -356260523;
    public final Context context;

    public AppContext(final Context ctx) {
        if (ctx == null) {
            // Builds the exception message from the encoded tables.
            final StringBuilder sb = new StringBuilder();
            // With positionEncoderSecond at its initial 14 this gives -1, which is exactly the
            // value that turns on the table lookup below.
            int length = -15 + positionEncoderSecond;
            int index = 1;
            boolean useTable = length == -1;
            if (useTable) {
                int i3 = JsonPacketParser_Traffic + 49;
                ContextPacketParser_Traffic = i3 % 128;
                int i4 = i3 % 2;
                byte[] bytes = DEFAULT_BUFFER_SIZE__UnknownProxyLow_Traffic;
                if (bytes != null) {
                    // The length is read from slot Protocol_Traffic + 356260523, which is 0 with
                    // the initial Protocol_Traffic, plus positionEncoderSecond. The byte table is
                    // used whenever it is non-null, and the short table only when it is null.
                    length = (byte) (bytes[Protocol_Traffic + 356260523] + positionEncoderSecond);
                } else {
                    length = (short) (ApiClient_Traffic[Protocol_Traffic + 356260523] + positionEncoderSecond);
                }
            }
            // A non-positive length skips assembly, so the exception is then thrown with an empty
            // message.
            if (length > 0) {
                int i3 = ContextPacketParser_Traffic + 107;
                JsonPacketParser_Traffic = i3 % 128;
                int i4 = i3 % 2;
                // Reading walks backward from the end of the table. With the initial
                // Protocol_Traffic the constants cancel, so after the lookup path this is length -
                // 2 + 1 = length - 1.
                int position = 356260523 + length - 2 + Protocol_Traffic + (useTable ? 1 : 0);
                // The first character is fixed by ArrayProxyLow_Traffic, not by the tables, and
                // every later character is derived from it.
                char c = (char) (-2052212018 + ArrayProxyLow_Traffic);
                sb.append(c);
                // Appends length - 1 further characters after the first, one per table slot,
                // moving position down by one each pass.
                while (index < length) {
                    int i6 = ContextPacketParser_Traffic + 21;
                    JsonPacketParser_Traffic = i6 % 128;
                    int next;
                    short delta;
                    if (i6 % 2 != 0) {
                        byte[] bytes = DEFAULT_BUFFER_SIZE__UnknownProxyLow_Traffic;
                        try {
                            int i8 = 48 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (bytes == null) {
                            next = position - 1;
                            delta = (short) (ApiClient_Traffic[position] + 22);
                        } else {
                            next = position - 1;
                            delta = (byte) (DEFAULT_BUFFER_SIZE__UnknownProxyLow_Traffic[position] + 22);
                        }
                    } else if (DEFAULT_BUFFER_SIZE__UnknownProxyLow_Traffic == null) {
                        next = position - 1;
                        delta = (short) (ApiClient_Traffic[position] + 22);
                    } else {
                        next = position - 1;
                        delta = (byte) (DEFAULT_BUFFER_SIZE__UnknownProxyLow_Traffic[position] + 22);
                    }
                    // The shifted entry XOR 0x23 is added to the previous character, so each
                    // character depends on all earlier ones. The compound assignment narrows back
                    // to char, wrapping modulo 65536.
                    c += delta ^ 0x23;
                    sb.append(c);
                    index++;
                    position = next;
                }
            }
            final String obj = sb.toString().intern();
            throw new IllegalArgumentException(obj);
        }
        // Only reached for a non-null Context, so the field is never null once construction
        // succeeds.
        this.context = ctx;
    }

    public interface SessionFactory {
        AccountInfo createConnection(final Context context);

        Feature createSession(final DispatchAction dispatchAction);

        boolean isAvailable();
    }
}
