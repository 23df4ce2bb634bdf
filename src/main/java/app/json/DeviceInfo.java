/*
 * Gathers facts about the device and this app: a telephony device ID with a computed check digit,
 * the Android ID, the app's version code and a digest of its signing certificate, fingerprint and
 * NFC hardware presence, a system feature flag, network state, root and USB-debugging indicators,
 * and the native library directory. Methods other than clone are static, and most of them advance
 * the shared opIndex and opState counters (or AppHelper's guard counters) modulo 128. The parity
 * of those counters picks which branch a call takes, so results can depend on which calls ran
 * before. Literal strings are rebuilt at run time by decodeString and interned before use.
 * getInstance lazily creates the single DeviceInfoImpl.
 */
package app.json;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.hardware.fingerprint.FingerprintManager;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import app.hash.HashUtil;
import app.intent.ViewUtils;
import app.state.StateManager;

public abstract class DeviceInfo {

    /**
     * Holds the lazily created DeviceInfoImpl returned by getInstance; it is public, so other code
     * can read or replace it.
     */
    public static DeviceInfo instance;
    /**
     * decodeString subtracts this from every character after adding its key argument, so each
     * output char is source + key - decodeKey; changing it alters every decoded string.
     */
    public static int decodeKey = 191;
    // Counters driving the control-flow guards.
    public static int opState;
    /**
     * Starts at 1 while opState starts at 0, so the first guarded call's parity is fixed by these
     * initial values.
     */
    public static int opIndex = 1;

    /**
     * Returns "" for a null context. Below API 29 it reads the telephony device ID and, if it is
     * 14 characters long, checks that all are digits and appends a Luhn check digit. From API 29
     * it returns a decoded constant instead.
     */
    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        int i = opState + 13;
        opIndex = i % 128;
        if (i % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        if (context == null) {
            int i3 = opIndex + 37;
            opState = i3 % 128;
            return "";
        }
        String imei;
        if (Build.VERSION.SDK_INT < 29) {
            imei = ((TelephonyManager) context.getSystemService(decodeString(5, 3, "", true, 298).intern())).getDeviceId();
            // Only a 14-character ID gets a check digit; any other length, such as a 15-digit ID
            // that already carries one, is returned as read.
            if (imei.length() == 14) {
                int len = imei.length();
                int[] iArr = new int[len];
                int index = 0;
                while (index < len) {
                    int i12 = opIndex;
                    int i14 = (i12 ^ 53) + ((i12 & 53) << 1);
                    opState = i14 % 128;
                    char charAt = imei.charAt(index);
                    boolean digit = Character.isDigit(charAt);
                    if (i14 % 2 != 0) {
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    // A non-digit anywhere stops parsing and returns the same decoded constant
                    // used from API 29, so callers never get a partly parsed ID.
                    if (!digit) {
                        String s = decodeString(15, 5, "", false, 239).intern();
                        int i15 = opIndex;
                        int i16 = (i15 ^ 61) + ((i15 & 61) << 1);
                        opState = i16 % 128;
                        return s;
                    }
                    // Stores the digit's numeric value; the next line advances index by exactly
                    // one, since ((index|1)<<1)-(index^1) equals index+1.
                    iArr[index] = charAt - '0';
                    index = ((index | 1) << 1) - (index ^ 1);
                    int i17 = opState;
                    int i18 = ((i17 | 3) << 1) - (i17 ^ 3);
                    opIndex = i18 % 128;
                }
                // Appends a check digit computed over the 14 digits.
                int i19 = AppHelper.guardSeed;
                int i20 = ((i19 | 3) << 1) - (i19 ^ 3);
                AppHelper.guardCounter = i20 % 128;
                // Maps d to the digit sum of 2*d for d = 0..9, e.g. 7 -> 14 -> 1+4 = 5, which is
                // the value used at doubled positions.
                int[] iArr2 = new int[]{0, 2, 4, 6, 8, 1, 3, 5, 7, 9};
                int oddSum = 0;
                int evenSum = 0;
                int i21 = 0;
                while (i21 < iArr.length) {
                    int i22 = AppHelper.guardCounter;
                    int i23 = (i22 & 57) + (i22 | 57);
                    AppHelper.guardSeed = i23 % 128;
                    // Odd 0-based positions are doubled; with 14 digits these are the rightmost
                    // digit and every second one to its left, as Luhn requires for a check digit
                    // appended on the right.
                    if (i21 % 2 != 0) {
                        oddSum += iArr2[iArr[i21]];
                        int i24 = AppHelper.guardSeed + 51;
                        AppHelper.guardCounter = i24 % 128;
                    } else {
                        int i24 = AppHelper.guardSeed + 101;
                        AppHelper.guardCounter = i24 % 128;
                        int i25 = iArr[i21];
                        // Equivalent to evenSum + iArr[i21]; even positions count at face value.
                        evenSum = ((evenSum | i25) << 1) - (evenSum ^ i25);
                    }
                    i21++;
                    int i26 = AppHelper.guardCounter;
                    int i27 = (i26 ^ 93) + ((i26 & 93) << 1);
                    AppHelper.guardSeed = i27 % 128;
                }
                // The expression is evenSum + oddSum mod 10. Example: 49015420323751 gives evenSum
                // 22 and doubled oddSum 30, total 52, remainder 2, so the check digit becomes 10 -
                // 2 = 8.
                int i46 = (((evenSum | oddSum) << 1) - (oddSum ^ evenSum)) % 10;
                // A total already divisible by 10 keeps digit 0 rather than becoming 10, which
                // would not fit in one character.
                if (i46 > 0) {
                    int i47 = AppHelper.guardSeed;
                    int i48 = (i47 ^ 57) + ((i47 & 57) << 1);
                    AppHelper.guardCounter = i48 % 128;
                    i46 = 10 - i46;
                }
                int i49 = AppHelper.guardSeed;
                int i50 = (i49 ^ 93) + ((i49 & 93) << 1);
                AppHelper.guardCounter = i50 % 128;
                if (i50 % 2 != 0) {
                    try {
                        int i51 = 5 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // (i46 & 48) + (i46 | 48) equals i46 + 48, the character code of that digit, so 8
                // is appended as '8'.
                imei = ViewUtils.concatChar(imei, (char) ((i46 & 48) + (i46 | 48)));
            }
        } else {
            int i3 = opState;
            int i4 = (i3 & 13) + (i3 | 13);
            opIndex = i4 % 128;
            // From API 29 the same decoded constant as the non-digit case is returned instead of
            // reading the telephony service.
            imei = decodeString(15, 5, "", false, 239).intern();
        }
        int i52 = opState;
        int i53 = ((i52 | 65) << 1) - (i52 ^ 65);
        opIndex = i53 % 128;
        if (i53 % 2 != 0) {
            return imei;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns this app's own version code, using getLongVersionCode from API 28 and the int
     * versionCode before, or 0 when the package cannot be found. The flags passed to
     * getPackageInfo depend on the guard parity, but only the version code is read either way.
     */
    public static long getVersionCode(Context context) {
        int i2 = opIndex;
        int i3 = (i2 & 53) + (i2 | 53);
        opState = i3 % 128;
        long longVersionCode;
        try {
            PackageInfo packageInfo = i3 % 2 != 0 ? context.getPackageManager().getPackageInfo(context.getPackageName(), 1) : context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            longVersionCode = Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
        int i4 = opState + 37;
        opIndex = i4 % 128;
        return longVersionCode;
    }

    /**
     * Hands the context and flag straight to StateManager's singleton getState and returns its
     * result.
     */
    public static int getInfoCode(Context context, boolean flag) {
        int i2 = opState;
        int i3 = ((i2 | 97) << 1) - (i2 ^ 97);
        opIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int state = StateManager.getInstance().getState(context, flag);
            int i4 = opIndex + 57;
            opState = i4 % 128;
            return state;
        }
        StateManager.getInstance().getState(context, flag);
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Creates the DeviceInfoImpl on first use and then returns the same stored object on later
     * calls.
     */
    public static DeviceInfo getInstance() {
        int i2 = opIndex + 75;
        opState = i2 % 128;
        if (i2 % 2 == 0) {
            if (instance == null) {
                instance = new DeviceInfoImpl();
                int i3 = opIndex;
                int i4 = ((i3 | 109) << 1) - (i3 ^ 109);
                opState = i4 % 128;
            }
            return instance;
        }
        DeviceInfo current = instance;
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Builds len characters from data by adding key and subtracting decodeKey from each. When mode
     * is positive the chars are passed through ViewUtils.copyArrays with mode among its arguments,
     * and when flag is true the result is reversed before becoming a String.
     */
    public static String decodeString(int len, int mode, String data, boolean flag, int key) {
        char[] charArray;
        if (data != null) {
            int i = opIndex + 123;
            opState = i % 128;
            charArray = data.toCharArray();
        } else {
            charArray = null;
        }
        char[] cArr = new char[len];
        for (int i3 = 0; i3 < len; i3++) {
            cArr[i3] = (char) (charArray[i3] + key);
            cArr[i3] -= decodeKey;
        }
        if (mode > 0) {
            int i5 = opIndex + 7;
            opState = i5 % 128;
            char[] cArr2 = new char[len];
            ViewUtils.copyArrays(cArr, 0, cArr2, 0, len, len, mode, cArr2, 0, cArr, mode, cArr2, mode, cArr, 0);
        }
        // Without flag the characters are returned in the order they were decoded.
        if (!flag) {
            return new String(cArr);
        }
        // Reverses the decoded characters.
        int i6 = opIndex + 77;
        opState = i6 % 128;
        char[] cArr4 = new char[len];
        int i8 = i6 % 2 != 0 ? 1 : 0;
        for (; i8 < len; i8++) {
            int i9 = opState + 15;
            opIndex = i9 % 128;
            cArr4[i8] = cArr[(len - i8) - 1];
        }
        return new String(cArr4);
    }

    /**
     * Reports AppHelper.isNetworkConnected for the given context.
     */
    public static boolean isSupported(Context context) {
        int i = (opIndex + 38) - 1;
        opState = i % 128;
        if (i % 2 == 0) {
            return AppHelper.isNetworkConnected(context);
        }
        AppHelper.isNetworkConnected(context);
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Picks one signing certificate of this app and returns HashUtil.digestAlt over its encoded
     * bytes, or null when there is none, when there are several signers, or when the package is
     * not found. Below API 28 it requests GET_SIGNATURES (64) and takes the first signature; from
     * API 28 it requests GET_SIGNING_CERTIFICATES (134217728) and reads the signing history.
     */
    public static byte[] getSignatureBytes(Context context) {
        Signature signature;
        try {
            if (Build.VERSION.SDK_INT < 28) {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 64);
                if (packageInfo.signatures.length == 0) {
                    int i3 = opIndex + 7;
                    opState = i3 % 128;
                    int i4 = (opIndex + 24) - 1;
                    opState = i4 % 128;
                    return null;
                }
                signature = packageInfo.signatures[0];
            } else {
                int i = opIndex;
                int i2 = (i & 45) + (i | 45);
                opState = i2 % 128;
                SigningInfo signingInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 134217728).signingInfo;
                // With several current signers null is returned instead of choosing one of them.
                if (signingInfo.hasMultipleSigners()) {
                    int i5 = opState;
                    int i6 = (i5 & 37) + (i5 | 37);
                    opIndex = i6 % 128;
                    int i7 = opIndex + 55;
                    opState = i7 % 128;
                    return null;
                }
                int length = signingInfo.getSigningCertificateHistory().length;
                if (length == 0) {
                    int i9 = (opIndex + 50) - 1;
                    opState = i9 % 128;
                    if (i9 % 2 == 0) {
                        return null;
                    }
                    try {
                        throw null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // Last entry of the history is the current signer.
                signature = signingInfo.getSigningCertificateHistory()[~length + ((length & ~0) << 1)];
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        // Hashes the whole encoded certificate from Signature.toByteArray, not just its public
        // key.
        return HashUtil.digestAlt(signature.toByteArray());
    }

    /**
     * Returns true only for a non-null context whose FingerprintManager exists and reports
     * hardware detected; every other path falls through to false.
     */
    public static boolean hasFingerprintHardware(Context context) {
        if (context != null) {
            int i2 = opState;
            int i3 = (i2 & 45) + (i2 | 45);
            opIndex = i3 % 128;
            if (i3 % 2 == 0 ? Build.VERSION.SDK_INT >= 77 : Build.VERSION.SDK_INT >= 23) {
                // getSystemService can yield null where the fingerprint service is absent, hence
                // the null check before isHardwareDetected.
                FingerprintManager fingerprintManager = context.getSystemService(FingerprintManager.class);
                if (fingerprintManager != null) {
                    int i7 = (opIndex + 116) - 1;
                    opState = i7 % 128;
                    if (fingerprintManager.isHardwareDetected()) {
                        int i8 = opState;
                        int i9 = (i8 ^ 1) + ((i8 & 1) << 1);
                        opIndex = i9 % 128;
                        int i10 = (opState + 84) - 1;
                        opIndex = i10 % 128;
                        if (i10 % 2 != 0) {
                            return true;
                        }
                        try {
                            int length = ((Object[]) null).length;
                            return true;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                }
                int i11 = opIndex;
                int i12 = (i11 & 67) + (i11 | 67);
                opState = i12 % 128;
            }
        }
        return false;
    }

    // Whether the device looks rooted: a build signed with test keys or an su binary in one of
    // the usual places.
    public static boolean hasRoot(Context context) {
        // Build.TAGS may be null, so it is tested before contains is called.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        // Existence of any one of these paths is enough; only presence is checked, not whether the
        // file can run.
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su",
                "/system/app/Superuser.apk"}) {
            if (new java.io.File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    // Whether the device is open to attacks over USB: debugging is on.
    public static boolean getVulnerabilities(Context context) {
        // A missing setting reads as the default 0, which counts as debugging off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }

    /**
     * Returns false for a null context, otherwise whether the package manager reports the system
     * feature whose name decodeString yields.
     */
    public static boolean hasPackageFeature(Context context) {
        int i = opIndex;
        int i1 = ((i | 85) << 1) - (i ^ 85);
        opState = i1 % 128;
        if (i1 % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else if (context == null) {
            int i4 = opIndex + 83;
            opState = i4 % 128;
            return false;
        }
        boolean hasSystemFeature = context.getPackageManager().hasSystemFeature(decodeString(24, 15, "", true, 288).intern());
        int i5 = opIndex + 115;
        opState = i5 % 128;
        return hasSystemFeature;
    }

    /**
     * True only when the decoded system feature is present and NfcAdapter.getDefaultAdapter also
     * returns an adapter, so a feature flag without an adapter still gives false.
     */
    public static boolean hasNfc(Context context) {
        int i2 = opState;
        int i5 = (i2 ^ 3) + ((i2 & 3) << 1);
        opIndex = i5 % 128;
        if (i5 % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else if (context == null) {
            int i6 = (opIndex + 86) - 1;
            opState = i6 % 128;
            return i6 % 2 != 0;
        }
        if (context.getPackageManager().hasSystemFeature(decodeString(20, 11, "", false, 290).intern())) {
            int i7 = opIndex + 109;
            opState = i7 % 128;
            NfcAdapter defaultAdapter = NfcAdapter.getDefaultAdapter(context);
            if (i7 % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            if (defaultAdapter != null) {
                int i9 = opState;
                int i10 = (i9 ^ 123) + ((i9 & 123) << 1);
                opIndex = i10 % 128;
                return true;
            }
        }
        int i11 = opIndex;
        int i12 = (i11 & 75) + (i11 | 75);
        opState = i12 % 128;
        if (i12 % 2 == 0) {
            return false;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Reads a Settings.Secure string whose key is produced by decodeString, and returns it
     * unchanged, null included.
     */
    public static String getAndroidId(Context context) {
        int i = (opIndex + 38) - 1;
        opState = i % 128;
        String string = Settings.Secure.getString(context.getContentResolver(), decodeString(10, 5, "", true, 294).intern());
        int i2 = (opIndex + 116) - 1;
        opState = i2 % 128;
        return string;
    }

    /**
     * Returns the platform's default NFC adapter for the context, which is null on devices without
     * NFC.
     */
    public static NfcAdapter getNfcAdapter(Context context) {
        int i1 = opState + 71;
        opIndex = i1 % 128;
        NfcAdapter defaultAdapter = NfcAdapter.getDefaultAdapter(context);
        int i = opIndex;
        int i2 = (i ^ 105) + ((i & 105) << 1);
        opState = i2 % 128;
        if (i2 % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return defaultAdapter;
            } catch (Throwable th) {
                throw th;
            }
        }
        return defaultAdapter;
    }

    /**
     * Returns the app's ApplicationInfo.nativeLibraryDir after AppHelper.normalizeText, or "" when
     * the context is null.
     */
    public static String getNativeLibraryDir(Context context) {
        int i = opIndex + 85;
        opState = i % 128;
        if (i % 2 == 0) {
            if (context != null) {
                String nativeLibraryDir = AppHelper.normalizeText((CharSequence) context.getApplicationInfo().nativeLibraryDir);
                int i1 = opState + 91;
                opIndex = i1 % 128;
                if (i1 % 2 != 0) {
                    return nativeLibraryDir;
                }
                try {
                    int length = ((Object[]) null).length;
                    return nativeLibraryDir;
                } catch (Throwable th) {
                    throw th;
                }
            }
            int i2 = opIndex + 81;
            opState = i2 % 128;
            if (i2 % 2 != 0) {
                try {
                    int i3 = 62 / 0;
                    return "";
                } catch (Throwable th) {
                    throw th;
                }
            }
            return "";
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }
}
