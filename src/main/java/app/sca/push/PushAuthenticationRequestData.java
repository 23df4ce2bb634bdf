/*
 * Carries the data of one push authentication request and exposes it through ValueProvider and the
 * accessor overrides, with getValue wrapping the object in a PushAuthenticationRequest. Id and
 * content go to the WalletSession constructor, and getMessage reads appId back from that
 * superclass. Several overrides return fixed values: isReady gives false, and getDeviceId and
 * getPublicKey give null. The decode helper rebuilds text from the static tables and offsets, and
 * getFailureMessage is its caller here.
 */
package app.sca.push;

import android.content.Context;

import app.auth2.AuthenticationProcessListener;
import app.json.ValueProvider;
import app.location2.RequestConfig;
import fr.welvivik.sdk.sca.PushAuthenticationRequest;

import java.util.Date;

/**
 * Holds one push authentication request. Id and message go to WalletSession, while payload, date,
 * time to live and primary or secondary routing stay here.
 */
public final class PushAuthenticationRequestData extends WalletSession implements ValueProvider {
    /**
     * Added to decode's start argument to form the first character.
     */
    public static int charBase = 546488127;
    public static short[] encodedShorts;
    // Counters that drive the branch checks below.
    public static int flowCounter;
    public static int flowState = 1;
    /**
     * decode reads this table backward, and reads encodedShorts instead only when this is null.
     */
    public static byte[] encodedData = {-14, -3, 3, -9, -1, -32, 23, 12, -11, 6, -32, 13, 9, 6, -11, -6, 14, 7, 12, -57, 42, 6,
            13, -42, -20, 26, -29, -24, -23, -98, -110, 104, -107, 101, 109, -110, 51, -45, -98, 103, -108, 112, -97,
            -106, 97, -98, 109, 34, -107, -92, -104, 100, -102, 97, -104, 98, 51, -51, 100, 96, 47, -52, 107, 40, -51,
            110, -104, 97, 106, 107, 0, 0, 0};
    /**
     * Added to lengthOffset to get the output length, and to a table entry when the length comes
     * from the table.
     */
    public static int keyShift = 32;
    public static int indexBase = -761562087;
    public byte[] payload;
    public Date date;
    /**
     * Boxed, so it may be null; getTimeout returns it as is.
     */
    public Long timeToLive;
    public boolean secondary;

    public final String getMessage() {
        int i = flowState;
        int j = (i & 1) + (i | 1);
        flowCounter = j % 128;
        // getMessage also steps WalletSession's static sharedState and sharedCounter, not only
        // this class's counters.
        int k = WalletSession.sharedState + 33;
        WalletSession.sharedCounter = k % 128;
        String text;
        if (k % 2 != 0) {
            text = this.appId;
            int length = ((Object[]) null).length;
        } else {
            text = this.appId;
        }
        int r = WalletSession.sharedCounter;
        int m = (r & 81) + (r | 81);
        WalletSession.sharedState = m % 128;
        int n = flowState;
        int p = (n & 41) + (n | 41);
        flowCounter = p % 128;
        return text;
    }

    public PushAuthenticationRequestData(String id, byte[] payload, String content, Date date, Long timeToLive, boolean secondary) {
        // The superclass keeps id and content; the payload array is stored by reference, so later
        // changes the caller makes to it are seen through getPayload.
        super(id, content);
        this.payload = payload;
        this.date = date;
        this.timeToLive = timeToLive;
        this.secondary = secondary;
    }

    // Rebuilds a string from the packed tables; a length of -1 means the length is read from the table.
    public static String decode(short delta, byte mask, int index, int start, int lengthOffset) {
        StringBuilder builder = new StringBuilder();
        // getFailureMessage passes lengthOffset 20, so with keyShift 32 the result has 52
        // characters; its other call passes -7, giving 25.
        int length = lengthOffset + keyShift;
        int position = 1;
        int fromTable = length == -1 ? 1 : 0;
        if (fromTable == 1) {
            int i = flowState + 75;
            flowCounter = i % 128;
            if (i % 2 != 0) {
                int fault = 4 / 0;
            }
            if (encodedData != null) {
                // The sum is cast to byte or short after keyShift is added, so it wraps into that
                // type's range.
                length = (byte) (encodedData[indexBase + index] + keyShift);
            } else {
                length = (short) (encodedShorts[indexBase + index] + keyShift);
            }
        }
        if (length > 0) {
            int i = flowState + 27;
            flowCounter = i % 128;
            // For getFailureMessage's index, index and indexBase cancel, so base is length - 2 and
            // the cursor walks down through the table from there.
            int base = index + length - 2 + indexBase;
            int extra;
            if (fromTable != 0) {
                int j = flowState + 81;
                flowCounter = j % 128;
                extra = 1;
            } else {
                extra = 0;
            }
            int cursor = base + extra;
            // The first character comes from start alone. Each later one is the previous character
            // plus the table value, shifted by delta and XORed with mask, so every character
            // depends on all the ones before it.
            char ch = (char) (start + charBase);
            builder.append(ch);
            for (; position < length; position++) {
                int j = flowState + 19;
                flowCounter = j % 128;
                if (j % 2 != 0) {
                    int fault = 46 / 0;
                }
                short value;
                if (encodedData == null) {
                    value = (short) (encodedShorts[cursor] + delta);
                } else {
                    value = (byte) (encodedData[cursor] + delta);
                }
                // Reading runs from high positions to low, one entry for each output character
                // after the first.
                cursor--;
                ch += value ^ mask;
                builder.append(ch);
            }
        }
        return builder.toString();
    }

    @Override
    public final void openAsync(Context context) {
        int i = flowCounter;
        int j = (i & 61) + (i | 61);
        flowState = j % 128;
        if (j % 2 == 0) {
            super.openAsync(context);
            int length = ((Object[]) null).length;
        } else {
            super.openAsync(context);
        }
        int k = flowCounter + 118 - 1;
        flowState = k % 128;
    }

    public final void attachWithCallback(Context context, AuthenticationProcessListener listener) {
        int i = flowState;
        int j = (i & 119) + (i | 119);
        flowCounter = j % 128;
        // Delegates to the inherited connect with the given context and listener.
        connect(context, listener);
        int k = flowCounter + 20 - 1;
        flowState = k % 128;
        if (k % 2 == 0) {
            int fault = 73 / 0;
        }
    }

    @Override
    public final boolean isReady() {
        int i = flowState + 54 - 1;
        flowCounter = i % 128;
        int j = flowCounter + 14 - 1;
        flowState = j % 128;
        if (j % 2 == 0) {
            int fault = 80 / 0;
        }
        return false;
    }

    @Override
    public final String getDeviceId() {
        int i = flowState + 71;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            int j = flowCounter;
            int k = ((j | 53) << 1) - (j ^ 53);
            flowState = k % 128;
            return null;
        }
        throw null;
    }

    @Override
    public final byte[] getPublicKey() {
        int i = flowCounter;
        int j = ((i | 77) << 1) - (i ^ 77);
        flowState = j % 128;
        if (j % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int k = flowState + 93;
        flowCounter = k % 128;
        return null;
    }

    @Override
    public final String getFailureMessage() {
        int i = flowCounter + 67;
        flowState = i % 128;
        // Which decode arguments are used depends on whether i is even; intern returns the
        // canonical String instance for the text.
        String text = (i % 2 == 0 ? decode((short) 1, (byte) 47, 761562087, -546488047, 20)
                : decode((short) 0, (byte) -13, 761562087, -546488047, -7)).intern();
        int j = flowCounter + 6 - 1;
        flowState = j % 128;
        return text;
    }

    @Override
    public final Long getTimeout() {
        int i = flowState;
        int j = ((i | 57) << 1) - (i ^ 57);
        flowCounter = j % 128;
        if (j % 2 == 0) {
            return timeToLive;
        }
        throw null;
    }

    @Override
    public final RequestConfig getRequestConfig() {
        int i = flowCounter;
        int j = (i & 25) + (i | 25);
        flowState = j % 128;
        if (j % 2 == 0) {
            int fault = 17 / 0;
        }
        // When secondary is false the request uses RequestConfig.PRIMARY, otherwise SECONDARY.
        if (!secondary) {
            RequestConfig requestConfig = RequestConfig.PRIMARY;
            int k = flowCounter;
            int m = (k & 107) + (k | 107);
            flowState = m % 128;
            return requestConfig;
        }
        RequestConfig requestConfig = RequestConfig.SECONDARY;
        int k = flowState + 3;
        flowCounter = k % 128;
        if (k % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return requestConfig;
    }

    public final long getTimestamp() {
        int i = flowState;
        int j = (i ^ 33) + ((i & 33) << 1);
        flowCounter = j % 128;
        if (j % 2 == 0) {
            // date must be non-null; the result is milliseconds since the epoch, as given by
            // Date.getTime.
            return date.getTime();
        }
        date.getTime();
        throw null;
    }

    public final byte[] getPayload() {
        int i = flowCounter + 3;
        flowState = i % 128;
        byte[] bytes;
        if (i % 2 != 0) {
            // Returns the stored array itself, not a copy.
            bytes = payload;
        } else {
            bytes = payload;
            int length = ((Object[]) null).length;
        }
        int j = flowCounter;
        int k = (j ^ 75) + ((j & 75) << 1);
        flowState = k % 128;
        return bytes;
    }

    @Override
    public final Object getValue() {
        // Each call builds a new PushAuthenticationRequest around this object, so callers get
        // distinct wrapper instances.
        PushAuthenticationRequest pushAuthenticationRequest = new PushAuthenticationRequest(this);
        int i = flowCounter + 117;
        flowState = i % 128;
        return pushAuthenticationRequest;
    }
}
