/*
 * Decides whether the app's integrity check fails. It returns false only when both of these hold:
 * the signing certificate's hex form is in the allowed list, or that list is empty, and the CRC32
 * of one file in the native library directory matches an expected decoded string. Which expected
 * string is used depends on that file's header byte. The method returns true when the signature is
 * not listed, when the header byte is unknown, or when reading the file throws. Every method also
 * updates the shared static counters seed and checkState, and each result is kept within 0 to 127.
 */
package app.crypto3;

import android.content.Context;

import fr.welvivik.sdk.EmptyStringArrays;

import app.json.AppHelper;
import app.json.CharsetLocale;
import app.json.DeviceInfo;
import app.bytes2.HexCodec;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

/**
 * The two counters are updated by sums such as (x ^ k) + ((x & k) << 1), which equals x + k, and
 * then reduced modulo 128.
 */
public final class IntegrityChecker {
    public static int checkState;
    public static int seed = 1;
    public static char[] encodedChars = {};
    public static long xorKey = -6991905047974439352L;

    public static boolean isCacheValid(Context context) {
        boolean z;
        int i = seed ^ 33;
        int i2 = (seed & 33) << 1;
        checkState = (i + i2) % 128;
        int i3 = i2 % 2;
        int i4 = seed;
        int i5 = ((i4 | 107) << 1) - (i4 ^ 107);
        checkState = i5 % 128;
        boolean listEmpty;
        if (i5 % 2 != 0) {
            int length = EmptyStringArrays.PAIR_EMPTY_WRAPPED.length;
            int i6 = 94 / 0;
            listEmpty = length == 0;
        } else {
            // An empty allowed-signature array skips the signature comparison and sets z to true,
            // so only the file checksum decides the result.
            listEmpty = EmptyStringArrays.PAIR_EMPTY_WRAPPED.length == 0;
        }
        if (listEmpty) {
            int i7 = seed + 112 - 1;
            checkState = i7 % 128;
            if (i7 % 2 != 0) {
                int i8 = 95 / 0;
            }
            z = true;
        } else {
            // the hex form of the signature bytes must be one of the listed values
            DeviceInfo.getInstance();
            byte[] signatureBytes = DeviceInfo.getSignatureBytes(context);
            if (signatureBytes != null) {
                // A true result from containsValue means the hex signature appears in the same
                // array whose length was tested above.
                z = AppHelper.ExpiryValidator.containsValue(HexCodec.toHexString(signatureBytes, decodeString(30, '\0', 1).intern()), EmptyStringArrays.PAIR_EMPTY_WRAPPED);
                int i9 = checkState;
                int i10 = (i9 ^ 85) + ((i9 & 85) << 1);
                seed = i10 % 128;
                if (i10 % 2 == 0) {
                    throw null;
                }
            } else {
                int i11 = checkState;
                int i12 = (i11 & 101) + (i11 | 101);
                seed = i12 % 128;
                int i13 = i12 % 2;
                int i14 = seed + 89;
                checkState = i14 % 128;
                if (i14 % 2 != 0) {
                    int i15 = 51 / 0;
                }
                z = false;
            }
        }
        // If the signature is not listed, the method returns true at once and the library file is
        // never opened.
        if (!z) {
            int i16 = checkState + 51;
            seed = i16 % 128;
            int i17 = i16 % 2;
            int i18 = seed;
            int i19 = (i18 ^ 93) + ((i18 & 93) << 1);
            checkState = i19 % 128;
            if (i19 % 2 != 0) {
                int i20 = 53 / 0;
                return true;
            }
            return true;
        }
        DeviceInfo.getInstance();
        // The file sits inside the directory reported by DeviceInfo, and its name is a decoded
        // ten-character string.
        File file = new File(new File(DeviceInfo.getNativeLibraryDir(context)), decodeString(0, '\u972e', 10).intern());
        // byte 4 of the file header selects which checksum is expected
        boolean formatTwo;
        try {
            byte[] bArr = new byte[5];
            FileInputStream fileInputStream = new FileInputStream(file);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);
            // Only the first five bytes are read, and only index 4 is inspected. A value of 2
            // selects the expected string decoded from offset 10, a value of 1 selects the one
            // from offset 20, and any other value returns true without computing a checksum.
            bufferedInputStream.read(bArr, 0, 5);
            bufferedInputStream.close();
            byte b = bArr[4];
            if (b == 2) {
                int i21 = seed + 28 - 1;
                checkState = i21 % 128;
                int i22 = i21 % 2;
                formatTwo = true;
            } else if (b == 1) {
                formatTwo = false;
            } else {
                int i23 = checkState;
                int i24 = (i23 ^ 103) + ((i23 & 103) << 1);
                seed = i24 % 128;
                int i25 = i24 % 2;
                return true;
            }
        } catch (IOException e) {
            return true;
        }
        String computeCrc32;
        String decodeString;
        try {
            computeCrc32 = computeCrc32(file);
            if (formatTwo) {
                int i26 = checkState;
                int i27 = (i26 & 67) + (i26 | 67);
                seed = i27 % 128;
                int i28 = i27 % 2;
                decodeString = decodeString(10, '\0', 10).intern();
                int i29 = seed + 86 - 1;
                checkState = i29 % 128;
            } else {
                decodeString = decodeString(20, '\0', 10).intern();
            }
        } catch (IOException e) {
            return true;
        }
        // This comparison with the expected decimal text is the only path that returns false.
        if (computeCrc32.equals(decodeString)) {
            return false;
        }
        int i30 = checkState + 19;
        seed = i30 % 128;
        int i31 = i30 % 2;
        return true;
    }

    /**
     * Builds a string of length i3 from encodedChars, starting at offset i. In the even-parity
     * branch each character is encodedChars[i + n] XOR (n * xorKey) XOR i2, and the index n then
     * advances by one.
     */
    public static String decodeString(int i, char i2, int i3) {
        char[] cArr = new char[i3];
        int i5 = 0;
        // Each pass first updates checkState from seed and then picks a branch from the parity of
        // that sum.
        while (i5 < i3) {
            int i6 = seed + 65;
            checkState = i6 % 128;
            if (i6 % 2 != 0) {
                cArr[i5] = (char) ((encodedChars[i * i5] ^ (i5 ^ xorKey)) | i2);
                i5 += 67;
            } else {
                cArr[i5] = (char) (encodedChars[i + i5] ^ i5 * xorKey ^ i2);
                i5++;
            }
            int i7 = seed + 97 + 22;
            checkState = i7 % 128;
            int i8 = i7 % 2;
        }
        return new String(cArr);
    }

    /**
     * Streams the whole file through CRC32 in 16384-byte blocks and returns the checksum as
     * unsigned decimal text. For example, a checksum of 0xFFFFFFFF becomes "4294967295".
     */
    public static String computeCrc32(File file) throws IOException {
        byte[] bArr = new byte[16384];
        Checksum crc32 = new CRC32();
        FileInputStream fileInputStream = new FileInputStream(file);
        while (true) {
            int read = fileInputStream.read(bArr);
            // read returns -1 at end of file, which stops the loop. It cannot return 0 here
            // because the buffer is not empty.
            if (read <= 0) {
                break;
            }
            int i3 = seed + 9;
            checkState = i3 % 128;
            int i4 = i3 % 2;
            crc32.update(bArr, 0, read);
        }
        // getValue gives the checksum as a non-negative long below 2^32, so the text contains only
        // digits and lowercasing leaves it unchanged.
        String lowerCase = String.valueOf(crc32.getValue()).toLowerCase(CharsetLocale.getLocale());
        int i5 = checkState;
        int i6 = ((i5 | 89) << 1) - (i5 ^ 89);
        seed = i6 % 128;
        if (i6 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return lowerCase;
    }
}
